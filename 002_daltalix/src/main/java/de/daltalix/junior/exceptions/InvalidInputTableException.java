/*
 * Checked exception that identifies itself through ApGenericException as the INVALID_INPUT_TABLE
 * known exception and carries no message parameters.
 */
package de.daltalix.junior.exceptions;

import de.daltalix.exceptions.ApGenericException;
import de.daltalix.exceptions.KnownExceptions;

import java.util.ArrayList;
import java.util.List;

public class InvalidInputTableException extends Exception implements
		ApGenericException {

	private static final long serialVersionUID = -2338631633211749601L;

	@Override
	public KnownExceptions getExceptionDetail() {
		return KnownExceptions.INVALID_INPUT_TABLE;
	}

	@Override
	public List<String> getParameters() {
		// A new empty list on each call, so callers can modify it without affecting other callers.
		return new ArrayList<String>();
	}

}
