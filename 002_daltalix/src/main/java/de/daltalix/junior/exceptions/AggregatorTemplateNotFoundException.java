/*
 * Checked exception that identifies itself through ApGenericException as the
 * AGG_TEMPLATE_NOT_FOUND known exception and carries no message parameters.
 */
package de.daltalix.junior.exceptions;

import de.daltalix.exceptions.ApGenericException;
import de.daltalix.exceptions.KnownExceptions;

import java.util.ArrayList;
import java.util.List;

public class AggregatorTemplateNotFoundException extends Exception implements
		ApGenericException {

	private static final long serialVersionUID = -3279638388650972506L;

	@Override
	public KnownExceptions getExceptionDetail() {
		return KnownExceptions.AGG_TEMPLATE_NOT_FOUND;
	}

	@Override
	public List<String> getParameters() {
		// A new empty list on each call, so callers can modify it without affecting other callers.
		return new ArrayList<String>();
	}

}
