/*
 * Read-only SOAP service for the UI. It lists the stored id collections of a competition or cup,
 * lists every collection together with its owner and UI info, and reads custom values from a user
 * session. The two collection methods open a transaction, convert entities to SOAP types through
 * UiRetrievalIntermediateLayer and roll back on success as well as on error, so they write
 * nothing. Each failure is wrapped in an ApjRuntimeException.
 */
package de.daltalix.junior.uistorage;

import de.daltalix.daltalix.junior.AggregatorCollectionType;
import de.daltalix.daltalix.junior.IDCollectionItemType;
import de.daltalix.daltalix.junior.SessionInformationsType;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.daltalix.junior.UiRetrievalPortType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.UiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.sessionmanagement.SessionInformation;
import de.daltalix.sessionmanagement.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service class to interface with Ui retrieval methods of the Ui.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "UiRetrievalService")
public class UiRetrievalService implements UiRetrievalPortType {

	/**
	 * Returns the collections of one competition or one cup, each with its ids and special-order
	 * indices.
	 */
	@Override
	@WebMethod(action = "http://www.sportsuite.example/SportSuite/Youth/getAggregatorCollection")
	@WebResult(name = "aggregatorCollectionInfo", targetNamespace = "")
	@RequestWrapper(localName = "getAggregatorCollection", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetAggregatorCollection")
	@ResponseWrapper(localName = "getAggregatorCollectionResponse", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetAggregatorCollectionResponse")
	public List<AggregatorCollectionType> getAggregatorCollection (
			@WebParam(name = "competitionId", targetNamespace = "") Integer competitionId,
			@WebParam(name = "cupId", targetNamespace = "") Integer cupId
			) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			List<AbstractIdCollection> aggColls = new ArrayList<>();
			// When both ids are given the competition id wins and the cup id is ignored.
			if(competitionId != null) {
				Competition comp = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(competitionId.intValue()), Competition.class);
				if(comp == null) {
					// A missing competition reaches the caller as an ApjRuntimeException wrapping
					// COMPETITION_NOT_FOUND, because the catch below wraps everything.
					throw new PersistenceException(KnownExceptions.COMPETITION_NOT_FOUND);
				}
				aggColls.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CompetitionIdCollection.class, comp));
			} else if(cupId != null) {
				Cup cup = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(cupId.intValue()), Cup.class);
				if(cup == null) {
					throw new PersistenceException(KnownExceptions.CUP_NOT_FOUND);
				}
				aggColls.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CupIdCollection.class, cup, false));
			} else {
				// Giving neither id is a client error; like the not-found cases, it reaches the
				// caller wrapped in an ApjRuntimeException after the rollback.
				throw new RuntimeException("Invalid Parameters: Either cup or competition id must be specified");
			}
			//Now, convert the collection to a list of SOAP objects
			List<AggregatorCollectionType> result = new ArrayList<>();
			for(AbstractIdCollection idCollection : aggColls) {
				AggregatorCollectionType col = UiRetrievalIntermediateLayer.getAggCollectionFromIdCollection(idCollection);
				result.add(col);
			}
			// The result list is fully built before this rollback, and this method never commits.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			// Catches exceptions from anywhere in the try, including the PersistenceException and
			// RuntimeException raised above, so every path that reaches it rolls back the
			// transaction.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Returns every stored collection of both kinds, each paired with its owning competition or
	 * cup and its UI info key-value pairs.
	 */
	@Override
	@WebMethod(action = "http://www.sportsuite.example/SportSuite/Youth/getAllCollections")
	@WebResult(name = "IDCollectionItem", targetNamespace = "")
	@RequestWrapper(localName = "getAllCollections", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetAllCollections")
	@ResponseWrapper(localName = "getAllCollectionsResponse", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetAllCollectionsResponse")
	public List<IDCollectionItemType> getAllCollections (
			) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			List<IDCollectionItemType> result = new ArrayList<>();
			List<AbstractIdCollection> aggColls = new ArrayList<>();
			// Competition collections come first in the result, followed by cup collections.
			aggColls.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CompetitionIdCollection.class, true));
			aggColls.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CupIdCollection.class, true));
			for(AbstractIdCollection aggColl : aggColls) {
				IDCollectionItemType resultItem = new IDCollectionItemType();
				resultItem.setIdCollection(UiRetrievalIntermediateLayer.getAggCollectionFromIdCollection(aggColl));
				// Each item gets the owner matching its concrete subclass; a collection of neither
				// kind gets no owner.
				if(aggColl instanceof CompetitionIdCollection) {
					resultItem.setCompetition(((CompetitionIdCollection) aggColl).getCompetition().getSoapType());
				} else if (aggColl instanceof CupIdCollection){
					resultItem.setCup(((CupIdCollection) aggColl).getCup().getSoapType());
				}
				
				// UI infos are fetched separately for each collection, one lookup per stored
				// collection.
				List<UiInfo> uiInfos = PersistenceProviderImpl.getInstance().getUiInfos(aggColl);
				List<UiInfoKeyValuePair> uiInfosSoap = resultItem.getUIInfos();
				for(UiInfo info : uiInfos) {
					uiInfosSoap.add(info.getSoapType());
				}
				result.add(resultItem);
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Unlike the two methods above, this one reads no database and opens no transaction.
	 */
	@Override
	@javax.jws.WebMethod(action = "http://www.sportsuite.example/SportSuite/Youth/getSessionInformation")
	@javax.jws.WebResult(name = "sessionInfomations", targetNamespace = "")
	@RequestWrapper(localName = "getSessionInformation", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetSessionInformation")
	@ResponseWrapper(localName = "getSessionInformationResponse", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.GetSessionInformationResponse")
	public java.util.List<de.daltalix.daltalix.junior.SessionInformationsType> getSessionInformation(

			@WebParam(name = "sessionId", targetNamespace = "")
			java.lang.String sessionId,
			@WebParam(name = "keys", targetNamespace = "")
			java.util.List<java.lang.String> keys,
			@WebParam(name = "removeItems", targetNamespace = "")
			boolean removeItems) throws ApjRuntimeException
	{
		// An unknown session id fails the whole call with SESSION_NOT_FOUND_P1, naming the session
		// id.
		SessionInformation session = SessionStorage.getSession(sessionId);
		if(session == null) {
			throw new ApjRuntimeException(new PersistenceException(KnownExceptions.SESSION_NOT_FOUND_P1, sessionId));
		}
		
		List<SessionInformationsType> result = new ArrayList<>();
		
		// Any key with no value aborts with SESSION_KEY_NOT_FOUND_P2, naming the key and the
		// session; since removal comes later, such a failure removes nothing.
		for(String key : keys) {
			//Now, get and store the values
			Object customData = session.getCustomData(key);
			if(customData == null) {
				throw new ApjRuntimeException(new PersistenceException(KnownExceptions.SESSION_KEY_NOT_FOUND_P2, key, sessionId));
			}
			SessionInformationsType sessionInformation = new SessionInformationsType();
			sessionInformation.setKey(key);
			// Values are sent as their toString text, whatever their stored type.
			sessionInformation.setSessionInformation(customData.toString());
			result.add(sessionInformation);
		}
		
		// Removal runs as a separate pass after every key has been read; the values returned by
		// getAndRemoveCustomData are discarded because the results are already built.
		if(removeItems) {
			for(String key : keys) {
				session.getAndRemoveCustomData(key);
			}
		}
		
		return result;
	}
	
}
