/*
 * Common base for result aggregators, each with an ID, an identifier template with %1, %2
 * placeholders, named numeric parameters and a list of accepted input formats. Subclasses compute
 * output tables from a ResultAggregator instance. This class resolves the display name, matches
 * candidate inputs against the supported formats, exports the template as a SOAP type, and reads
 * and length-checks an instance's parameters. Aggregators sort by their resolved display name.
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
	 * Sentinel attempt count meaning a supported input accepts rows of any length;
	 * isInputSupported treats it as a wildcard.
	 */
	public static final int ALLATTEMPTS = 100000000;
	
	List<AggregatorInterface> supportedInputs;

	private ID id;

	public final String getIdentifier() {
		// Replaces each %i with the i-th parameter name, counting from 1; e.g. "Besten <=%1
		// Ergebnisse" with parameter n gives "Besten <=n Ergebnisse".
		String result=identifier;
		for (Integer i=1;i<=parameterNames.size();i++) {
			result = result.replace("%"+i.toString(), parameterNames.get(i-1));
		}
		return result;
	}
	
	public List<String> getParameterNames() {
		// Returns a new list, so callers cannot change this aggregator's parameter names.
		return new ArrayList<String>(parameterNames);
	}

	private List<String> parameterNames;
	
	public Set<AggregatorInterface> getSupportedInputs() {
		Set<AggregatorInterface> result = new HashSet<AggregatorInterface>();
		// Collected into a set, so entries that are equal as AggregatorInterface appear once.
		result.addAll(supportedInputs);
		return result;
	}
	
	
	
	// checks if the given input is similar to one of the supported inputs 
	// note: this checks also if a supported input format "implies"/fulfills anotherone, e.g. to support more athletes than available
	public boolean isInputSupported(AggregatorInterface inputType) {
		for (AggregatorInterface supportedInput:supportedInputs) {
			// reject if not of same team base or if not all result types are supported
			if (supportedInput.isTeamInput()!=inputType.isTeamInput())  continue;
			if (!supportedInput.getSupportedResultTypes().containsAll(inputType.getSupportedResultTypes())) continue;
			
			// A wildcard entry accepts any attempt count; otherwise the counts must be equal, e.g.
			// a supported count of 3 accepts 3 but not 2 or 4.
			if(supportedInput.getAttempts()==ALLATTEMPTS) return true;
			if(supportedInput.getAttempts() ==inputType.getAttempts()) return true;
		}
		// No entry matched, which is also the result when the supported list is empty.
		return false;
	}

	public ID getId() {
		return id;
	}
	@Override
	public int compareTo(AbstractResultAggregator o) {
		// Ordering uses the resolved identifier, so two aggregators with the same template but
		// different parameter names can order differently.
		return this.getIdentifier().compareTo(o.getIdentifier());
	}
	
	public abstract ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	public abstract boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	public abstract int getMaxAttempts(ResultAggregator instance)  throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException;
	public abstract AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException;
	private String identifier;
	public AbstractResultAggregator(ID id, String identifier,String[] parameterNames,AggregatorInterface ... supportedInputs) {
		super();
		this.identifier = identifier;
		// Both arrays are copied into new lists, so later changes to the caller's arrays do not
		// affect this aggregator.
		this.parameterNames = new ArrayList<String>(Arrays.asList(parameterNames));
		this.id=id;
		this.supportedInputs=new ArrayList<AggregatorInterface>(Arrays.asList(supportedInputs));

	}

	public ResultAggregatorTemplateType getSoapType() {
		ResultAggregatorTemplateType result = new ResultAggregatorTemplateType();
		result.setID(this.getId().getSoapId());
		result.setName(this.getIdentifier());
		for (String parameter : parameterNames) {
			ParameterType paramType = new ParameterType();
			paramType.setName(parameter);
			// Every parameter is exported as a double, matching getParameters returning a double
			// array.
			TypeEnumType type = de.daltalix.daltalix.junior.TypeEnumType.TYPE_DOUBLE;
			paramType.setType(type);
			result.getParameterTypes().add(paramType);
		}
		for (int i=0; i<supportedInputs.size(); i++) {
			AggregatorInterface aggregatorInterface = supportedInputs.get(i);
			ResultTableType suppInput = new ResultTableType ();
			// A wildcard input is exported with ALLATTEMPTS as its results-per-row value.
			suppInput.setResultsPerRow(aggregatorInterface.getAttempts());
			suppInput.setTeam(aggregatorInterface.isTeamInput());
			result.getSupportedInputs().add(suppInput);
		}
		
		return result;
	}
	
	protected double[] getParamsChecked(ResultAggregator instance,int length) throws PersistenceException, ApjRuntimeException { 
		double[] params;
		try {
			params = instance.getParameters();
		} catch (PersistenceException|AggregatorTemplateNotFoundException e) {
			// Lookup failures are rewrapped with the resolved identifier; other exceptions
			// propagate unchanged.
			throw new PersistenceException(KnownExceptions.ERROR_GETTING_PARAMETERS_P1,this.getIdentifier());
		}
		// A wrong count, e.g. one value where two are expected, raises InvalidParamsException with
		// the expected and actual lengths.
		if (params.length!=length) throw new InvalidParamsException(instance.getName(),length,params.length);
		return params;
	}
}
