/*
 * Replaces each row's results with per-column ranks, and keeps non-value outcomes visible instead
 * of ranking them. Each column is handled from the last to the first: all rows are sorted by that
 * column with ResultTableRankRowCompare, then walked in order. Consecutive rows that compare equal
 * share a rank, and the next different row gets its position plus one, so the ranks run 1, 1, 3.
 * The rank, or the carried-over type, is inserted at the front of each row's rank row, which
 * builds the columns back in their original order.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.businessobjects.ResultUnit;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResAggToExtRank extends AbstractResultAggregator {

	public ResAggToExtRank(ID id) {
		super(id, "Rangfolge auswerten (ohne Disqualifikationen, etc.)", new String[] {}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	public ResultTable getResult(ResultAggregator instance)
			throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {

		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		List<ResultTableRankRow> tempList = new ArrayList<ResultTableRankRow>();
		for (ResultTableRow row : inputTable.getResultRows()) {
			// Pairs each new, empty output row with its input row, so sorting moves both together
			// and the originals can be read for the result types.
			tempList.add(new ResultTableRankRow(newRankRow(row), row));
		}

		// Backwards because setRankResult inserts at index 0; after column 0 the rank row holds
		// the columns in input order.
		for (int colIndex = inputTable.getNumberOfResultsInRows() - 1; colIndex >= 0; colIndex--) {
			Comparator<ResultTableRankRow> comp = new ResultTableRankRowCompare(colIndex);
			// Guards get(0), which would throw on a table without rows.
			if (tempList.size() > 0) {
				Collections.sort(tempList, comp);

				int rank = 1;
				setRankResult(tempList.get(0), colIndex, rank);
				for (int i = 1; i < tempList.size(); i++) {
					if (comp.compare(tempList.get(i - 1), tempList.get(i)) != 0) {
						// Rank equals the 1-based position of the first row in a tie group. For
						// example, positions 1..4 with rows 2 and 3 tied give 1, 2, 2, 4.
						rank = i + 1;
					}
					setRankResult(tempList.get(i), colIndex, rank);
				}
			}
		}

		// Output rows come out in the order of the last sort, the one by column 0.
		for (ResultTableRankRow row : tempList) {
			resultRows.add(row.getRankRow());
		}

		ResultTable resultTable = new ResultTable(inputTable.getNumberOfResultsInRows(), inputTable.isTeamResult(), getOutputInterface(instance),
				resultRows, inputTable.isAllInputsComplete());

		return resultTable;
	}

	private void setRankResult(ResultTableRankRow resultTableRankRow, int colIndex, int rank) {
		Result result = null;
		try {
			Result orginalResult = resultTableRankRow.getOriginalRow().getResults().get(colIndex);
			// Value-using results get the computed rank. Types without an associated value are
			// copied, and value-associated types that do not use their value become DISQ.
			if (orginalResult.getResultType().isValueUsed()) {
				result = new Result(null, Result.ResultType.RANK, rank);
			} else if (!Result.ResultType.isValueAssociated(orginalResult.getResultType())) {
				result = new Result(null, orginalResult.getResultType());
			} else {
				result = new Result(null, Result.ResultType.DISQ);
			}
		} catch (IndexOutOfBoundsException e) {
			// original row has no result in this column
			result = new Result(null, Result.ResultType.EMPTY);
		}
		// Prepending matches the backwards column loop in getResult.
		resultTableRankRow.getRankRow().getResults().add(0, result);
	}

	/**
	 * Copies only the identity of the input row (athlete, teams, sub-team), with an empty result
	 * list for the ranks.
	 */
	private ResultTableRow newRankRow(ResultTableRow input) {
		List<Result> results = new ArrayList<Result>();
		ResultTableRow res = new ResultTableRow(results);
		res.setAssociatedAthleteId(input.getAthleteID());
		res.addAssociatedTeamIds(input.getTeamIds());
		res.setSubTeamIndex(input.getSubTeamIndex());
		return res;
	}

	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException,
			ApjRuntimeException, PersistenceException {

		return instance.getInputTable().isTeamResult();
	}

	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException,
			ApjRuntimeException, PersistenceException {
		return instance.getInputTable().getNumberOfResultsInRows();
	}

	public AggregatorInterface getOutputInterface(ResultAggregator instance)
		throws InvalidParamsException, ApjRuntimeException, PersistenceException {

		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Same shape as the input, but every column declares the RANK unit and the RANK result
		// type.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), inputTableFormat.getAttempts(),
				ResultUnit.RANK, Result.ResultType.RANK);
	}

}
