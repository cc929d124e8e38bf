/*
 * Declares the SOAP operations of the competition management endpoint as a JAX-WS service
 * interface; a client gets an implementation from CompetitionManagementService.getCMSSOAP. Each
 * call packs its arguments into the request wrapper class named in @RequestWrapper and unpacks its
 * reply from the @ResponseWrapper class, while the action string identifies the operation to the
 * service. @XmlSeeAlso on ObjectFactory makes every element type of the package known to the
 * binding. Each method declares ApException, the checked exception through which a SOAP fault from
 * the service reaches the caller.
 */
package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "CompetitionManagementPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface CompetitionManagementPortType {

    // Sends only the readonly flag and returns nothing, so success shows as a normal return and
    // failure as ApException; parameters with an empty targetNamespace become unqualified children
    // of the wrapper element.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/beginTransaction")
    @RequestWrapper(localName = "beginTransaction", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.BeginTransaction")
    @ResponseWrapper(localName = "beginTransactionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.BeginTransactionResponse")
    public void beginTransaction(
        @WebParam(name = "readonly", targetNamespace = "")
        boolean readonly
    ) throws ApException;

    // Takes no arguments, so the request wrapper is an empty commitTransaction element and the
    // call returns nothing; a failure arrives only as ApException.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/commitTransaction")
    @RequestWrapper(localName = "commitTransaction", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CommitTransaction")
    @ResponseWrapper(localName = "commitTransactionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CommitTransactionResponse")
    public void commitTransaction() throws ApException;

    // Same shape as commitTransaction: an empty request, an empty reply, and ApException as the
    // only error channel.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/rollbackTransaction")
    @RequestWrapper(localName = "rollbackTransaction", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.RollbackTransaction")
    @ResponseWrapper(localName = "rollbackTransactionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.RollbackTransactionResponse")
    public void rollbackTransaction() throws ApException;

    // The CompetitionInfo argument goes out in a CreateCompetition wrapper and the returned
    // CompetitionType is read from the Competition child of CreateCompetitionResponse, so the
    // @WebResult name must match that element.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/createCompetition")
    @WebResult(name = "Competition", targetNamespace = "")
    @RequestWrapper(localName = "createCompetition", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateCompetition")
    @ResponseWrapper(localName = "createCompetitionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateCompetitionResponse")
    public CompetitionType createCompetition(
        @WebParam(name = "CompetitionInfo", targetNamespace = "")
        CompetitionInfoType competitionInfo
    ) throws ApException;

    // Sends an AgeClassInfoType plus the competition as a primitive int, so the ID is always
    // present; the reply's AgeClass element comes back as AgeClassType, the subtype that carries
    // an AgeClassID.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/createAgeClass")
    @WebResult(name = "AgeClass", targetNamespace = "")
    @RequestWrapper(localName = "createAgeClass", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateAgeClass")
    @ResponseWrapper(localName = "createAgeClassResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateAgeClassResponse")
    public AgeClassType createAgeClass(
        @WebParam(name = "AgeClassInfo", targetNamespace = "")
        AgeClassInfoType ageClassInfo,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID
    ) throws ApException;

    // Unlike createAgeClass, CompetitionID here is a nullable Integer, so a caller may pass null
    // and the element is then left out of the request.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/createDisciplin")
    @WebResult(name = "Disciplin", targetNamespace = "")
    @RequestWrapper(localName = "createDisciplin", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateDisciplin")
    @ResponseWrapper(localName = "createDisciplinResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateDisciplinResponse")
    public DisciplinType createDisciplin(
        @WebParam(name = "DisciplinInfo", targetNamespace = "")
        DisciplinInfoType disciplinInfo,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID
    ) throws ApException;

    // AssociatedDisciplineIDs is written as repeated AssociatedDisciplineIDs elements, one per
    // list entry in order; an empty or null list sends none.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/createDisciplinePlace")
    @WebResult(name = "DisciplinePlace", targetNamespace = "")
    @RequestWrapper(localName = "createDisciplinePlace", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateDisciplinePlace")
    @ResponseWrapper(localName = "createDisciplinePlaceResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CreateDisciplinePlaceResponse")
    public DisciplinePlaceType createDisciplinePlace(
        @WebParam(name = "DisciplinePlaceInfo", targetNamespace = "")
        DisciplinePlaceInfoDataType disciplinePlaceInfo,
        @WebParam(name = "AssociatedDisciplineIDs", targetNamespace = "")
        List<Integer> associatedDisciplineIDs,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID
    ) throws ApException;

    // Both SquadId and the DisciplinePlaceMapId list are optional in the Java signature: a null
    // squadId is omitted and the list repeats its element once per ID.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setScheduleItem")
    @WebResult(name = "ScheduleItem", targetNamespace = "")
    @RequestWrapper(localName = "setScheduleItem", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetScheduleItem")
    @ResponseWrapper(localName = "setScheduleItemResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetScheduleItemResponse")
    public ScheduleItemType setScheduleItem(
        @WebParam(name = "ScheduleItemInfo", targetNamespace = "")
        ScheduleItemInfoDataType scheduleItemInfo,
        @WebParam(name = "SquadId", targetNamespace = "")
        Integer squadId,
        @WebParam(name = "DisciplinePlaceMapId", targetNamespace = "")
        List<Integer> disciplinePlaceMapId
    ) throws ApException;

    // Heat numbers are BigInteger, the JAXB mapping for an unbounded XML integer, not int; each
    // list entry becomes one heatNo element, and the call returns nothing.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignHeatsToPlace")
    @RequestWrapper(localName = "assignHeatsToPlace", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignHeatsToPlace")
    @ResponseWrapper(localName = "assignHeatsToPlaceResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignHeatsToPlaceResponse")
    public void assignHeatsToPlace(
        @WebParam(name = "placeOfDisciplineId", targetNamespace = "")
        int placeOfDisciplineId,
        @WebParam(name = "heatNo", targetNamespace = "")
        List<BigInteger> heatNo
    ) throws ApException;

    // Has two results, so JAX-WS returns them through OUT-mode Holder parameters instead of a
    // return value: after the call, createdResultAggregator.value and warnings.value hold the
    // reply's CreatedResultAggregator and Warnings elements. Callers pass Holder objects whose
    // value fields the runtime sets.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignResultAggregator")
    @RequestWrapper(localName = "assignResultAggregator", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignResultAggregator")
    @ResponseWrapper(localName = "assignResultAggregatorResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignResultAggregatorResponse")
    public void assignResultAggregator(
        @WebParam(name = "ResultAggregator", targetNamespace = "")
        ResultAggregatorInstanceInfoType resultAggregator,
        @WebParam(name = "allowMixedAgeClasses", targetNamespace = "")
        boolean allowMixedAgeClasses,
        @WebParam(name = "CreatedResultAggregator", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ResultAggregatorInstanceType> createdResultAggregator,
        @WebParam(name = "Warnings", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<AssignResultAggregatorWarningType> warnings
    ) throws ApException;

    // Returns the Warnings element of the response; ConnectProviderToResultAggregatorWarningType
    // has no properties, so the result tells only whether the element was present or is null.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/connectProviderToResultAggregator")
    @WebResult(name = "Warnings", targetNamespace = "")
    @RequestWrapper(localName = "connectProviderToResultAggregator", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ConnectProviderToResultAggregator")
    @ResponseWrapper(localName = "connectProviderToResultAggregatorResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ConnectProviderToResultAggregatorResponse")
    public ConnectProviderToResultAggregatorWarningType connectProviderToResultAggregator(
        @WebParam(name = "AggregatorId", targetNamespace = "")
        int aggregatorId,
        @WebParam(name = "ProviderId", targetNamespace = "")
        int providerId
    ) throws ApException;

    // Sends the competition as a primitive int plus a list of GlobalParametersInfoType, each
    // written as its own Parameters element in list order.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setGlobalParameter")
    @RequestWrapper(localName = "setGlobalParameter", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetGlobalParameter")
    @ResponseWrapper(localName = "setGlobalParameterResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetGlobalParameterResponse")
    public void setGlobalParameter(
        @WebParam(name = "CompetitionId", targetNamespace = "")
        int competitionId,
        @WebParam(name = "Parameters", targetNamespace = "")
        List<GlobalParametersInfoType> parameters
    ) throws ApException;

    // The participant data travels inline as the String Stream, sent beside a StreamFormat value
    // and an OverridePolicy; nothing on this side reads or checks the text before it is sent.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/importParticipants")
    @RequestWrapper(localName = "importParticipants", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ImportParticipants")
    @ResponseWrapper(localName = "importParticipantsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ImportParticipantsResponse")
    public void importParticipants(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID,
        @WebParam(name = "StreamFormat", targetNamespace = "")
        ParticipantsImportStreamFormatType streamFormat,
        @WebParam(name = "Stream", targetNamespace = "")
        String stream,
        @WebParam(name = "OverridePolicy", targetNamespace = "")
        OverridePolicyType overridePolicy
    ) throws ApException;

    // Sends one Key and Value pair; AssotiatedId and ValueAsId are nullable wrappers, so either
    // can be left out of the request by passing null.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setUiInfo")
    @RequestWrapper(localName = "setUiInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetUiInfo")
    @ResponseWrapper(localName = "setUiInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetUiInfoResponse")
    public void setUiInfo(
        @WebParam(name = "Key", targetNamespace = "")
        String key,
        @WebParam(name = "Value", targetNamespace = "")
        String value,
        @WebParam(name = "AssotiatedId", targetNamespace = "")
        Integer assotiatedId,
        @WebParam(name = "ValueAsId", targetNamespace = "")
        Boolean valueAsId
    ) throws ApException;

    // Sends a list of UiInfoKeyValueIdPair entries in one request, one UiInfos element each,
    // instead of one setUiInfo call per pair.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setUiInfos")
    @RequestWrapper(localName = "setUiInfos", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetUiInfos")
    @ResponseWrapper(localName = "setUiInfosResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetUiInfosResponse")
    public void setUiInfos(
        @WebParam(name = "UiInfos", targetNamespace = "")
        List<UiInfoKeyValueIdPair> uiInfos
    ) throws ApException;
}
