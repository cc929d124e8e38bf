/*
 * Base for aggregators that cut each row down to its n best results, with n taken from the single
 * parameter "n". getBestNResults sorts a row's results by their natural order and keeps the first
 * n. It can optionally replace results whose type uses no value, then pads with a given empty
 * result so every row holds exactly n entries. The team flag, attempt count and output format
 * follow from the input table and n.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractResAggBestLtNAttempts extends AbstractResultAggregator {
	public AbstractResAggBestLtNAttempts(ID id, String name) {
		// Supports team and non-team inputs, each with any number of attempts.
		super(id, name, new String[] {"n"}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null), new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}
	
	/**
	 * gibt besten <param>n</param> Ergebnisse der Inputzeile zurück. Die Liste ist so sortiert, dass das beste der n besten Ergebnisse als erstes Element steht.
	 * @param emptyResult 
	 */
	protected List<Result> getBestNResults(ResultTableRow inputRow, int n, Result emptyResult, Boolean removeInfo) {
		// Works on a new list, so sorting and trimming leave the input row's own list untouched.
		List<Result> result = new ArrayList<>();
		result.addAll(inputRow.getResults());
		// Relies on Result's ordering placing the best result first; trimming then drops from the
		// end, e.g. five results with n = 3 lose the last two after sorting.
		Collections.sort(result);
		while (result.size() > n) {
			result.remove(result.size() - 1);
		}
		// size counts the real results kept before padding, so only those are checked for info
		// attempts; removeInfo is unboxed here and must not be null.
		int size = result.size();
		// evtl. noch vorhandene Infoversuche löschen
		if (removeInfo) {
			for (int i = 0; i < size; i++) {
				if (!result.get(i).getResultType().isValueUsed()) {
					result.set(i, emptyResult);
				}
			}
		}
		// Liste auf volle Größe bringen
		for (int i = 0; i < n - size; i++) {
			result.add(emptyResult);
		}
		return result;
	}
	
	@Override
	public boolean isTeamResult(ResultAggregator instance) throws ApjRuntimeException, PersistenceException {
		return instance.getInputTable().isTeamResult();
	}
	
	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		double[] params = getParamsChecked(instance, 1);
		// Fractional values are truncated toward zero: 2.7 gives 2, and -0.5 gives 0, which passes
		// the negative check.
		int n = Double.valueOf(params[0]).intValue();
		if (n < 0) {
			throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]), getIdentifier());
		}
		return n;
	}
	
	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, PersistenceException, ApjRuntimeException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		// Keeps the input's team flag, unit and result types, but declares n attempts per row.
		return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}
	
}
