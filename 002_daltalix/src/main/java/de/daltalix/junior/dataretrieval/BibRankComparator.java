package de.daltalix.junior.dataretrieval;

import de.daltalix.daltalix.junior.BibRankType;

import java.util.Comparator;

/**
 * Orders bib ranks by rank, equal ranks by assigned bib.
 * 
 */
public class BibRankComparator implements Comparator<BibRankType> {

	@Override
	public int compare(BibRankType o1, BibRankType o2) {
		// Sorts ascending by rank. Ties are ordered by ascending assigned bib, so the result is
		// deterministic.
		if (o1.getRank() == o2.getRank())
			return Integer.valueOf(o1.getAssignedBib()).compareTo(Integer.valueOf(o2.getAssignedBib()));
		else if (o1.getRank() > o2.getRank())
			return 1;
		else
			return -1;
	}
}
