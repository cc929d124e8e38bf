package de.daltalix.interfaces;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.core.PersistenceException;

import javax.xml.ws.WebServiceContext;

/**
 * Imports the participants of a competition from an external stream format.
 */
public interface APJExternalParticipantImportInterface {

	String getProviderTypeId();

	void importStream(String stream, Competition competition, WebServiceContext context)
			throws PersistenceException, ApjRuntimeException;
}
