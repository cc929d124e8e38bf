/*
 * Pairs a rank row with its original row; ResultTableRankRowCompare orders such pairs by the
 * original row's result at one index.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.businessobjects.ResultTableRow;

public class ResultTableRankRow {
	private ResultTableRow rankRow;
	private ResultTableRow originalRow;
	
	public ResultTableRankRow(ResultTableRow rankRow, ResultTableRow originalRow) {
		super();
		this.rankRow = rankRow;
		this.originalRow = originalRow;
	}

	public ResultTableRow getRankRow() {
		return rankRow;
	}

	public ResultTableRow getOriginalRow() {
		return originalRow;
	}
}
