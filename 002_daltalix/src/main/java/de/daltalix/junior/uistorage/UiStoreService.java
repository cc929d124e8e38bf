/*
 * SOAP endpoint for the UI that creates, renames, reorders and deletes aggregator id collections
 * belonging to a competition or a cup, and writes per-session data or notifies session clients.
 * Each collection operation opens a transaction on the shared PersistenceProviderImpl instance and
 * commits on success. On any exception it rolls back and rethrows the exception wrapped in
 * ApjRuntimeException. Existing collections are found through getIdCollection, and incoming
 * integer lists become ID lists through toIds. The session methods use no transaction: they look
 * the session up in SessionStorage and fail when it is unknown.
 */
package de.daltalix.junior.uistorage;

import de.daltalix.daltalix.junior.AggregatorCollectionInfoType;
import de.daltalix.daltalix.junior.AggregatorCollectionType;
import de.daltalix.daltalix.junior.ClientType;
import de.daltalix.daltalix.junior.SessionInformationsType;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.sessionmanagement.SessionInformation;
import de.daltalix.sessionmanagement.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import javax.jws.HandlerChain;
import javax.jws.WebService;

/**
 * Service class to interface with Ui storage methods of the Ui.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "UiStoreService", portName = "UISSOAP", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", endpointInterface = "de.daltalix.daltalix.junior.UiStorePortType")
public class UiStoreService implements UiStorePortType {

	@Override
	public AggregatorCollectionType storeAggregatorCollection(Integer competitionId, Integer cupId,
			AggregatorCollectionInfoType aggregatorCollection) throws ApjRuntimeException {
		// The transaction is opened before the try, so every path inside it ends in either the
		// commit or the rollback below.
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			AbstractIdCollection idCollection;
			// A competition id wins when both ids are given; the cup id is consulted only when
			// competitionId is null.
			if (competitionId != null) {
				Competition comp = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(competitionId.intValue()), Competition.class);
				if (comp == null) {
					throw new PersistenceException(KnownExceptions.COMPETITION_NOT_FOUND);
				}
				idCollection = PersistenceProviderImpl.getInstance().createIdCollection(comp, aggregatorCollection.getName(), toIds(aggregatorCollection.getAggIds()));
			} else if (cupId != null) {
				Cup cup = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(cupId.intValue()), Cup.class);
				if (cup == null) {
					throw new PersistenceException(KnownExceptions.CUP_NOT_FOUND);
				}
				idCollection = PersistenceProviderImpl.getInstance().createIdCollection(cup, aggregatorCollection.getName(), toIds(aggregatorCollection.getAggIds()));
			} else {
				// With neither id set this exception is caught below, so the caller receives it
				// wrapped in ApjRuntimeException after the rollback.
				throw new RuntimeException("Invalid Parameters: Either cup or competition id must be specified");
			}
			// Flushing sends the new collection's writes to the database before it is converted
			// into the response. Committing only afterwards means a failure during conversion also
			// rolls back the creation.
			PersistenceProviderImpl.getInstance().flush();
			AggregatorCollectionType result = UiRetrievalIntermediateLayer.getAggCollectionFromIdCollection(idCollection);
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			// Any failure, including the not-found PersistenceExceptions above, undoes the whole
			// transaction before it is rethrown.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void removeAggregatorCollection(int id) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			// getIdCollection throws when no collection of either kind has this id, which leads to
			// the rollback.
			PersistenceProviderImpl.getInstance().removeObject(getIdCollection(id));
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void modifyAggregatorCollectionSortOrder(int id, List<Integer> idOrder) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			// The order is changed on the loaded collection; no separate store call follows before
			// the commit.
			getIdCollection(id).setOrderIds(toIds(idOrder));
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void modifyAggregatorCollection(int id, AggregatorCollectionInfoType aggregatorCollection) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			PersistenceProviderImpl.getInstance().modifyIdCollection(getIdCollection(id), aggregatorCollection.getName(), toIds(aggregatorCollection.getAggIds()));
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void saveSessionInformation(String sessionId, List<SessionInformationsType> sessionInformations) throws ApjRuntimeException {
		SessionInformation session = getSession(sessionId);
		// A null list counts as empty. Entries are stored one at a time, so an entry without a key
		// stops the loop and leaves the earlier entries saved.
		for (SessionInformationsType info : sessionInformations == null ? new ArrayList<SessionInformationsType>() : sessionInformations) {
			if (info.getKey() == null) {
				throw new ApjRuntimeException(new IllegalArgumentException("Session information without key"));
			}
			// A null value removes the key from the session data instead of storing it.
			session.setCustomData(info.getKey(), info.getSessionInformation());
		}
	}

	@Override
	public boolean notifySessionClient(String sessionId, ClientType client, String abstractTarget, String contextId, String competitionId)
			throws ApjRuntimeException {
		// An unknown session id throws; a client that is not connected only makes the result
		// false.
		return getSession(sessionId).notifyClient(client, abstractTarget, contextId, competitionId);
	}

	private static SessionInformation getSession(String sessionId) throws ApjRuntimeException {
		// SessionStorage answers null both for a null id and for an unknown one, so both cases end
		// in the exception below.
		SessionInformation session = SessionStorage.getSession(sessionId);
		if (session == null) {
			throw new ApjRuntimeException(new PersistenceException(KnownExceptions.SESSION_NOT_FOUND_P1, sessionId));
		}
		return session;
	}

	private static AbstractIdCollection getIdCollection(int id) throws PersistenceException {
		// Competition collections are looked up first, and only then is the same id tried as a cup
		// collection, so this serves both kinds.
		AbstractIdCollection idCollection = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(id), CompetitionIdCollection.class);
		if (idCollection == null) {
			idCollection = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(id), CupIdCollection.class);
		}
		if (idCollection == null) {
			throw new PersistenceException(KnownExceptions.ID_NOT_FOUND);
		}
		return idCollection;
	}

	private static List<ID> toIds(List<Integer> ids) {
		List<ID> result = new ArrayList<ID>();
		// A null list gives an empty result; each element is unboxed, so elements must be
		// non-null.
		for (Integer id : ids == null ? new ArrayList<Integer>() : ids) {
			result.add(new ID(id.intValue()));
		}
		return result;
	}
}
