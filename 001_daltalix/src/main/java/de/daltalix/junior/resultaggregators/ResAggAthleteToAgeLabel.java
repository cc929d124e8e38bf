/*
 * Turns each row of a single-athlete input table into a one-result row holding an age-class value
 * for that row's athlete. Athletes come from the instance's cup or competition. The reference year
 * comes from the latest assigned cup competition date, the competition date, or today. The value
 * is the age in that year plus an offset, raised to a minimum age if one is set. Its sign encodes
 * gender: positive for female, negative for male, and 0 when birth year or gender is unusable or
 * the athlete is not found.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.businessobjects.ResultUnit;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAthlete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResAggAthleteToAgeLabel extends AbstractResultAggregator {
	
	public ResAggAthleteToAgeLabel(ID id) {
		// Two parameters: the minimum displayed age, where -1 means no limit, and an offset added
		// to the event year.
		super(id, "Jahrgangswertungsklasse anzeigen", new String[] {"Mindestanzeigealter (-1: unbegrenzt)", "Offset zum Veranstaltungsjahr"}, new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	@Override
	public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		// Parameters are checked before any data is loaded, so a wrong parameter count fails
		// early.
		double[] params = getParamsChecked(instance, 2);
		double lowerAgeLimit = params[0];
		double offset = params[1];
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		ResultTable inputTable = instance.getInputTable();
		if (inputTable.isTeamResult()) {
			throw new InvalidInputTableException();
		}
		
		List<AthleteInterface> athletes = new ArrayList<>();
		Date compDate = null;
		
		// Same reference-date rule as the athlete filter base: the latest non-null assigned
		// competition date in cup mode, otherwise the competition's date.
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
		if (compDate == null) {
			compDate = new Date();
		}
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(compDate);
		// Only the calendar year of the reference date enters the age calculation.
		int compareYear = calendar.get(Calendar.YEAR);
		
		// Athleten Map initialisieren
		Map<ID, AthleteInterface> athleteMap = new HashMap<>();
		for (AthleteInterface ath : athletes) {
			athleteMap.put(ath.getId(), ath);
		}

		List<ResultTableRow> resultRows = new ArrayList<>();
		
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			AthleteInterface athlete = athleteMap.get(inputRow.getAthleteID());
			// Every input row yields exactly one output row, with value 0 when the athlete is not
			// loaded, so the row count always equals the input's.
			double ageResult = athlete == null ? 0 : getAgeResultForAthlete(lowerAgeLimit, offset, athlete, compareYear);
			Result result = new Result(null, Result.ResultType.AGECLASS, ageResult);
			ResultTableRow row = new ResultTableRow(Collections.singletonList(result));
			// Only the athlete ID is carried over; team data is not needed because team inputs
			// were rejected.
			row.setAssociatedAthleteId(inputRow.getAthleteID());
			resultRows.add(row);
		}
		// The output has one result per row, matching getMaxAttempts and getOutputInterface.
		ResultTable result = new ResultTable(1, false, getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;
	}
	
	/**
	 * gibt das Alter des Athleten zurück, positiv für weiblich, negativ für männlich, sonst 0
	 */
	private double getAgeResultForAthlete(double lowerAgeLimit, double offset, AthleteInterface athlete, int compareYear) {
		Integer yearOfBirth = athlete.getYearOfBirth();
		if (yearOfBirth == null) {
			return 0;
		}

		// The age is the year difference plus the offset, e.g. a difference of 14 with offset 1
		// gives 15.
		double age = compareYear - yearOfBirth + offset;
		double gender_factor;
		
		switch (athlete.getGender()) {
		case FEMALE:
			gender_factor = 1;
			break;
		case MALE:
			gender_factor = -1;
			break;
		// Any gender other than female or male returns 0 before the minimum age is applied.
		default:
			return 0;
		}
		
		// Only a positive limit takes effect, so both 0 and -1 mean no limit; e.g. with limit 10,
		// an age of 8 becomes 10.
		if (lowerAgeLimit > 0) {
			if (age < lowerAgeLimit) {
				age = lowerAgeLimit;
			}
		}

		// The sign carries the gender, e.g. age 10 gives 10 for a female athlete and -10 for a
		// male one.
		return age * gender_factor;
	}
	
	@Override
	public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return false;
	}

	@Override
	public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
		return 1;
	}

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance) {
		// Fixed format: non-team, one attempt, age-class unit and result type, independent of the
		// instance.
		return new AggregatorInterface(false, 1, ResultUnit.AGE_CLASS, Result.ResultType.AGECLASS);
	}
}
