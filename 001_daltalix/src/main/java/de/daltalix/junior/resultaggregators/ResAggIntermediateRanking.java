/*
 * Replaces each row with a single rank. Each row's best n value-carrying results are summed, all
 * rows are sorted, and ranks are assigned with ties sharing a place. Row order comes from
 * IntermediateRow's natural order, and the output rows appear in that sorted order. Each output
 * row holds one RANK result with the row's associations. getMaxAttempts is fixed at 1, and the
 * output interface declares the RANK unit and type.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ResAggIntermediateRanking extends AbstractResultAggregator {

	public ResAggIntermediateRanking(final ID identifier) {
		super(identifier, "Zwischenrangfolge nach %1 Ergebnissen", new String[]{"n"},
				new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null)
		);
	}

	@Override
	public ResultTable getResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		final double param[] = getParamsChecked(instance, 1);
		final ResultTable inputTable = instance.getInputTable();
		// Fractional values are truncated and only negatives are rejected, so n=0 is allowed and
		// gives every row a count of 0 and an EMPTY sum.
		int n = Double.valueOf(param[0]).intValue();
		if (n < 0) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(param[0]), getIdentifier());
		}

		List<IntermediateRow> intermediateRows = new ArrayList<IntermediateRow>();
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			List<Result> bestResults = getBestNResults(inputRow, n);
			intermediateRows.add(rowToCountAndSum(bestResults, inputRow.getAthleteID(), inputRow.getTeamIds(), inputRow.getSubTeamIndex()));
		}

		// The rank loop below compares only neighbours, so it relies on this sort placing equal
		// rows next to each other.
		Collections.sort(intermediateRows);
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();
		if (intermediateRows.size() > 0) {
			int rank = 1;
			resultRows.add(newRankRow(intermediateRows.get(0), rank));
			// A row equal to its predecessor keeps that rank; otherwise it takes its 1-based
			// position. Example: sorted rows A, B, C, D where only B and C compare equal get ranks
			// 1, 2, 2, 4.
			for (int i = 1; i < intermediateRows.size(); i++) {
				if (intermediateRows.get(i - 1).compareTo(intermediateRows.get(i)) != 0) {
					rank = i + 1;
				}
				resultRows.add(newRankRow(intermediateRows.get(i), rank));
			}
		}

		ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}

	/**
	 * The output row carries only the rank, plus the athlete, team and sub-team associations from
	 * the intermediate row.
	 */
	private ResultTableRow newRankRow(IntermediateRow inputRow, int rank) {
		List<Result> results = new ArrayList<Result>();
		results.add(new Result(null, Result.ResultType.RANK, rank));
		ResultTableRow outputRow = new ResultTableRow(results);
		outputRow.setAssociatedAthleteId(inputRow.assotiatedAthleteId);
		outputRow.addAssociatedTeamIds(inputRow.assotiatedTeamIds);
		outputRow.setSubTeamIndex(inputRow.subTeamIndex);
		return outputRow;
	}

	/**
	 * Records how many results were kept and their sum. The sum takes the type of the first
	 * result, and results of any other type are skipped, not added. An empty list gives count 0
	 * and an EMPTY sum instead.
	 */
	private IntermediateRow rowToCountAndSum(final List<Result> inp, final ID athleteId, final Set<ID> teamIds, Integer subTeamIndex) {
		IntermediateRow result = new IntermediateRow();
		result.assotiatedAthleteId = athleteId;
		result.assotiatedTeamIds = teamIds;
		result.subTeamIndex = subTeamIndex;
		result.count = inp.size();
		if (result.count <= 0) {
			result.sum = new Result(null, Result.ResultType.EMPTY);
			return result;
		}
		final Result.ResultType resultType = inp.get(0).getResultType();
		Result newResult = new Result(null, resultType, 0.0);
		Double sum = 0.0;
		for (Result res : inp) {
			if (!newResult.getResultType().equals(res.getResultType())) {
				continue;
			}
			sum += res.getResultValue();
		}

		// The result created with 0.0 above now receives the final total under the first result's
		// type.
		newResult.setValue(resultType, sum);
		result.sum = newResult;
		return result;
	}

	/**
	 * Copies the row, removes results whose type carries no value, sorts by Result's natural order
	 * and keeps the first n. With fewer than n valued results, all of them are kept and nothing is
	 * padded, which is why the count can vary per row.
	 */
	private List<Result> getBestNResults(ResultTableRow inputRow, int n) {

		List<Result> result = new ArrayList<Result>();
		result.addAll(inputRow.getResults());
		Iterator<Result> iterator = result.iterator();
		while (iterator.hasNext()) {
			Result curResult = iterator.next();
			if (!Result.ResultType.isValueAssociated(curResult.getResultType())) {
				iterator.remove();
			}
		}
		Collections.sort(result);

		while (result.size() > n) {
			result.remove(result.size() - 1);
		}

		return result;
	}

	@Override
	public boolean isTeamResult(final ResultAggregator instance) throws ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}

	@Override
	public int getMaxAttempts(final ResultAggregator instance) {
		// Each output row holds exactly one RANK result.
		return 1;
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		return new AggregatorInterface(instance.getInputTableFormat().isTeamInput(), getMaxAttempts(instance), ResultUnit.RANK, Result.ResultType.RANK);
	}
}
