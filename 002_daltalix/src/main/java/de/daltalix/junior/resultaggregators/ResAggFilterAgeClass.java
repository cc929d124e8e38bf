/*
 * Keeps only the input rows whose athlete or team has an age class named by the parameter, and
 * passes those rows through unchanged. It loads the candidate teams or athletes from persistence:
 * cup objects when the aggregator belongs to a cup, otherwise those of its competition. These are
 * indexed by ID. Each row is then looked up by its athlete ID, or by its first team ID for team
 * tables, and tested with filterAgeClass. The output keeps the input's row width and format.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.businessobjects.AgeClassSetable;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.CupAthlete;
import de.daltalix.junior.persistence.cup.CupTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResAggFilterAgeClass extends AbstractResultAggregator {

	public ResAggFilterAgeClass(final ID identifier) {
		super(identifier, "Filter nach Altersklasse", new String[] { "Altersklasse (UX)" }, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
				new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	@Override
	public ResultTable getResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		ResultTable inputTable = instance.getInputTable();

		List<ResultTableRow> resultRows = new ArrayList<>();
		// get the parameters; their values are checked during filtering
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		double[] parameters;
		// Any failure while reading the parameters is printed and rethrown as a
		// PersistenceException with the parameter error code, so callers only see the declared
		// exception types.
		try {
			parameters = instance.getParameters();
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenceException(KnownExceptions.ERROR_GETTING_PARAMETERS_P1, getIdentifier());
		}

		// Teams and athletes share the AgeClassSetable type, so one list, one map and one lookup
		// loop serve both team and individual tables.
		List<AgeClassSetable> abstractAthletes = new ArrayList<>();

		/* set maps */
		if (inputTable.isTeamResult()) {
			if (instance.isCupAggregator()) {
				abstractAthletes.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CupTeam.class, instance.getCup(), false));
			} else {
				// For a non-cup team table, all teams are loaded, and those belonging to a
				// different competition are removed through the iterator, which avoids a
				// ConcurrentModificationException while looping.
				List<Team> teams = PersistenceProviderImpl.getInstance().getDatabaseObjects(Team.class, false);
				Iterator<Team> iterator = teams.iterator();
				while (iterator.hasNext()) {
					Team team = iterator.next();
					if (!instance.getCompetition().equals(team.getCompetition())) {
						iterator.remove();
					}
				}
				abstractAthletes.addAll(teams);
			}
		} else {
			if (instance.isCupAggregator()) {
				abstractAthletes.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CupAthlete.class, instance.getCup(), false));
			} else {
				abstractAthletes.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(Athlete.class, instance.getCompetition(), false));
			}
		}
		// Objects are indexed by ID for the row lookup below; if two objects share an ID, the
		// later one replaces the earlier.
		Map<ID, AgeClassSetable> athleteMap = new HashMap<>();
		for (AgeClassSetable ath : abstractAthletes) {
			athleteMap.put(ath.getId(), ath);
		}

		// so we have everything that we need
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			// for team results, the first team ID is checked
			ID idToCheck = null;
			// Only the first ID in getTeamIds' iteration order is checked for a team row; a row
			// with no team IDs keeps idToCheck null.
			if (inputTable.isTeamResult()) {
				Iterator<ID> iterator = inputRow.getTeamIds().iterator();
				if (iterator.hasNext()) {
					idToCheck = iterator.next();
				}
			} else {
				idToCheck = inputRow.getAthleteID();
			}
			AgeClassSetable athlete = athleteMap.get(idToCheck);
			// A row is dropped if its ID has no loaded athlete or team, or if the age-class test
			// fails. A passing row is added as the same row object.
			if (athlete != null && filterAgeClass(parameters, athlete.getAgeClasses())) {
				resultRows.add(inputRow);
			}
		}

		// The width is copied from the input, because filtering removes whole rows but never
		// changes the results within a row.
		ResultTable result = new ResultTable(inputTable.getNumberOfResultsInRows(), inputTable.isTeamResult(), getOutputInterface(instance).getResultUnit(), resultRows);
		return result;
	}

	@Override
	public boolean isTeamResult(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		ResultTable inputTable = instance.getInputTable();
		return inputTable.isTeamResult();
	}

	@Override
	public int getMaxAttempts(final ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return instance.getInputTable().getNumberOfResultsInRows();
	}

	/**
	 * Checks if the parameter and ageClasses match. Returns true if they do.
	 * 
	 * @param params
	 * @param ageClasses
	 * @throws InvalidParamsException
	 */
	private boolean filterAgeClass(final double[] params, final Set<AgeClassInterface> ageClasses) throws InvalidParamsException {
		// The parameter count is checked here, not up front, so it is only enforced once a row's
		// athlete or team has been found.
		if (params.length != 1) {
			throw new InvalidParamsException(getIdentifier(), 1, params.length);
		}
		// A parameter of 0 selects only those with no age classes at all.
		if (((double) 0) == params[0]) {

			return ageClasses.size() == 0;
		} else {
			// The parameter is truncated to an int and turned into digits. For example, 12.0 gives
			// "12", which matches a class named "U12".
			String acNumber = Integer.valueOf(Double.valueOf(params[0]).intValue()).toString();
			for (AgeClassInterface ageClass : ageClasses) {
				if (("U" + acNumber).equals(ageClass.getName())) {
					return true;
				}
				// Below 10, a zero-padded name is also accepted, so a parameter of 8 matches both
				// "U8" and "U08".
				if (params[0] < 10) {
					if (("U0" + acNumber).equals(ageClass.getName())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public AggregatorInterface getOutputInterface(final ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		// The output format is built from the input format, since filtering leaves the columns as
		// they are.
		return new AggregatorInterface(instance.getInputTableFormat());
	}

}
