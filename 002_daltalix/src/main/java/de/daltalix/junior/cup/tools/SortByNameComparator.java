/*
 * Sorts teams by name in ascending order, through one shared instance.
 */
package de.daltalix.junior.cup.tools;

import de.daltalix.junior.businessobjects.TeamInterface;

import java.util.Comparator;

public class SortByNameComparator  implements Comparator<TeamInterface> {
	
	private static SortByNameComparator instance = new SortByNameComparator();

	public static SortByNameComparator getInstance(){
		return instance;
	}

	@Override
	public int compare(TeamInterface o1, TeamInterface o2) {
		// Equal names return 0, which leaves their relative order to the sorting algorithm.
		return o1.getName().compareTo(o2.getName());
	}

}
