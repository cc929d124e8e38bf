/*
 * Keeps the n results of each row that sort first by Result's natural order, for team and
 * single-athlete tables alike. Rows with fewer results are padded with EMPTY results, so every
 * output row has exactly n entries. The parameter n is read and checked in both getResult and
 * getMaxAttempts. getOutputInterface reuses getMaxAttempts to report n attempts together with the
 * input's team flag, unit and result types.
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
import java.util.Collections;
import java.util.List;

public class ResAggBestLtNAttempts extends AbstractResultAggregator {

	public ResAggBestLtNAttempts(ID id) {
		super(id, 
			"Besten <=%1 Ergebnisse", 
			new String[] {"n"}, 
			new AggregatorInterface(true,AbstractResultAggregator.ALLATTEMPTS, null),
			new AggregatorInterface(false,AbstractResultAggregator.ALLATTEMPTS, null)
			);		
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException,ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		ResultTable inputTable = instance.getInputTable();
		// intValue truncates toward zero, e.g. 2.7 gives 2 and -0.5 gives 0, which passes the
		// negativity check.
		int n = Double.valueOf(params[0]).intValue();
		if (n<0) throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), this.getIdentifier());
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();
		// One EMPTY instance fills every padded or blanked slot of every row.
		Result emptyResult = new Result(null, Result.ResultType.EMPTY);
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> results = getBestNResults(inputRow, n, emptyResult);
			ResultTableRow outputRow = new ResultTableRow(results);
			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			// The athlete and team associations are carried over, so the output row refers to the
			// same competitor as its input row.
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			resultRows.add(outputRow);
		}
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(),getOutputInterface(instance).getResultUnit(),resultRows);
		return result;
	}

	private List<Result> getBestNResults(ResultTableRow inputRow, int n,Result emptyResult) {
		List<Result> result = new ArrayList<Result>();
		result.addAll(inputRow.getResults());
		Collections.sort(result);

		// Removes from the end, so the first n in sorted order remain; e.g. n=3 with 5 results
		// keeps the first 3.
		while (result.size()>n) {
			result.remove(result.size()-1);
		}
		int size = result.size();
		for(int i = 0;i<size;i++) {
			// Kept results of a type with no associated value are replaced by the shared empty
			// result.
			if (!Result.ResultType.isValueAssociated(result.get(i).getResultType())) result.set(i, emptyResult);
		}
		// Pads up to n; e.g. n=3 with 1 result adds 2 empty results, and n=0 leaves every row
		// empty.
		for(int i = 0;i<n-size;i++) {
			result.add(emptyResult);
		}
		return result;
	}

	@Override
	public boolean isTeamResult(ResultAggregator instance)throws ApjRuntimeException, PersistenceException {
		// The team flag follows the input, since both team and single-athlete inputs are accepted.
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance)throws InvalidParamsException, ApjRuntimeException, PersistenceException{
		double[] params = getParamsChecked(instance, 1);
		int n = Double.valueOf(params[0]).intValue();
		if (n<0) throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), this.getIdentifier());

		return n;
	}

	@Override
	public AggregatorInterface getOutputInterface (ResultAggregator instance) throws InvalidParamsException, PersistenceException, ApjRuntimeException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();

		// Calls getMaxAttempts, so reading the output format also reads and checks the parameter.
		return new AggregatorInterface(inputTableFormat.isTeamInput(),getMaxAttempts(instance),inputTableFormat.getResultUnit(),inputTableFormat.getSupportedResultTypes());

	}

}
