/*
 * Converts the single rank in each row into a penalty time proportional to its distance from the
 * best rank in the table. The first pass checks that each row's first result is a RANK and finds
 * the smallest rank value. The second pass requires exactly one result per row and emits (rank -
 * lowest) * seconds as TIME. Input and output both declare one attempt, and the output uses the
 * TIME_LONG unit.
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
import java.util.List;

public class ResAggRankToPenaltyTime extends AbstractResultAggregator {

	public ResAggRankToPenaltyTime(final ID identifier) {
		super(identifier, "Lineare Strafsekunden für Rangplatz", new String[]{"Sekunden pro Rangplatz"},
				new AggregatorInterface(true, 1, null, Result.ResultType.RANK),
				new AggregatorInterface(false, 1, null, Result.ResultType.RANK)
		);
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		final double param[] = getParamsChecked(instance, 1);
		final ResultTable inputTable = instance.getInputTable();
		final List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		// Starts at MAX_VALUE so that the first rank always replaces it; with no rows it is never
		// used.
		Double lowestRank = Double.MAX_VALUE;
		for (ResultTableRow row : inputTable.getResultRows()) {
			// This reads index 0 before the size check in the second pass, so an empty row throws
			// from get(0) here.
			Result res = row.getResults().get(0);
			if (!res.getResultType().equals(Result.ResultType.RANK)) {
				throw new InvalidInputTableException();
			}
			if (res.getResultValue() < lowestRank) {
				lowestRank = res.getResultValue();
			}

		}

		for (ResultTableRow row : inputTable.getResultRows()) {
			// Size is checked only in this pass, so the first pass uses just the first entry of
			// each row.
			if (row.getResults().size() != 1) {
				throw new InvalidInputTableException();
			}
			Result res = row.getResults().get(0);

			// Example: ranks 1, 2 and 4 at 30 seconds per place give 0, 30 and 90 seconds; tied
			// leaders all get 0.
			Double penaltyTime = (res.getResultValue() - lowestRank) * param[0];
			List<Result> results = new ArrayList<Result>();
			results.add(new Result(null, Result.ResultType.TIME, penaltyTime));
			ResultTableRow resultRow = new ResultTableRow(results);
			resultRow.setAssociatedAthleteId(row.getAthleteID());
			resultRow.addAssociatedTeamIds(row.getTeamIds());
			resultRow.setSubTeamIndex(row.getSubTeamIndex());
			resultRows.add(resultRow);
		}

		// The width is fixed at 1, matching getMaxAttempts.
		final ResultTable result = new ResultTable(1, inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}


	@Override
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(final ResultAggregator instance) {
		return 1;
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		return new AggregatorInterface(instance.getInputTableFormat().isTeamInput(), getMaxAttempts(instance), ResultUnit.TIME_LONG, Result.ResultType.TIME);
	}


}
