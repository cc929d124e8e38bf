package de.daltalix.daltalix.junior;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and target namespace identify the WSDL port type that this interface binds to, and each
 * method's action string is sent as its SOAP action. Changing any of these makes the proxy's
 * requests stop matching the operations the service expects. Parameters declared with an empty
 * targetNamespace are written as unqualified child elements of the wrapper.
 */
@WebService(name = "CupRetrievalPortType", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context that the runtime builds for this port, so types
    // reachable from it can be marshalled and unmarshalled even when no method signature names
    // them directly.
    ObjectFactory.class
})
public interface CupRetrievalPortType {


    /**
     * 
     * @param competitionID
     * @return
     *     returns java.util.List<de.daltalix.daltalix.junior.CupType>
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCups")
    @WebResult(name = "Cups", targetNamespace = "")
    @RequestWrapper(localName = "getCups", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCups")
    @ResponseWrapper(localName = "getCupsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupsResponse")
    public List<CupType> getCups(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID)
        throws ApException
    ;

    /**
     * 
     * @param pendingCupAgeClasses
     * @param completedCupAgeClasses
     * @param cupID
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCupAgeClasses")
    @RequestWrapper(localName = "getCupAgeClasses", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAgeClasses")
    @ResponseWrapper(localName = "getCupAgeClassesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAgeClassesResponse")
    public void getCupAgeClasses(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "CompletedCupAgeClasses", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupAgeClassType>> completedCupAgeClasses,
        @WebParam(name = "PendingCupAgeClasses", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupAgeClassType>> pendingCupAgeClasses)
        throws ApException
    ;

    /**
     * 
     * @param cupID
     * @param ageClassID
     * @param pendingCupTeams
     * @param completedCupTeams
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCupTeams")
    @RequestWrapper(localName = "getCupTeams", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupTeams")
    @ResponseWrapper(localName = "getCupTeamsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupTeamsResponse")
    public void getCupTeams(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "CompletedCupTeams", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupTeamType>> completedCupTeams,
        @WebParam(name = "PendingCupTeams", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupTeamType>> pendingCupTeams)
        throws ApException
    ;

    /**
     * 
     * @param teamID
     * @param pendingCupAthletes
     * @param ageClassID
     * @param completedCupAthletes
     * @param cupID
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCupAthletes")
    @RequestWrapper(localName = "getCupAthletes", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAthletes")
    @ResponseWrapper(localName = "getCupAthletesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAthletesResponse")
    public void getCupAthletes(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "TeamID", targetNamespace = "")
        Integer teamID,
        @WebParam(name = "CompletedCupAthletes", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupAthleteType>> completedCupAthletes,
        @WebParam(name = "PendingCupAthletes", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupAthleteType>> pendingCupAthletes)
        throws ApException
    ;

    /**
     * 
     * @param pendingTeams
     * @param teams
     * @param cupID
     * @param pendingAgeClasses
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getFinisherTeams")
    @RequestWrapper(localName = "getFinisherTeams", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetFinisherTeams")
    @ResponseWrapper(localName = "getFinisherTeamsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetFinisherTeamsResponse")
    public void getFinisherTeams(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "Teams", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<CupTeamType>> teams,
        @WebParam(name = "PendingAgeClasses", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> pendingAgeClasses,
        @WebParam(name = "PendingTeams", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> pendingTeams)
        throws ApException
    ;

    /**
     * 
     * @param pendingAgeClasses
     * @param finisher
     * @param cupID
     * @param pendingTeams
     * @param pendingAthletes
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getFinisherAthletes")
    @RequestWrapper(localName = "getFinisherAthletes", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetFinisherAthletes")
    @ResponseWrapper(localName = "getFinisherAthletesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetFinisherAthletesResponse")
    public void getFinisherAthletes(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "Finisher", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<FinisherType>> finisher,
        @WebParam(name = "PendingAgeClasses", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> pendingAgeClasses,
        @WebParam(name = "PendingTeams", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> pendingTeams,
        @WebParam(name = "PendingAthletes", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> pendingAthletes)
        throws ApException
    ;

    /**
     * 
     * @param cupID
     * @return
     *     returns java.util.List<de.daltalix.daltalix.junior.AggregatorTreeNodeType>
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCupAggregators")
    @WebResult(name = "CupAggregators", targetNamespace = "")
    @RequestWrapper(localName = "getCupAggregators", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAggregators")
    @ResponseWrapper(localName = "getCupAggregatorsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupAggregatorsResponse")
    public List<AggregatorTreeNodeType> getCupAggregators(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID)
        throws ApException
    ;

    /**
     * 
     * @param cupItemType
     * @param cupID
     * @return
     *     returns java.util.List<de.daltalix.daltalix.junior.CustomColumnType>
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCustomCupColumns")
    @WebResult(name = "CustomCupColumns", targetNamespace = "")
    @RequestWrapper(localName = "getCustomCupColumns", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCustomCupColumns")
    @ResponseWrapper(localName = "getCustomCupColumnsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCustomCupColumnsResponse")
    public List<CustomColumnType> getCustomCupColumns(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID,
        @WebParam(name = "CupItemTyp", targetNamespace = "")
        CupItemType cupItemType)
        throws ApException
    ;

    /**
     * 
     * @param cupID
     * @return
     *     returns de.daltalix.daltalix.junior.CupType
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCup")
    @WebResult(name = "cup", targetNamespace = "")
    @RequestWrapper(localName = "getCup", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCup")
    @ResponseWrapper(localName = "getCupResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupResponse")
    public CupType getCup(
        @WebParam(name = "CupID", targetNamespace = "")
        int cupID)
        throws ApException
    ;

    /**
     * 
     * @param cupId
     * @return
     *     returns java.util.List<de.daltalix.daltalix.junior.GlobalParametersType>
     * @throws ApException
     */
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCupParameters")
    @WebResult(name = "GlobalParameters", targetNamespace = "")
    @RequestWrapper(localName = "getCupParameters", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupParameters")
    @ResponseWrapper(localName = "getCupParametersResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCupParametersResponse")
    public List<GlobalParametersType> getCupParameters(
        @WebParam(name = "CupId", targetNamespace = "")
        int cupId)
        throws ApException
    ;

}
