/*
 * Mutable holder of a running count and a summed result, with the athlete and team IDs they belong
 * to.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.util.Set;

public class IntermediateRow implements Comparable<IntermediateRow> {
	public Integer count;
	public Result sum;
	public ID assotiatedAthleteId = null;
	public Set<ID> assotiatedTeamIds;
	@Override
	public int compareTo(IntermediateRow o) {
		// Higher counts sort first; equal counts fall back to the natural order of sum, e.g. count
		// 3 precedes count 2.
		int comp = -count.compareTo(o.count);
		if (comp!=0) return comp;
		return sum.compareTo(o.sum);
	}
}
