/*
 * Keeps athletes whose age lies within an optional lower and upper bound. The age is compareYear
 * minus the year of birth plus an offset. A bound of zero or below disables that side, and
 * athletes without a year of birth are rejected.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;

public class ResAggFilterAgeRange extends AbstractAthleteFilterAgg {

	public ResAggFilterAgeRange(final ID identifier) {
		super(identifier, "Filter nach Alter", "Mindestalter (-1: unbegrenzt)", "Höchstalter(-1: unbegrenzt)", "Offset zum Veranstaltungsjahr");
	}

	@Override
	public boolean filterAthlete(final double[] params, AthleteInterface athlete, int compareYear) throws InvalidParamsException {
		if (params.length != 3) {
			throw new InvalidParamsException(getIdentifier(), 3, params.length);
		}

		double lowerAgeLimit = params[0];
		double upperAgeLimit = params[1];
		double offset = params[2];
		Integer yearOfBirth = athlete.getYearOfBirth();
		if (yearOfBirth == null) {
			return false;
		}
		// Example: if compareYear is 12 above the birth year and the offset is -1, the age is 11.
		// That age passes bounds 10 to 12 but fails a lower bound of 12.
		double age = compareYear - yearOfBirth.intValue() + offset;
		// check if age is ok
		if (lowerAgeLimit > 0 && age < lowerAgeLimit) {
			return false;
		} else if (upperAgeLimit > 0 && age > upperAgeLimit) {
			return false;
		}
		return true;
	}

}
