package de.daltalix.junior.resultaggregators;

import java.util.Comparator;

/**
 * Orders entries by the result at one index of their original rows, using Result.compareTo.
 */
public class ResultTableRankRowCompare implements Comparator<ResultTableRankRow> {

	private int rowIndexToCompare = 0;

	public ResultTableRankRowCompare(int rowIndexToCompare) {
		super();
		this.rowIndexToCompare = rowIndexToCompare;
	}

	@Override
	public int compare(ResultTableRankRow o1, ResultTableRankRow o2) {
		// If neither row reaches the index, Boolean.compare returns 0 and the two count as equal.
		if (
			(o1.getOriginalRow().getResults().size() > rowIndexToCompare)
			&&
			(o2.getOriginalRow().getResults().size() > rowIndexToCompare) 
			) {
			// Use comparator of result type
			return o1.getOriginalRow().getResults().get(rowIndexToCompare).compareTo(o2.getOriginalRow().getResults().get(rowIndexToCompare));
		}
		// Rows without a result at this index sort after rows that have one
		return Boolean.compare(o2.getOriginalRow().getResults().size() > rowIndexToCompare, o1.getOriginalRow().getResults().size() > rowIndexToCompare);
	}
}
