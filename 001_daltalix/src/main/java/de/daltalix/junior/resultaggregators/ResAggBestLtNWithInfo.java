/*
 * Works like the plain best-n aggregator, but keeps results whose type uses no value instead of
 * blanking them. Each row is sorted and trimmed to its n best results, then padded with one shared
 * empty result. Owner data (athlete, teams, sub-team index) is copied from each input row.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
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

public class ResAggBestLtNWithInfo extends AbstractResAggBestLtNAttempts {

	public ResAggBestLtNWithInfo(ID id) {
		super(id, "Besten <=%1 Ergebnisse mit Infos");
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException,
			PersistenceException
	{
		double[] params = getParamsChecked(instance, 1);
		ResultTable inputTable = instance.getInputTable();
		// Fractional parameters are truncated toward zero, e.g. 2.5 gives n = 2; a negative n
		// throws a PersistenceException naming the value and aggregator.
		int n = Double.valueOf(params[0]).intValue();
		if (n < 0) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), getIdentifier());
		}
		
		List<ResultTableRow> resultRows = new ArrayList<>();
		
		// One shared empty result object is used only for padding here, since nothing is blanked.
		Result emptyResult = new Result(null, Result.ResultType.EMPTY);
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			// false leaves info attempts in place, so they count toward the n kept results
			// wherever the sort order puts them.
			List<Result> results = getBestNResults(inputRow, n, emptyResult, false);
			ResultTableRow outputRow = new ResultTableRow(results);

			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			outputRow.setSubTeamIndex(inputRow.getSubTeamIndex());
			
			resultRows.add(outputRow);
		}
		// The table declares n attempts per row and copies the input's team flag and completeness
		// flag.
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows,
			inputTable.isAllInputsComplete());
		return result;
	}
	
	
}
