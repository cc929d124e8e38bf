/*
 * Declares the remote operations for reading session information and collection data as a JAX-WS
 * endpoint interface. Callers get an implementation as a proxy from the matching Service class.
 * Each method is sent as a wrapped document-style SOAP request whose request and response wrapper
 * classes are named in its annotations. Parameters and results travel as unqualified child
 * elements, and a server fault reaches the caller as the declared ApException.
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

@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "UiRetrievalPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface UiRetrievalPortType {

    // removeItems is a primitive boolean, so it is always sent. keys goes out as one repeated
    // element per string, and an empty list sends no key elements.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getSessionInformation")
    @WebResult(name = "sessionInfomations", targetNamespace = "")
    @RequestWrapper(localName = "getSessionInformation", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetSessionInformation")
    @ResponseWrapper(localName = "getSessionInformationResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetSessionInformationResponse")    
    public List<SessionInformationsType> getSessionInformation(
        @WebParam(name = "sessionId", targetNamespace = "")
        java.lang.String sessionId,
        @WebParam(name = "keys", targetNamespace = "")
        java.util.List<java.lang.String> keys,
        @WebParam(name = "removeItems", targetNamespace = "")
        boolean removeItems
    ) throws ApException;

    // Both ids are boxed Integers, so either may be passed as null, unlike the int ids taken by
    // the store operations.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAggregatorCollection")
    @WebResult(name = "aggregatorCollectionInfo", targetNamespace = "")
    @RequestWrapper(localName = "getAggregatorCollection", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAggregatorCollection")
    @ResponseWrapper(localName = "getAggregatorCollectionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAggregatorCollectionResponse")    
    public List<AggregatorCollectionType> getAggregatorCollection(
        @WebParam(name = "competitionId", targetNamespace = "")
        java.lang.Integer competitionId,
        @WebParam(name = "cupId", targetNamespace = "")
        java.lang.Integer cupId
    ) throws ApException;

    // Takes no arguments. The result list is filled from the repeated IDCollectionItem elements
    // inside the response wrapper.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAllCollections")
    @WebResult(name = "IDCollectionItem", targetNamespace = "")
    @RequestWrapper(localName = "getAllCollections", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAllCollections")
    @ResponseWrapper(localName = "getAllCollectionsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAllCollectionsResponse")    
    public List<IDCollectionItemType> getAllCollections() throws ApException;
}
