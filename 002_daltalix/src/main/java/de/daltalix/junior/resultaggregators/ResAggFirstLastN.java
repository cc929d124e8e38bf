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
import de.daltalix.junior.persistence.Result.ResultType;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

/**
 * Positive n keeps the first n attempts and negative n keeps the last |n|, padding with EMPTY
 * results; the order of attempts is kept.
 */
public class ResAggFirstLastN extends AbstractResultAggregator {

	public ResAggFirstLastN(final ID identifier) {
		super(identifier, "Erste/Letzte n Versuche", new String[] { "n/-n" }, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	@Override
	public ResultTable getResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		// get parameter
		Integer n = Double.valueOf(params[0]).intValue();
		ResultTable inputTable = instance.getInputTable();
		// calculate
		List<ResultTableRow> resultRows = new ArrayList<>();
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> results;
			// n = 0 takes the else branch, and getLastNResults then returns empty rows.
			if (n > 0) {
				results = getFirstNResults(inputRow, n);
			} else {
				// just flip
				results = getLastNResults(inputRow, -n);
			}
			ResultTableRow outputRow = new ResultTableRow(results);
			// set identifiers
			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			// add to output
			resultRows.add(outputRow);
		}
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance).getResultUnit(), resultRows);
		return result;
	}

	/**
	 * Return the last n results of the result list. Does not change the order of returned elements.
	 * 
	 * @param inputRow
	 * @param n
	 * @return
	 */
	private List<Result> getLastNResults(final ResultTableRow inputRow, final Integer n) {
		List<Result> result = new ArrayList<>();
		result.addAll(inputRow.getResults());
		// kill the first elements
		while (result.size() > n) {
			// Drops from the front so the last n remain: attempts a, b, c, d with n = 2 give c, d.
			result.remove(0);
		}
		// fill up the front with empty results if there are not enough
		int size = result.size();
		for (int i = 0; i < n - size; i++) {
			// Padding goes to the front so real results stay last: a with n = 3 gives EMPTY,
			// EMPTY, a.
			result.add(0, new Result(null, ResultType.EMPTY));
		}
		// return result
		return result;
	}

	/**
	 * Return only the first n attempts in a row.
	 * 
	 * @param inputRow
	 *            Input
	 * @param n
	 *            Elements to return
	 * @return
	 */
	private List<Result> getFirstNResults(final ResultTableRow inputRow, final int n) {
		List<Result> result = new ArrayList<>();
		result.addAll(inputRow.getResults());
		// kill the last elements
		while (result.size() > n) {
			result.remove(result.size() - 1);
		}
		// fill up with empty results if there are not enough
		int size = result.size();
		for (int i = 0; i < n - size; i++) {
			// Padding goes to the end: a with n = 3 gives a, EMPTY, EMPTY; each padding entry is a
			// new Result.
			result.add(new Result(null, ResultType.EMPTY));
		}
		// return result
		return result;
	}

	@Override
	public boolean isTeamResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		// Rejects fractional values such as 2.5; the row width is |n|, so -3 gives 3.
		if (Math.round(params[0]) != params[0]) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_INTEGER_P3, "1", getIdentifier(), String.valueOf(params[0]));
		}
		return Double.valueOf(Math.abs(params[0])).intValue();
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Keeps the input format and changes only the attempt count.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}
}
