/*
 * Converts each result into a plain time by charging a fixed number of seconds per penalty. TIME
 * results stay as they are, penalty types add penaltyCount times seconds, and disqualified times
 * or distances become DISQ. A negative parameter turns every penalty result into TIME_DISQ
 * instead. Value-less types are copied by type, and any other valued type makes the whole call
 * fail with InvalidInputTableException. Rows keep their length and associations, and the output
 * declares TIME as its result type.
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

public class ResAggPenaltyTime extends AbstractResultAggregator {

	public ResAggPenaltyTime(final ID identifier) {
		super(identifier, "Strafzeiten (-1=Disqualifikation)", new String[]{"Strafsekunden"},
				new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null)
		);
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		final double param[] = getParamsChecked(instance, 1);
		// The display name marks -1 as disqualification; the code treats any negative value the
		// same way.
		double penaltySec = param[0];

		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		for (ResultTableRow inputRow : inputTable.getResultRows()) {

			List<Result> results = new ArrayList<Result>();
			for (Result res : inputRow.getResults()) {
				Result.ResultType resultType = res.getResultType();

				if (Result.ResultType.isValueAssociated(resultType)) {
					double resValue = res.getResultValue();
					if (Result.ResultType.TIME.equals(resultType)) {
						results.add(new Result(null, Result.ResultType.TIME, resValue));
					} else if (resultType.isPenalty()) {
						// Example: a value of 60.0 with penalty count 2 and 5 seconds per penalty
						// gives 70.0.
						resValue = resValue + (resultType.getPenaltyCount() * penaltySec);
						// The check runs after the addition, so with a negative parameter the
						// computed value is discarded and TIME_DISQ is emitted.
						if (penaltySec < 0) {
							results.add(new Result(null, Result.ResultType.TIME_DISQ));
						} else {
							results.add(new Result(null, Result.ResultType.TIME, resValue));
						}
					} else {
						// Among the remaining valued types, only the two disqualified kinds are
						// accepted, and both collapse to a value-less DISQ.
						switch (resultType) {

							case TIME_DISQ:
							case DISTANCE_DISQ:
								results.add(new Result(null, Result.ResultType.DISQ));
								break;
							default:
								// This aborts the whole table, not just the current row.
								throw new InvalidInputTableException();
						}
					}
				} else {
					// Types without an associated value keep their type and are emitted without a
					// value.
					results.add(new Result(null, resultType));
				}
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
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		// There is one output result per input result, so the width matches the input's results
		// per row.
		return instance.getInputTable().getNumberOfResultsInRows();
	}

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Attempts and unit are taken from the input format, with TIME declared as the result
		// type.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), inputTableFormat.getAttempts(), inputTableFormat.getResultUnit(), Result.ResultType.TIME);
	}


}
