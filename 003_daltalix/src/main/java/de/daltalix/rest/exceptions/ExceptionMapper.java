/*
 * Turns any exception into a JSON ErrorMessage response. APJRestException supplies its own status
 * and ID. An ApException with fault info keeps status 500 and takes its ID and text from the
 * detail. A WebApplicationException keeps its response status. Everything else gets 500 with the
 * class simple name as ID. Statuses of 500 and above are logged at WARNING with the stack trace;
 * lower ones produce one INFO line.
 */
package de.daltalix.rest.exceptions;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.ApExceptionDetail;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;

import java.util.IllegalFormatException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Wandelt Fehler der REST-Dienste in eine Antwort mit {@link ErrorMessage} um
 */
public class ExceptionMapper {

	private static final Logger LOGGER = Logger.getLogger("de.daltalix.rest");

	public static Response handleRestException(Exception e) {
		int status = 500;
		ErrorMessage error = new ErrorMessage();
		if (e instanceof APJRestException) {
			status = ((APJRestException) e).getHttpStatus();
			error.errorId(((APJRestException) e).getErrorId()).message(e.getMessage());
		} else if (e instanceof ApException && ((ApException) e).getFaultInfo() != null) {
			ApExceptionDetail detail = ((ApException) e).getFaultInfo();
			error.errorId(String.valueOf(detail.getExceptionID())).message(getMessage(detail, e.getMessage()));
		} else {
			if (e instanceof WebApplicationException) {
				status = ((WebApplicationException) e).getResponse().getStatus();
			}
			error.errorId(e.getClass().getSimpleName()).message(e.getMessage());
		}
		if (status >= 500) {
			LOGGER.log(Level.WARNING, error.getMessage(), e);
		} else {
			LOGGER.info(error.getErrorId() + ": " + error.getMessage());
		}
		return Response.status(status).type(MediaType.APPLICATION_JSON).entity(error).build();
	}

	private static String getMessage(ApExceptionDetail detail, String fallback) {
		// The detail ID is used as an ordinal of KnownExceptions, so ID 3 picks the fourth
		// constant. ID 0, negative IDs and IDs past the last constant fall back to the exception's
		// own message.
		int id = detail.getExceptionID();
		if (id <= 0 || id >= KnownExceptions.values().length) {
			return fallback;
		}
		String msg = KnownExceptions.values()[id].getRawMsg(de.daltalix.exceptions.Languages.GERMAN);
		try {
			// If the parameters don't fit the pattern, for example too few for its %s, the
			// unformatted German text is returned.
			return String.format(msg, detail.getExceptionParameters().toArray());
		} catch (IllegalFormatException ex) {
			return msg;
		}
	}
}
