/*
 * Counts, for each input row, how many of its results have a type that carries a value, and emits
 * a one-column table holding that count. Each output row gets a single DISTANCE result and keeps
 * the input row's athlete ID and team IDs. No parameters are taken, and the output width of 1 and
 * INTEGER unit come from getMaxAttempts and getOutputInterface.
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
import de.daltalix.junior.persistence.Result.ResultType;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

public class ResAggCountValidRow extends AbstractResultAggregator {

	public ResAggCountValidRow(final ID identifier) {
		super(identifier, "Anzahl gültige Versuche", new String[] {}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	@Override
	public ResultTable getResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		ResultTable inputTable = instance.getInputTable();

		List<ResultTableRow> resultRows = new ArrayList<>();

		for (ResultTableRow row : inputTable.getResultRows()) {
			List<Result> results = new ArrayList<>();
			// The count is a Double because it becomes a Result value; each counted result adds
			// 1.0. For example, a row with two results whose type carries a value and one whose
			// type does not yields 2.0.
			Double sum = 0.0;
			for (Result curRes : row.getResults()) {

				// only results carrying a value count
				if (ResultType.isValueAssociated(curRes.getResultType())) {
					sum++;
				}
			}
			// The count is stored as a DISTANCE result to match the single result type declared by
			// getOutputInterface; a row with no results yields 0.0.
			Result newResult = new Result(null, ResultType.DISTANCE, sum);
			results.add(newResult);
			// add result
			ResultTableRow res = new ResultTableRow(results);
			res.setAssociatedAthleteId(row.getAthleteID());
			res.addAssociatedTeamIds(row.getTeamIds());
			resultRows.add(res);
		}

		// The width of 1 matches getMaxAttempts, and the unit comes from getOutputInterface, so it
		// is always INTEGER.
		ResultTable result = new ResultTable(1, inputTable.isTeamResult(), getOutputInterface(instance).getResultUnit(), resultRows);
		return result;
	}

	@Override
	public boolean isTeamResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException {
		return 1;
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Only the team flag is taken from the input format; the attempt count, unit and result
		// type are fixed.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), 1, ResultUnit.INTEGER, ResultType.DISTANCE);
	}

}
