/*
 * Collapses each input row into one result: the sum of the row's values of one value-carrying
 * type, or a DISQ or EMPTY default when the row cannot be summed. A first pass over the row picks
 * the type to sum and the default type. A second pass adds up the values or gives up on the first
 * result of another type. The single parameter decides whether EMPTY results are skipped or end
 * the sum. The output keeps the row's athlete, team and sub-team, with one column per row.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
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

public class ResAggSumRowInfoAware extends AbstractResultAggregator {

	public ResAggSumRowInfoAware(ID id) {

		// Registers exactly one parameter, read in getResult, where only the value 1 switches on
		// disqualification for missing results.
		super(id, "Versuche summieren mit Infobehandlung", new String[] { "Fehlende Ergebnisse (0: igno., 1: disq.)" }, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	public ResultTable getResult(ResultAggregator instance)
			throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {

		// Validates that one parameter is configured; any value other than exactly 1, including 0
		// or 2, leaves disqualification off.
		double[] params = getParamsChecked(instance, 1);
		boolean disqOnMissingResult = (params[0] == 1);
		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		for (ResultTableRow row : inputTable.getResultRows()) {

			List<Result> results = new ArrayList<Result>();

			// Check for result with value:
			Result.ResultType resultType = Result.ResultType.EMPTY;
			// When one of the inputs is disqualified, the result of the
			// aggregated result should be DISQ:
			Result.ResultType defaultResultType = (disqOnMissingResult) ? Result.ResultType.DISQ : Result.ResultType.EMPTY;

			// First pass: the default becomes DISQ for any DISQ input, and for any input whose
			// type has an associated value but does not use it. resultType ends as the type of the
			// last value-using result in the row.
			for (Result rt : row.getResults()) {
				if (Result.ResultType.DISQ.equals(rt.getResultType())) {
					defaultResultType = Result.ResultType.DISQ;
				}

				if (rt.getResultType().isValueUsed()) {
					// remember the type of the results carrying a numeric value
					resultType = rt.getResultType();
				} else if (Result.ResultType.isValueAssociated(rt.getResultType())) {
					defaultResultType = Result.ResultType.DISQ;
				}
			}

			Result newResult;
			// With no value-using result in the row, the else branch emits the default right away.
			if (Result.ResultType.isValueAssociated(resultType)) {
				newResult = new Result(null, resultType, 0d);
				Double sum = 0d;

				// Example with the parameter 0: results of the summed type with 3 and 4 plus one
				// EMPTY give 7, because the EMPTY is skipped. With the parameter 1 the EMPTY
				// reaches the else branch and the row becomes DISQ.
				for (Result curRes : row.getResults()) {
					if (newResult.getResultType().equals(curRes.getResultType())) {
						sum += curRes.getResultValue();
					} else {
						if (!disqOnMissingResult && Result.ResultType.EMPTY.equals(curRes.getResultType())) {
							// ignore EMPTY results when this option is set
						} else {
							// any other result type replaces the sum by the default result
							newResult = new Result(null, defaultResultType);
							// The first foreign result decides the outcome, so later results are
							// not looked at.
							break;
						}
					}
				}

				// Writes the sum only if the loop did not swap in the default result, so a
				// replaced row keeps its default type without a value.
				if (Result.ResultType.isValueAssociated(newResult.getResultType())) {
					newResult.setValue(resultType, sum);
				}
			} else {
				newResult = new Result(null, defaultResultType);
			}

			results.add(newResult);

			ResultTableRow res = new ResultTableRow(results);
			res.setAssociatedAthleteId(row.getAthleteID());
			res.addAssociatedTeamIds(row.getTeamIds());
			res.setSubTeamIndex(row.getSubTeamIndex());
			resultRows.add(res);

		}

		// One column per output row, matching getMaxAttempts; team flag and completeness are
		// passed on from the input table.
		ResultTable result = new ResultTable(1, inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}

	public boolean isTeamResult(ResultAggregator instance)
			throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {

		return instance.getInputTable().isTeamResult();
	}

	public int getMaxAttempts(ResultAggregator instance) {
		return 1;
	}

	public AggregatorInterface getOutputInterface(ResultAggregator instance)
			throws InvalidParamsException, ApjRuntimeException, PersistenceException {

		AggregatorInterface inputTableFormat = instance.getInputTableFormat();

		// Keeps the input's team flag, unit and supported types and narrows the attempts to the
		// single summed column.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(),
				inputTableFormat.getSupportedResultTypes());
	}

}
