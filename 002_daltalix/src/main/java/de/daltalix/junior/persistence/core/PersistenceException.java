/*
 * Carries a KnownExceptions entry together with its parameters as a checked exception. The message
 * is formatted from the English raw text, and the parameters are also kept as strings so that the
 * text can be rendered in other languages.
 */
package de.daltalix.junior.persistence.core;

import java.util.ArrayList;
import java.util.List;

import de.daltalix.exceptions.ApGenericException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.exceptions.Languages;

/**
 * Fehler der Persistenzschicht mit bekanntem Fehler und seinen Parametern
 *
 */
public class PersistenceException extends Exception implements ApGenericException {

	private static final long serialVersionUID = 2609141575417446513L;

	private final KnownExceptions exceptionDetail;

	private final List<String> parameters = new ArrayList<>();

	public PersistenceException(KnownExceptions exceptionDetail, Object... parameters) {
		// The parameters are passed on as varargs to String.format, so they fill the placeholders
		// of the raw English text in order.
		super(String.format(exceptionDetail.getRawMsg(Languages.ENGLISH), parameters));
		this.exceptionDetail = exceptionDetail;
		for (Object parameter : parameters) {
			// String.valueOf turns null parameters into "null" and does not fail.
			this.parameters.add(String.valueOf(parameter));
		}
	}

	@Override
	public KnownExceptions getExceptionDetail() {
		return exceptionDetail;
	}

	@Override
	public List<String> getParameters() {
		return parameters;
	}
}
