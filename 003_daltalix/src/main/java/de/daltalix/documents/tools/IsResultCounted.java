/*
 * Decides whether a result still counts by comparing a participant count against either one
 * overall limit or a separate limit per gender.
 */
package de.daltalix.documents.tools;

import de.daltalix.daltalix.junior.GenderType;

import java.util.HashMap;
import java.util.Map;

public class IsResultCounted {

	/**
	 * All limits are null, so every result counts.
	 */
	public static final IsResultCounted NO_CONSTRAINTS = new IsResultCounted(null, null, null);

	private Integer isCounted = null;
	private Map<GenderType, Integer> isCountedGender = new HashMap<GenderType, Integer>();

	public IsResultCounted(Integer isCounted, Integer isCountedM, Integer isCountedF) {
		if (isCountedM != null || isCountedF != null) {
			// gendered constraints, isCounted is ignored
		} else { // no isCountedM or isCountedF. Then everything that is
					// given in isCounted
			this.isCounted = isCounted;
		}
		isCountedGender.put(GenderType.FEMALE, isCountedF);
		isCountedGender.put(GenderType.MALE, isCountedM);
	}

	/**
	 * Limits are strict: with a limit of 3, counts 0, 1 and 2 return true and 3 returns false.
	 */
	public boolean isResultCounted(int participantCount, int participantGenderCount, GenderType gender) {

		if (isCounted == null) {
			// gendered rules

			Integer limit = isCountedGender.get(gender);

			// A gender with no limit is always counted, even when the other gender has one.
			if (limit == null) {
				return true;
			} else {
				return participantGenderCount < limit.intValue();
			}
		} else {
			// use absolute limit

			return participantCount < isCounted.intValue();
		}
	}
}
