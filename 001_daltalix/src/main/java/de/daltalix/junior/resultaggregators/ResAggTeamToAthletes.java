/*
 * Turns team rows into athlete rows, so every member of a team receives the team's results. For
 * each input row the first team ID is loaded, as a CupTeam in cup mode or as a Team otherwise. Its
 * athletes are gathered, through the cup's athlete mapping for each competition team in cup mode.
 * A map by athlete ID gives each athlete one output row, to which the results of every team row
 * they belong to are appended. Finally each row is padded with EMPTY results up to getMaxAttempts.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.CupTeam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ResAggTeamToAthletes extends AbstractResultAggregator {

	public ResAggTeamToAthletes(ID id) {
		super(id, "Teamergebnis Einzelathleten zuordnen", new String[] {}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	public boolean isTeamResult(ResultAggregator instance) {
		return false;
	}

	public int getMaxAttempts(ResultAggregator instance) throws ApjRuntimeException, PersistenceException {

		// In cup mode the input column count is multiplied by the number of assigned competitions.
		// For example, 3 columns and 2 competitions give 6.
		int  inputNumberOfResultsInRows = instance.getInputTable().getNumberOfResultsInRows();
		if (instance.isCupAggregator()) {
			// one set of results per assigned cup competition
			return (inputNumberOfResultsInRows * instance.getCup().getAssignedCompetitions().size());
		}

		return inputNumberOfResultsInRows;
	}

	public ResultTable getResult(ResultAggregator instance)
			throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {

		getParamsChecked(instance, 0);
		ResultTable inputTable = instance.getInputTable();
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();

		Map<ID, ResultTableRow> athleteRowMap = new HashMap<ID, ResultTableRow>();

		for (ResultTableRow inputRow : inputTable.getResultRows()) {
            // Checked again for every input row, before that row's database lookups.
            PersistenceProviderImpl.getInstance().checkTransaction(false);

			// A set, so an athlete reached through several competition teams of one cup team is
			// counted once, as far as the objects' equality allows.
			Collection<ApjDataBaseObject> athletesOfTeam = new HashSet<ApjDataBaseObject>();
			ApjDataBaseObject team;
			if (instance.isCupAggregator()) {
				// Only the row's first team ID is used, and a row without any team ID makes next()
				// throw NoSuchElementException.
				CupTeam cupTeam = PersistenceProviderImpl.getInstance().getDataBaseObjectById(inputRow.getTeamIds().iterator().next(),
						CupTeam.class);

				for (Team teamItem : cupTeam.getCompetitionItems()) {
					Collection<Athlete> athletes = PersistenceProviderImpl.getInstance().getAthletesOfTeam(teamItem);
					for (Athlete athlete : athletes) {
						// Cup athletes are stored under the ID the cup maps them to. This lets the
						// same person from different competitions share one output row.
						athletesOfTeam.add(instance.getCup().mapCupCompAthlete(athlete.getId()));
					}
				}

				team = cupTeam;
			} else {

				Team compTeam = PersistenceProviderImpl.getInstance().getDataBaseObjectById(inputRow.getTeamIds().iterator().next(), Team.class);
				athletesOfTeam.addAll(PersistenceProviderImpl.getInstance().getAthletesOfTeam(compTeam));
				team = compTeam;
			}

			// each athlete gets one row, collecting the results of all team rows
			for (ApjDataBaseObject athlete : athletesOfTeam) {
				// The map keeps one row per athlete across all input rows; the team ID stored is
				// that of the first team the athlete was found in.
				ResultTableRow outputRow = athleteRowMap.get(athlete.getId());
				if (outputRow == null) {
					outputRow = new ResultTableRow(new ArrayList<Result>());
					outputRow.addAssociatedTeamId(team.getId());
					outputRow.setAssociatedAthleteId(athlete.getId());
					resultRows.add(outputRow);
					athleteRowMap.put(athlete.getId(), outputRow);
				}

				// Results are appended in input row order. An athlete in two team rows of 2
				// results each ends with 4 results.
				outputRow.getResults().addAll(inputRow.getResults());
			}
		}

		for (ResultTableRow row : resultRows) {
			// Recomputed per row from the input table. Rows already at or above the limit are left
			// as they are and not trimmed.
			int maxAtt = getMaxAttempts(instance);
			for (int i = row.getResults().size(); i < maxAtt; i++) {
				row.getResults().add(new Result(null, Result.ResultType.EMPTY));
			}
		}
		ResultTable result = new ResultTable(inputTable.getNumberOfResultsInRows(), false, getOutputInterface(instance), resultRows,
				inputTable.isAllInputsComplete());
		return result;
	}

	public AggregatorInterface getOutputInterface(ResultAggregator instance)
			throws InvalidParamsException, ApjRuntimeException, PersistenceException {

		AggregatorInterface inputTableFormat = instance.getInputTableFormat();

		int inputNumberOfResultsInRows = inputTableFormat.getAttempts();
		if (instance.isCupAggregator()) {
			// one set of results per assigned cup competition
			inputNumberOfResultsInRows = (inputNumberOfResultsInRows * instance.getCup().getAssignedCompetitions().size());
		}

		// The output is per athlete, so the team flag is false; the attempts follow the same cup
		// multiplication as getMaxAttempts, based on the declared input format.
		return new AggregatorInterface(false, inputNumberOfResultsInRows, inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}

}
