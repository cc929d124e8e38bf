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
import java.util.Collections;
import java.util.List;

/**
 * Gibt die besten n Versuche in allen Zeilen zurück.
 */
public class ResAggBestNAttempts extends AbstractResultAggregator {

	/**
	 * Takes one parameter n; the input and output formats both accept any number of attempts per
	 * row.
	 */
	public ResAggBestNAttempts(final ID identifier) {
		super(identifier, "Besten %1 Ergebnisse",
				new String[] { "n" }, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null), new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	@Override
	public ResultTable getResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		ResultTable inputTable = instance.getInputTable();
		// get parameter
		int n = Double.valueOf(params[0]).intValue();
		// check parameter, shall be positive
		if (n < 0) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), getIdentifier());
		}
		// calculate
		List<ResultTableRow> resultRows = new ArrayList<>();
		// The filler is computed once over the whole table, so every row is padded with the same
		// value, placed just beyond the last TIME or RANK result in sort order.
		Result emptyResult = getMaxResultForEmptySpaces(inputTable);
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> results = getBestNResults(inputRow, n, emptyResult);
			ResultTableRow outputRow = new ResultTableRow(results);
			// set identifiers
			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			// add to output
			resultRows.add(outputRow);
		}
		// The attempt count equals n; getMaxAttempts reads and checks the parameter again.
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance).getResultUnit(), resultRows);
		return result;
	}

	public Result getMaxResultForEmptySpaces(final ResultTable inputTable) {
		// now sort the values
		List<Result> sortResultList = new ArrayList<>();
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			sortResultList.addAll(inputRow.getResults());
		}
		// Sorted by the natural order of Result, so scanning from the end finds the last TIME or
		// RANK entry and skips types that are neither.
		Collections.sort(sortResultList);
		// check which was the last element if it is valid
		for (int i = sortResultList.size() - 1; i >= 0; i--) {
			ResultType resultType = sortResultList.get(i).getResultType();
			if (ResultType.TIME.equals(resultType)) {
				// Example: a last time of 12.34 gives 12.35 as the filler.
				return new Result(null, ResultType.TIME, sortResultList.get(i).getResultValue().doubleValue() + 0.01);
			} else if (ResultType.RANK.equals(resultType)) {
				// Example: a last rank of 7 gives rank 8 as the filler.
				return new Result(null, ResultType.RANK, sortResultList.get(i).getResultValue().doubleValue() + 1);
			}
		}
		// if no old result ... just return empty
		return new Result(null, ResultType.EMPTY);
	}

	/**
	 * Extract the best n valid results. If not enough are available fill up with empty results.
	 * 
	 * @param inputRow
	 *            {@link ResultTableRow}
	 * @param n
	 *            Max number of required results
	 * @param emptyResult
	 *            Used to fill up the table
	 * @return
	 */
	private List<Result> getBestNResults(final ResultTableRow inputRow, final int n, final Result emptyResult) {
		// Sorting happens on this separate list, so the list returned by getResults is not
		// reordered.
		List<Result> result = new ArrayList<>();
		result.addAll(inputRow.getResults());
		// now sort the values
		Collections.sort(result);
		// kill the last elements
		while (result.size() > n) {
			// After sorting, the first n entries are the best, so the surplus is dropped from the
			// end; n = 0 leaves an empty list.
			result.remove(result.size() - 1);
		}
		// replace results without a value by the empty result
		int size = result.size();
		// size is taken before padding, so only real entries are checked; an entry without a value
		// keeps its sorted slot but holds the filler.
		for (int i = 0; i < size; i++) {
			if (!ResultType.isValueAssociated(result.get(i).getResultType())) {
				result.set(i, emptyResult);
			}
		}
		// fill up remaining
		for (int i = 0; i < n - size; i++) {
			// Pads to exactly n entries, reusing the same filler instance; n = 3 with one result
			// gives the result plus two fillers.
			result.add(emptyResult);
		}
		// return result
		return result;
	}

	@Override
	public boolean isTeamResult(final ResultAggregator instance) throws ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	/**
	 * n is truncated toward zero: 2.9 gives 2, and -0.5 gives 0, which passes the negative check.
	 */
	@Override
	public int getMaxAttempts(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		// get parameter
		int n = Double.valueOf(params[0]).intValue();
		// check parameter
		if (n < 0) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), getIdentifier());
		}
		// and return output
		return n;
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Keeps the team flag, unit and supported types of the input format; only the attempt
		// count becomes n.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(),
				inputTableFormat.getSupportedResultTypes());
	}
}
