/*
 * Applies value*Scale+Offset to every result of every row, keeping row length and associations.
 * Results whose SOAP type is INFO are passed on by type only, without a value. Scaled RANK values
 * are emitted as TIME, and every other type keeps its own. The attempt count is the input table's
 * number of results per row, and the output interface is built from the input table's format.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.daltalix.junior.ResultValueType;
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

public class ResAggLinearScaling extends AbstractResultAggregator {

	public ResAggLinearScaling(final ID identifier) {
		super(identifier, "Lineare Skalierung (Scale*X+Offset)", new String[]{"Scale", "Offset"},
				new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null)
		);
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		// Exactly two parameters are required, in order Scale then Offset.
		final double param[] = getParamsChecked(instance, 2);

		final double scale = param[0];
		final double offset = param[1];

		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> results = new ArrayList<Result>();

			for (Result res : inputRow.getResults()) {
				// INFO results skip the arithmetic and are emitted as value-less results of the
				// same type.
				if (ResultValueType.INFO.equals(res.getSoapType().getType())) {
					results.add(new Result(null, res.getResultType()));
					continue;
				}
				// Example: value 12.5 with Scale 2 and Offset -1 gives 24.0.
				double resValue = res.getResultValue() * scale + offset;
				Result.ResultType resultType = res.getResultType();
				// Only RANK is relabelled; after scaling, its value is emitted as TIME.
				if (Result.ResultType.RANK.equals(resultType)) {
					resultType = Result.ResultType.TIME;
				}
				Result curRes = new Result(null, resultType, resValue);
				results.add(curRes);
			}

			ResultTableRow outputRow = new ResultTableRow(results);
			outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
			outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
			outputRow.setSubTeamIndex(inputRow.getSubTeamIndex());
			resultRows.add(outputRow);
		}
		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}

	@Override
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		// Each input result maps to exactly one output result, so the width equals the input's
		// results per row.
		return instance.getInputTable().getNumberOfResultsInRows();
	}

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		// No parameter affects the format; it is derived from the input table's format alone.
		return new AggregatorInterface(instance.getInputTableFormat());
	}
}
