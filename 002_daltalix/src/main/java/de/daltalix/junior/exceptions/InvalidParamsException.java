/*
 * Persistence exception reported as INVALID_PARAMS_P3, whose three message parameters are an
 * aggregator name and an expected and a received value, both turned into strings.
 */
package de.daltalix.junior.exceptions;

import de.daltalix.exceptions.ApGenericException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.PersistenceException;

public class InvalidParamsException extends PersistenceException implements
		ApGenericException {

	private static final long serialVersionUID = -8572799908768066164L;

	public InvalidParamsException(String aggName, Integer expected, Integer got) {
		super(KnownExceptions.INVALID_PARAMS_P3, aggName, getString(expected),
				getString(got));

	}

	/**
	 * Renders null as "-" so the message always gets three parameters; for example, expected 3 and
	 * got null become "3" and "-".
	 */
	private static String getString(Integer string) {
		String s;
		if (string == null) {
			s = "-";
		} else {
			s = String.valueOf(string);
		}
		return s;
	}

}
