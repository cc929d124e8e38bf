package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.util.Set;

public class IntermediateRow implements Comparable<IntermediateRow> {
	/**
	 * falls nicht null, so ist die Zeile einem einzelnen Athleten zugeordnet
	 */
	public ID assotiatedAthleteId = null;
	
	/**
	 * Set von IDs von Teams, welchen dieses Row-Element zugeordnet ist
	 */
	public Set<ID> assotiatedTeamIds;

	public Integer subTeamIndex;

	public Integer count;
	
	public Result sum;
	
	/**
	 * Sortiert nah der Anzahl der gültigen Versuche (und bei Gleichheit nach der Summe)
	 */
	public int compareTo(IntermediateRow o) {
		// Negated so that rows with more valid attempts sort first. Equal counts fall back to the
		// natural order of sum, so count and sum must both be non-null.
		int comp = - this.count.compareTo(o.count);
		if (comp != 0) {
			return comp;
		} else {
			return this.sum.compareTo(o.sum);
		}
	}
}
