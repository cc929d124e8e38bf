/*
 * Orders heat helpers by descending getTargetDiff, so heats furthest over their target size come
 * first.
 */
package de.daltalix.junior.disciplinsetup;

import java.util.Comparator;

public class HeatDifferenceComp implements Comparator<HeatAssignmentHelper>{

	@Override
	public int compare(HeatAssignmentHelper o1, HeatAssignmentHelper o2) {
		// Negating the comparison reverses the natural order: a diff of 3 sorts before a diff of
		// -1.
		return -o1.getTargetDiff().compareTo(o2.getTargetDiff());
	} 
}
