/*
 * Sorts ID objects by descending id, through one shared instance.
 */
package de.daltalix.junior.cup.tools;

import de.daltalix.junior.businessobjects.IDObject;

import java.util.Comparator;

/**
 * objects with higher ids at list start
 */
public class SortByIdComperator implements Comparator<IDObject> {
	
	private static SortByIdComperator instance = new SortByIdComperator();

	public static SortByIdComperator getInstance(){
		return instance;
	}

	@Override
	public int compare(IDObject o1, IDObject o2) {
		// The operands are swapped for descending order: ids 5 and 3 compare 3 to 5, which is
		// negative, so 5 sorts first.
		return o2.getId().getId().compareTo(o1.getId().getId());
	}

}
