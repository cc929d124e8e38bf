/*
 * A PersistenceException subtype that only forwards a KnownExceptions detail and parameter strings
 * to its superclass, letting callers catch it by type.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.PersistenceException;

public class CompetitionAlreadyReferencedException extends PersistenceException {
	private static final long serialVersionUID = 1L;

	public CompetitionAlreadyReferencedException(
			KnownExceptions exceptionDetail, String... parameter) {
		super(exceptionDetail, parameter);
	}

	
}
