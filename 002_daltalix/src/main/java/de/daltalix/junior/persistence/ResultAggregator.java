/*
 * Stores one evaluation step as a JPA entity that keeps only a template key, its competition and
 * an optional cup; everything else is read on demand through PersistenceProviderImpl and
 * TemplateAggregatorStore. The template does the computing: getResult, isTeamResult,
 * getMaxAttempts and getOutputInterface all pass this object to it. getInputTable,
 * getInputTableFormat and getParameters expose the merged inputs and the numeric parameters.
 * getInputTable places the result tables of the inputs, sorted by id, side by side in one wide
 * table with one row per athlete or team set. The computed table is held in the result cache
 * inherited from AbstractResultProvider.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.ResultAggregatorInstanceInfoType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.businessobjects.ResultUnit;
import de.daltalix.junior.cup.tools.SortByIdComperator;
import de.daltalix.junior.exceptions.AggregatorTemplateNotFoundException;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupTeam;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.resultaggregators.AbstractResultAggregator;
import de.daltalix.junior.resultaggregators.TemplateAggregatorStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * An evaluation step: it combines the result tables of its connected inputs
 * (disciplines or other aggregators) into one input table and computes its
 * result table with its template from the {@link TemplateAggregatorStore}.
 * A cup aggregator maps the athletes and teams of its inputs to the cup
 * athletes and cup teams.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultAggregator")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class ResultAggregator extends AbstractResultProvider implements ResultProvider, Comparable<ResultAggregator> {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	/**
	 * Key of the template in TemplateAggregatorStore, not a JPA relation; a null key makes
	 * getTemplateAggregator fail.
	 */
	@Column(name = "TEMPLATE")
	private Long templateId;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	/**
	 * A non-null cup marks a cup aggregator, and getInputTable then maps input rows to cup athlete
	 * and cup team ids.
	 */
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CUP_ID")
	private Cup cup;

	protected ResultAggregator() {
	}

	public ResultAggregator(ID templateId, Competition competition) {
		this.templateId = templateId.getId();
		this.competition = competition;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

	public Cup getCup() {
		return cup;
	}

	public void setCup(Cup cup) {
		this.cup = cup;
	}

	public boolean isCupAggregator() {
		return cup != null;
	}

	public ID getTemplateId() {
		return new ID(templateId);
	}

	/**
	 * Resolves the template by its stored key on every call; a null key and a key the store does
	 * not know both end in AggregatorTemplateNotFoundException, which the overriding methods below
	 * wrap in ApjRuntimeException.
	 */
	public AbstractResultAggregator getTemplateAggregator() throws AggregatorTemplateNotFoundException {
		AbstractResultAggregator template = templateId == null ? null
				: TemplateAggregatorStore.getTemplateAggregator(getTemplateId());
		if (template == null) {
			throw new AggregatorTemplateNotFoundException();
		}
		return template;
	}

	@Override
	public String getName() {
		// The name is the template identifier plus the SOAP id in parentheses; without a template
		// only the SOAP id is returned, so getName does not throw and can be used in error
		// messages.
		try {
			return getTemplateAggregator().getIdentifier() + " (" + getId().getSoapId() + ")";
		} catch (AggregatorTemplateNotFoundException e) {
			return String.valueOf(getId().getSoapId());
		}
	}

	/**
	 * Builds one value per template parameter name, in the template's order, from the parameters
	 * stored for this aggregator. Example: names [a, b] with stored indexes 1 and 0 give [value at
	 * index 0, value at index 1]; if only index 0 is stored, the empty slot 1 throws
	 * PARAMETER_NOT_FOUND naming b.
	 */
	public double[] getParameters() throws PersistenceException, AggregatorTemplateNotFoundException {
		List<String> names = getTemplateAggregator().getParameterNames();
		ResAggParameter[] params = new ResAggParameter[names.size()];
		for (ResAggParameter param : PersistenceProviderImpl.getInstance().getResAggParams(this)) {
			// Stored parameters with an index outside the template's range are ignored; with two
			// parameters at the same index the later one in the list wins.
			if (param.getIndex() >= 0 && param.getIndex() < params.length) {
				params[param.getIndex()] = param;
			}
		}
		double[] result = new double[params.length];
		for (int i = 0; i < params.length; i++) {
			if (params[i] == null) {
				throw new PersistenceException(KnownExceptions.PARAMETER_NOT_FOUND_P1, names.get(i));
			}
			result[i] = params[i].getValue();
		}
		return result;
	}

	/**
	 * An aggregator without connected inputs is an error, so every caller can rely on at least one
	 * input.
	 */
	private List<ResultProvider> getInputs() throws PersistenceException {
		List<ResultProvider> inputs = new ArrayList<ResultProvider>(PersistenceProviderImpl.getInstance()
				.getConnectedResAggInputs(this));
		if (inputs.isEmpty()) {
			throw new PersistenceException(KnownExceptions.NO_INPUT_ON_AGG_P1, getName());
		}
		// Sorting by id fixes the order in which input columns are laid side by side, whatever
		// order the persistence layer returns.
		Collections.sort(inputs, SortByIdComperator.getInstance());
		return inputs;
	}

	/**
	 * Describes the input table without computing it: team flag of the first input, which all
	 * inputs must share, attempts summed over inputs, union of supported result types, and the
	 * result unit only when every input reports the same one, otherwise null.
	 */
	public AggregatorInterface getInputTableFormat() throws InvalidParamsException, ApjRuntimeException,
			PersistenceException {
		Boolean team = null;
		String firstName = null;
		int attempts = 0;
		ResultUnit unit = null;
		boolean commonUnit = true;
		Set<Result.ResultType> types = new HashSet<Result.ResultType>();
		for (ResultProvider input : getInputs()) {
			AggregatorInterface format = input.getOutputInterface();
			if (team == null) {
				team = format.isTeamInput();
				firstName = input.getName();
				unit = format.getResultUnit();
			} else {
				if (team != format.isTeamInput()) {
					throw new PersistenceException(KnownExceptions.INPUT_MIXING_P3, firstName, input.getName(),
							getName());
				}
				// Two null units count as equal; a null against a non-null unit, or two different
				// units, clears the common unit.
				if (unit == null ? format.getResultUnit() != null : !unit.equals(format.getResultUnit())) {
					commonUnit = false;
				}
			}
			attempts += format.getAttempts();
			types.addAll(format.getSupportedResultTypes());
		}
		return new AggregatorInterface(team, attempts, commonUnit ? unit : null, types);
	}

	/**
	 * Collects each input's result table, requiring all to be team tables or all non-team, then
	 * merges them column-wise. Example: inputs of width 2 and 3, athlete A in both, B only in the
	 * second: A gets its 2 results then its 3, B gets 2 empty results then its 3, and the merged
	 * table has width 5.
	 */
	public ResultTable getInputTable() throws ApjRuntimeException, PersistenceException {
		List<ResultProvider> inputs = getInputs();
		List<ResultTable> tables = new ArrayList<ResultTable>();
		Boolean team = null;
		for (ResultProvider input : inputs) {
			ResultTable table = input.getResult();
			if (team == null) {
				team = table.isTeamResult();
			} else if (team != table.isTeamResult()) {
				throw new PersistenceException(KnownExceptions.INPUT_MIXING_P3, inputs.get(0).getName(),
						input.getName(), getName());
			}
			tables.add(table);
		}
		// A single input outside a cup needs no merging and is returned as is; a cup aggregator
		// still goes through the loop so its rows are mapped to cup ids.
		if (tables.size() == 1 && !isCupAggregator()) {
			return tables.get(0);
		}
		Map<Object, ResultTableRow> rows = new LinkedHashMap<Object, ResultTableRow>();
		int offset = 0;
		for (ResultTable table : tables) {
			int width = table.getNumberOfResultsInRows();
			for (ResultTableRow inputRow : table.getResultRows()) {
				ResultTableRow row = isCupAggregator() ? mapToCup(inputRow) : inputRow;
				// Rows are keyed by the team id set for team tables and by athlete id otherwise;
				// team is non-null here because getInputs guarantees at least one input. A row
				// without a usable key becomes its own key, so each such row stays separate.
				Object key = team ? row.getTeamIds() : row.getAthleteID();
				if (key == null || (team && row.getTeamIds().isEmpty())) {
					key = row;
				}
				ResultTableRow target = rows.get(key);
				if (target == null) {
					target = new ResultTableRow(new ArrayList<Result>());
					target.setAssociatedAthleteId(row.getAthleteID());
					target.setSubTeamIndex(row.getSubTeamIndex());
					rows.put(key, target);
				} else if (target.getResults().size() > offset) {
					continue;
				}
				target.addAssociatedTeamIds(row.getTeamIds());
				// A target first seen in a later table is padded up to the offset, then exactly
				// width results are copied, with empty results for short rows and extra ones
				// dropped, so the columns of different inputs stay aligned.
				fillEmpty(target, offset);
				for (int i = 0; i < width; i++) {
					target.getResults().add(i < row.getResults().size() ? row.getResults().get(i) : emptyResult());
				}
			}
			offset += width;
		}
		List<ResultTableRow> result = new ArrayList<ResultTableRow>(rows.values());
		// Rows missing from the last inputs are padded at the end so every row has offset results.
		for (ResultTableRow row : result) {
			fillEmpty(row, offset);
		}
		// The unit comes from the input formats and is kept only when all inputs agree on it.
		ResultUnit unit = null;
		try {
			unit = getInputTableFormat().getResultUnit();
		} catch (InvalidParamsException e) {
			throw new ApjRuntimeException(e);
		}
		return new ResultTable(offset, team, unit, result);
	}

	/**
	 * Builds a row with the input row's results and sub-team index, swapping athlete and team ids
	 * for the cup's ids; ids the cup cannot map are kept unchanged.
	 */
	private ResultTableRow mapToCup(ResultTableRow inputRow) throws PersistenceException {
		ResultTableRow row = new ResultTableRow(inputRow.getResults());
		row.setSubTeamIndex(inputRow.getSubTeamIndex());
		ID athleteId = inputRow.getAthleteID();
		if (athleteId != null) {
			ApjDataBaseObject cupAthlete = cup.mapCupCompAthlete(athleteId);
			row.setAssociatedAthleteId(cupAthlete == null ? athleteId : cupAthlete.getId());
		}
		for (ID teamId : inputRow.getTeamIds()) {
			CupTeam cupTeam = cup.mapCupCompTeam(teamId);
			row.addAssociatedTeamId(cupTeam == null ? teamId : cupTeam.getId());
		}
		return row;
	}

	private static Result emptyResult() throws ApjRuntimeException {
		try {
			return new Result(null, Result.ResultType.EMPTY);
		} catch (de.daltalix.exceptions.InvalidResultTypeException e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Appends empty results until the row holds size entries; rows already that long or longer are
	 * left alone.
	 */
	private static void fillEmpty(ResultTableRow row, int size) throws ApjRuntimeException {
		while (row.getResults().size() < size) {
			row.getResults().add(emptyResult());
		}
	}

	/**
	 * Asks the template only on a cache miss and stores its table; callers receive a new
	 * ResultTable built from the cached one.
	 */
	@Override
	public ResultTable getResult() throws PersistenceException, ApjRuntimeException {
		ResultTable result = getResultCache().getCachedObject();
		if (result == null) {
			try {
				result = getTemplateAggregator().getResult(this);
			} catch (AggregatorTemplateNotFoundException | InvalidInputTableException e) {
				throw new ApjRuntimeException(e);
			}
			getResultCache().setCache(result);
		}
		return new ResultTable(result);
	}

	@Override
	public boolean isTeamResult() throws PersistenceException, ApjRuntimeException {
		try {
			return getTemplateAggregator().isTeamResult(this);
		} catch (AggregatorTemplateNotFoundException | InvalidInputTableException e) {
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public int getMaxAttempts() throws PersistenceException, ApjRuntimeException {
		try {
			return getTemplateAggregator().getMaxAttempts(this);
		} catch (AggregatorTemplateNotFoundException | InvalidInputTableException e) {
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public AggregatorInterface getOutputInterface() throws InvalidParamsException, ApjRuntimeException,
			PersistenceException {
		try {
			return getTemplateAggregator().getOutputInterface(this);
		} catch (AggregatorTemplateNotFoundException e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Returns this aggregator plus, recursively, every aggregator reachable through connected
	 * outputs; the set keeps each one once where paths meet.
	 */
	@Override
	public Set<ResultAggregator> getButtomLevelAggregators() throws PersistenceException {
		Set<ResultAggregator> result = new HashSet<ResultAggregator>();
		result.add(this);
		for (ResultAggregator output : PersistenceProviderImpl.getInstance().getConnectedResAggOutputs(this)) {
			result.addAll(output.getButtomLevelAggregators());
		}
		return result;
	}

	/**
	 * Shared by both SOAP views: template id, input ids in id order, and parameters sorted by
	 * index.
	 */
	private void fillInfoSoapType(ResultAggregatorInstanceInfoType result) throws PersistenceException {
		result.setTemplateID(getTemplateId().getSoapId());
		for (ResultProvider input : getInputs()) {
			result.getConnectedAggregators().add(input.getId().getSoapId());
		}
		List<ResAggParameter> params = new ArrayList<ResAggParameter>(PersistenceProviderImpl.getInstance()
				.getResAggParams(this));
		Collections.sort(params, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
		for (ResAggParameter param : params) {
			String link = param.getGlobalLink();
			// A parameter with a non-empty global link is shown by its link, otherwise by its
			// value as text, e.g. 2.5 becomes "2.5".
			result.getParameters().add(link == null || link.isEmpty() ? String.valueOf(param.getValue()) : link);
		}
	}

	public ResultAggregatorInstanceInfoType getInfoSoapType() throws PersistenceException {
		ResultAggregatorInstanceInfoType result = new ResultAggregatorInstanceInfoType();
		fillInfoSoapType(result);
		return result;
	}

	public ResultAggregatorInstanceType getSoapType() throws PersistenceException, ApjRuntimeException {
		ResultAggregatorInstanceType result = new ResultAggregatorInstanceType();
		fillInfoSoapType(result);
		result.setID(getId().getSoapId());
		// An empty ResultTable is built only to describe the output shape (attempts, team flag,
		// unit) in the SOAP type, which needs three template calls.
		result.setResultTableType(new ResultTable(getMaxAttempts(), isTeamResult(), getOutputInterface()
				.getResultUnit(), new ArrayList<ResultTableRow>()).getInfoSoapType());
		if (cup != null) {
			result.setCup(cup.getSoapType());
		}
		return result;
	}

	/**
	 * Uses the same SortByIdComperator order as getInputs.
	 */
	@Override
	public int compareTo(ResultAggregator o) {
		return SortByIdComperator.getInstance().compare(this, o);
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
}
