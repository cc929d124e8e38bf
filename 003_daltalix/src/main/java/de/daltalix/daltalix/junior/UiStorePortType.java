/*
 * Declares the write-side remote operations: storing, modifying, reordering and removing
 * aggregator collections, saving session information and notifying a session client. Like the
 * retrieval interface, it is a JAX-WS endpoint interface with wrapped document-style requests, and
 * each method names its request and response wrapper classes. It is obtained as a proxy from the
 * matching Service class. No operation is marked one-way, so the void methods still wait for a
 * response wrapper, and any of them can report an ApException fault to the caller.
 */
package de.daltalix.daltalix.junior;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Listing ObjectFactory lets JAXB find the element types used by the wrapper classes when it
 * builds the binding context for this interface.
 */
@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "UiStorePortType")
@XmlSeeAlso({ObjectFactory.class})
public interface UiStorePortType {

    // This is the only store operation that returns data: the created collection comes back in the
    // newAggregatorCollection element. competitionId and cupId are boxed and may be null.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/storeAggregatorCollection")
    @WebResult(name = "newAggregatorCollection", targetNamespace = "")
    @RequestWrapper(localName = "storeAggregatorCollection", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.StoreAggregatorCollection")
    @ResponseWrapper(localName = "storeAggregatorCollectionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.StoreAggregatorCollectionResponse")    
    public AggregatorCollectionType storeAggregatorCollection(
        @WebParam(name = "competitionId", targetNamespace = "")
        java.lang.Integer competitionId,
        @WebParam(name = "cupId", targetNamespace = "")
        java.lang.Integer cupId,
        @WebParam(name = "aggregatorCollection", targetNamespace = "")
        AggregatorCollectionInfoType aggregatorCollection
    ) throws ApException;

    // id is a primitive int, so a value is always sent and an absent id cannot be expressed. The
    // element is named id here but Id in the modify operations; XML names are case-sensitive, so
    // each annotation has to keep the spelling the server expects.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/removeAggregatorCollection")
    @RequestWrapper(localName = "removeAggregatorCollection", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.RemoveAggregatorCollection")
    @ResponseWrapper(localName = "removeAggregatorCollectionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.RemoveAggregatorCollectionResponse")    
    public void removeAggregatorCollection(
        @WebParam(name = "id", targetNamespace = "")
        int id
    ) throws ApException;

    // IdOrder goes out as repeated integer elements in list order, so the order of the Java list
    // is exactly the order the server receives.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyAggregatorCollectionSortOrder")
    @RequestWrapper(localName = "modifyAggregatorCollectionSortOrder", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAggregatorCollectionSortOrder")
    @ResponseWrapper(localName = "modifyAggregatorCollectionSortOrderResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAggregatorCollectionSortOrderResponse")    
    public void modifyAggregatorCollectionSortOrder(
        @WebParam(name = "Id", targetNamespace = "")
        int id,
        @WebParam(name = "IdOrder", targetNamespace = "")
        java.util.List<java.lang.Integer> idOrder
    ) throws ApException;

    // sessionInformations is sent as one element per list entry, using the same
    // SessionInformationsType that getSessionInformation in the retrieval interface returns.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/saveSessionInformation")
    @RequestWrapper(localName = "saveSessionInformation", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SaveSessionInformation")
    @ResponseWrapper(localName = "saveSessionInformationResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SaveSessionInformationResponse")    
    public void saveSessionInformation(
        @WebParam(name = "sessionId", targetNamespace = "")
        java.lang.String sessionId,
        @WebParam(name = "sessionInformations", targetNamespace = "")
        java.util.List<SessionInformationsType> sessionInformations
    ) throws ApException;

    // Takes the id separately from the AggregatorCollectionInfoType payload, which is the same
    // input type that storeAggregatorCollection accepts.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyAggregatorCollection")
    @RequestWrapper(localName = "modifyAggregatorCollection", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAggregatorCollection")
    @ResponseWrapper(localName = "modifyAggregatorCollectionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAggregatorCollectionResponse")    
    public void modifyAggregatorCollection(
        @WebParam(name = "Id", targetNamespace = "")
        int id,
        @WebParam(name = "AggregatorCollection", targetNamespace = "")
        AggregatorCollectionInfoType aggregatorCollection
    ) throws ApException;

    // Returns the server's notified flag as a primitive boolean. competitionId is a String here,
    // whereas the aggregator operations take it as an Integer, so callers convert it before
    // sending.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/notifySessionClient")
    @WebResult(name = "notified", targetNamespace = "")
    @RequestWrapper(localName = "notifySessionClient", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.NotifySessionClient")
    @ResponseWrapper(localName = "notifySessionClientResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.NotifySessionClientResponse")    
    public boolean notifySessionClient(
        @WebParam(name = "sessionId", targetNamespace = "")
        java.lang.String sessionId,
        @WebParam(name = "client", targetNamespace = "")
        ClientType client,
        @WebParam(name = "abstractTarget", targetNamespace = "")
        java.lang.String abstractTarget,
        @WebParam(name = "contextId", targetNamespace = "")
        java.lang.String contextId,
        @WebParam(name = "competitionId", targetNamespace = "")
        java.lang.String competitionId
    ) throws ApException;
}
