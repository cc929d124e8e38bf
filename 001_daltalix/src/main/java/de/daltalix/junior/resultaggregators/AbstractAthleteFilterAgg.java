/*
 * Base for aggregators that pass on only those rows of a single-athlete input table whose athlete
 * a subclass accepts. getResult loads the athletes of the instance's cup or competition and
 * derives one reference year from a date. That date is the latest assigned cup competition date,
 * or the competition's own date, or today. It then calls filterAthlete for each input row, passing
 * the instance parameters and that year. Accepted rows are copied unchanged, so the output keeps
 * the input's attempts per row and its result format.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAthlete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractAthleteFilterAgg extends AbstractResultAggregator {
	public AbstractAthleteFilterAgg(ID id, String identifier, String... parameterName) {
		// Accepts only non-team input tables with any number of attempts per row (ALLATTEMPTS).
		super(id, identifier, parameterName, new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));		
	}
	
	/**
	 * gibt true zurück, falls der Athlet <param>athlete</param> übernommen werden soll (also nicht rausgefiltert wird) oder false, falls er rausgefiltert werden soll
	 */
	public abstract boolean filterAthlete(double[] parameters, AthleteInterface athlete, int compareYear) throws InvalidParamsException;

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		ResultTable inputTable = instance.getInputTable();
		// Team tables are rejected because each row is matched to an athlete through its athlete
		// ID alone.
		if (inputTable.isTeamResult()) {
			throw new InvalidInputTableException();
		}
		List<ResultTableRow> resultRows = new ArrayList<>();
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		List<AthleteInterface> athletes = new ArrayList<>();
		Date compDate = null;
		
		// In cup mode the reference date is the latest non-null date among the cup's assigned
		// competitions; competitions without a date are ignored, and an empty set leaves compDate
		// null.
		if (instance.isCupAggregator()) {
			Cup cup = instance.getCup();
			athletes.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CupAthlete.class, cup, false));
			Set<Competition> assignedCompetitions = cup.getAssignedCompetitions();
			if (!assignedCompetitions.isEmpty()) {
				for (Competition comp : assignedCompetitions) {
					Date curCompDate = comp.getDate();
					if (curCompDate != null) {
						if (compDate == null || curCompDate.after(compDate)) {
							compDate = comp.getDate();
						}
					}
				}
			}
		} else {
			Competition competition = instance.getCompetition();
			athletes.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(Athlete.class, competition, false));
			compDate = competition.getDate();
		}
		// Falls back to the current date, so compareYear is always defined even when no
		// competition has a date.
		if (compDate == null) {
			compDate = new Date();
		}
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(compDate);
		// Only the calendar year reaches filterAthlete, so any two dates in the same year give the
		// same filtering.
		int compareYear = calendar.get(Calendar.YEAR);		
		
		// Lookup from athlete ID to athlete for the row loop; if two loaded athletes share an ID,
		// the later one wins.
		Map<ID, AthleteInterface> athleteMap = new HashMap<>();
		for (AthleteInterface ath : athletes) {
			athleteMap.put(ath.getId(), ath);
		}
		
		double[] parameters;
		// Any exception while reading parameters, runtime ones included, becomes a
		// PersistenceException naming this aggregator. The number of parameters is not checked
		// here, so filterAthlete has to cope with the array length itself.
		try {
			parameters = instance.getParameters();
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenceException(KnownExceptions.ERROR_GETTING_PARAMETERS_P1, getIdentifier());
		}
		
		// Rows whose athlete is not among the loaded athletes are dropped without calling
		// filterAthlete; accepted rows are added as the same row objects, in input order.
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			AthleteInterface athlete = athleteMap.get(inputRow.getAthleteID());
			if (athlete != null) {
				if (filterAthlete(parameters, athlete, compareYear)) {
					resultRows.add(inputRow);
				}
			}
		}
		
		// The output keeps the input's results per row and completeness flag and is always a
		// non-team table.
		ResultTable result = new ResultTable(inputTable.getNumberOfResultsInRows(), false, getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}

	@Override
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException,
		PersistenceException
	{
		return false;
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException,
		PersistenceException
	{
		// Rows pass through unchanged, so the attempt count is the input's.
		return instance.getInputTable().getNumberOfResultsInRows();
	}

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		// The output format is exactly the input table's format.
		return new AggregatorInterface(instance.getInputTableFormat());
	}
}
