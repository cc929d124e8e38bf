/*
 * Common base of result aggregators. It holds an ID, a display identifier with %i placeholders,
 * the parameter names and the list of accepted input formats. Subclasses derive the result table,
 * team flag, attempt count and output format from a ResultAggregator instance. The base adds a
 * parameter fetch with a count check, an input compatibility test, ordering by resolved identifier
 * and conversion to the SOAP template type.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.daltalix.junior.ParameterType;
import de.daltalix.daltalix.junior.ResultAggregatorTemplateType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.TypeEnumType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.exceptions.AggregatorTemplateNotFoundException;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractResultAggregator implements Comparable<AbstractResultAggregator> {
	/**
	 * Sentinel attempt count meaning "any number of attempts"; isInputSupported compares against
	 * it by equality.
	 */
	public final static int ALLATTEMPTS = 100000000;
	
	/**
	 * Package-private, so classes in this package can reach the list directly; getSupportedInputs
	 * hands out a copy instead.
	 */
	List<AggregatorInterface> supportedInputs;
	
	private ID id;
	private List<String> parameterNames;
	private String identifier;
	
	/**
	 * Liefert den Namen des Verfahrens, ggf. angepasst für die Parameter.
	 * Parameternamen erscheinen hierbei in der Identifier als %i für den iten Parameter.
	 */
	public final String getIdentifier() {
		// Replaces %i with the i-th parameter name, counting from 1, e.g. "Besten <=%1 Ergebnisse"
		// with names ["n"] becomes "Besten <=n Ergebnisse".
		String result = identifier;
		for (Integer i = 1; i <= parameterNames.size(); i++) {
			result = result.replace("%" + i.toString(), parameterNames.get(i - 1));
		}
		return result;
	}
	
	public List<String> getParameterNames() {
		// Returns a copy so callers cannot change this aggregator's parameter names.
		return new ArrayList<>(parameterNames);
	}
	
	public Set<AggregatorInterface> getSupportedInputs() {
		Set<AggregatorInterface> result = new HashSet<>();
		result.addAll(supportedInputs);
		return result;
	}
	/**
	 * Testet, ob der Inputtyp <param>inputType</param> unterstützt wird.
	 */
	public boolean isInputSupported(AggregatorInterface inputType) {
		for (AggregatorInterface supportedInput : supportedInputs) {
			// An input matches when the team flag is equal and the supported result types include
			// all of the input's types. Attempts must then be ALLATTEMPTS or exactly equal, e.g. a
			// supported count of 3 rejects an input with 5.
			if (supportedInput.isTeamInput() == inputType.isTeamInput() && supportedInput.getSupportedResultTypes().containsAll(inputType.getSupportedResultTypes())) {
				if (supportedInput.getAttempts() == AbstractResultAggregator.ALLATTEMPTS) {
					return true;
				}
				if (supportedInput.getAttempts() == inputType.getAttempts()) {
					return true;
				}
			}
		}
		return false;
	}
	
	public ID getId() {
		return id;
	}
	
	public int compareTo(AbstractResultAggregator o) {
		// Orders by resolved identifier, so two aggregators with different IDs but the same
		// identifier compare as 0.
		return this.getIdentifier().compareTo(o.getIdentifier());
	}
	
	public AbstractResultAggregator(ID id, String identifier, String[] parameterNames, AggregatorInterface... supportedInputs) {
		this.identifier = identifier;
		// Both arrays are copied into new lists, so later changes to the caller's arrays do not
		// affect this object.
		this.parameterNames = new ArrayList<>(Arrays.asList(parameterNames));
		this.id = id;
		this.supportedInputs = new ArrayList<>(Arrays.asList(supportedInputs));
	}
	
	public abstract ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	
	public abstract boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	
	public abstract int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	
	
	/**
	 * Es wird nicht vorgegeben, wie die Inputs aussehen müssen, sondern wie der Output aussieht.
	 * @throws PersistenceException 
	 * @throws InvalidParamsException 
	 */
	public abstract AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException;
	
	public ResultAggregatorTemplateType getSoapType() {
		ResultAggregatorTemplateType result = new ResultAggregatorTemplateType();
		result.setID(this.getId().getSoapId());
		result.setName(this.getIdentifier());
		for (String parameter : this.parameterNames) {
			ParameterType paramType = new ParameterType();
			paramType.setName(parameter);
			// Every parameter is published as a double, matching getParameters returning double[].
			TypeEnumType type = TypeEnumType.TYPE_DOUBLE;
			paramType.setType(type);
			result.getParameterTypes().add(paramType);
		}
		for (int i = 0; i < this.supportedInputs.size(); i++) {
			AggregatorInterface aggregatorInterface = supportedInputs.get(i);
			ResultTableType suppInput = new ResultTableType();
			// ALLATTEMPTS is sent as its raw number, so clients see 100000000 as the results per
			// row.
			suppInput.setResultsPerRow(aggregatorInterface.getAttempts());
			suppInput.setTeam(aggregatorInterface.isTeamInput());
			result.getSupportedInputs().add(suppInput);
		}
		return result;
	}
	
	/**
	 * gibt die Parameterliste des instance zurück und prüft auf Anzahl der Argumente
	 * @throws ApjRuntimeException 
	 */
	protected double[] getParamsChecked(ResultAggregator instance, int length) throws PersistenceException, ApjRuntimeException {
		double[] params;
		try {
			// Only PersistenceException and AggregatorTemplateNotFoundException are wrapped; other
			// exceptions propagate unchanged.
			params = instance.getParameters();
		} catch (PersistenceException | AggregatorTemplateNotFoundException e) {
			throw new PersistenceException(KnownExceptions.ERROR_GETTING_PARAMETERS_P1, getIdentifier());
		}
		// Requires an exact count, e.g. expecting 1 and receiving 2 throws InvalidParamsException
		// carrying the instance name, 1 and 2.
		if (params.length != length) {
			throw new InvalidParamsException(instance.getName(), length, params.length);
		}
		return params;
	}
}
