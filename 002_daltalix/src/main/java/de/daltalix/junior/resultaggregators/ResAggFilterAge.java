/*
 * Keeps athletes whose year of birth equals the single parameter; athletes without a year of birth
 * are rejected, and compareYear is not used.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;

public class ResAggFilterAge extends AbstractAthleteFilterAgg {

	public ResAggFilterAge(final ID identifier) {
		super(identifier, "Filter nach Jahrgang", "Jahrgang");
	}

	@Override
	public boolean filterAthlete(final double[] params, AthleteInterface athlete, int compareYear) throws InvalidParamsException {
		if (params.length != 1) {
			throw new InvalidParamsException(getIdentifier(), 1, params.length);
		}

		Integer yearOfBirth = athlete.getYearOfBirth();
		if (yearOfBirth == null) {
			return false;
		}
		// The year is widened to double and compared exactly, so a fractional parameter such as
		// 10.5 never matches.
		if (Double.valueOf(yearOfBirth.intValue()).doubleValue() == params[0]) {
			return true;
		}
		return false;
	}

}
