package de.daltalix.junior.resultaggregators;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;

/**
 * Filters for gender. Expects param 0 to be the gender. 0: male, 1: female
 */
public class ResAggFilterGender extends AbstractAthleteFilterAgg {

	public ResAggFilterGender(final ID identifier) {
		super(identifier, "Filter nach Geschlecht", "W:1/M:0");
	}

	@Override
	public boolean filterAthlete(final double[] params, AthleteInterface athlete, int compareYear) throws InvalidParamsException {
		if (params.length != 1) {
			throw new InvalidParamsException(getIdentifier(), 1, params.length);
		}
		// Only exactly 0 or 1 can match; other values such as 0.5, and athletes with another or
		// missing gender, give false.
		if ((params[0]) == 0 && GenderType.MALE.equals(athlete.getGender())) {
			return true;
		} else if ((params[0]) == 1 && GenderType.FEMALE.equals(athlete.getGender())) {
			return true;
		} else {
			// for unknown athletes and incorrect gender specifications... return false
			return false;
		}
	}
}
