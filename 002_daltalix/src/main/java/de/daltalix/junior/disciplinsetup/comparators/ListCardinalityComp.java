package de.daltalix.junior.disciplinsetup.comparators;

import java.util.Comparator;
import java.util.List;

/**
 * Orders lists by their number of elements.
 */
public class ListCardinalityComp implements Comparator<List<?>> {

	@Override
	public int compare(List<?> o1, List<?> o2) {
		// Smaller lists come first. A null list throws NullPointerException.
		return Integer.compare(o1.size(), o2.size());
	}
}
