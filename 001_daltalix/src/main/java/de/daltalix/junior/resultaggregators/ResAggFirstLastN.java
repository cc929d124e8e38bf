/*
 * Keeps, for each input row, a fixed-size window of its results: the first n when the parameter is
 * positive and the last |n| otherwise, padding with EMPTY results so every output row has exactly
 * |n| entries. getResult reads the single parameter, picks one of the two window helpers per row,
 * carries the athlete, team and sub-team associations over, and builds the table with the attempt
 * count from getMaxAttempts. getMaxAttempts also rejects a fractional parameter, and
 * getOutputInterface calls it, so building a table runs that check twice.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

public class ResAggFirstLastN extends AbstractResultAggregator {

	public ResAggFirstLastN(final ID identifier) {
		super(identifier, "Erste/Letzte n Versuche", new String[]{"n/-n"},
				new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null)
		);
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		final double param[] = getParamsChecked(instance, 1);
		// Truncates toward zero, so 2.7 becomes 2 here, but getMaxAttempts, called when the table
		// is built after the loop, throws for such a value.
		Integer n = Double.valueOf(param[0]).intValue();

		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> results;

			// Zero takes the else branch, and getLastNResults(row, 0) trims to an empty list with
			// no padding.
			if (n > 0) {
				results = getFirstNResults(inputRow, n);
			} else {
				results = getLastNResults(inputRow, -n);
			}

			ResultTableRow outputRow = new ResultTableRow(results);
			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			outputRow.setSubTeamIndex(inputRow.getSubTeamIndex());
			resultRows.add(outputRow);
		}
		// getMaxAttempts returns |n|, which matches the length of every row built above.
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}

	/**
	 * Copies the row's results, drops from the front until at most n remain, then pads at the
	 * front. Example: [a,b,c,d,e] with n=3 gives [c,d,e], and [a] with n=3 gives [EMPTY,EMPTY,a],
	 * so the latest real result stays last.
	 */
	private List<Result> getLastNResults(ResultTableRow inputRow, Integer n) {
		List<Result> result = new ArrayList<Result>();
		result.addAll(inputRow.getResults());

		while (result.size() > n) {
			result.remove(0);
		}
		int size = result.size();
		for (int i = 0; i < (n - size); i++) {
			result.add(0, new Result(null, Result.ResultType.EMPTY));
		}

		return result;
	}

	/**
	 * Trims and pads at the end. Example: [a,b,c,d,e] with n=2 gives [a,b], and [a] with n=3 gives
	 * [a,EMPTY,EMPTY].
	 */
	private List<Result> getFirstNResults(ResultTableRow inputRow, int n) {

		List<Result> result = new ArrayList<Result>();
		result.addAll(inputRow.getResults());

		while (result.size() > n) {
			result.remove(result.size() - 1);
		}
		int size = result.size();
		for (int i = 0; i < (n - size); i++) {
			result.add(new Result(null, Result.ResultType.EMPTY));
		}

		return result;
	}

	@Override
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		final double param[] = getParamsChecked(instance, 1);
		// Any fractional value fails: 2.5 rounds to 3, which differs from 2.5, so the exception is
		// thrown, while -3.0 passes.
		if (Math.round(param[0]) != param[0]) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_INTEGER_P3, "1", getIdentifier(), String.valueOf(param[0]));
		}
		// Negative parameters select the last results, so the width is the absolute value: -3
		// gives 3.
		return Double.valueOf(Math.abs(param[0])).intValue();
	}

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Team flag, unit and supported types come from the input format; only the attempt count
		// is replaced by |n|.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}
}
