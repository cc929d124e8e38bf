/*
 * Checked exception that carries an HTTP status and an error ID beside its message, both read by
 * ExceptionMapper to build the response.
 */
package de.daltalix.rest.exceptions;

/**
 * Fehler der REST-Schnittstelle mit HTTP-Status, Fehler-ID und Text
 */
public class APJRestException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int httpStatus;

	private final String errorId;

	public APJRestException(int httpStatus, String errorId, String msg) {
		this(httpStatus, errorId, msg, null);
	}

	public APJRestException(int httpStatus, String errorId, String msg, Throwable cause) {
		super(msg, cause);
		this.httpStatus = httpStatus;
		this.errorId = errorId;
	}

	/**
	 * Passes no parameters, so getFormattedMsg returns the German text raw and any %s stays in it.
	 */
	public APJRestException(KnownWebClientExceptions exception) {
		this(exception.getHttpStatusCode(), exception.getId().toString(), exception.getFormattedMsg(Languages.GERMAN));
	}

	public APJRestException(KnownWebClientExceptions exception, Throwable cause) {
		// Adds ": " and the cause's message when there is one, for example "Veranstaltung nicht
		// gefunden: timeout".
		this(exception.getHttpStatusCode(), exception.getId().toString(), exception.getFormattedMsg(Languages.GERMAN)
				+ (cause == null || cause.getMessage() == null ? "" : ": " + cause.getMessage()), cause);
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getErrorId() {
		return errorId;
	}
}
