/*
 * JAX-WS service endpoint interface for the data retrieval operations of the Junior namespace;
 * each method maps to one SOAP operation whose SOAPAction is set by its action attribute. Calls
 * are wrapper style: the runtime packs the parameters into the named request wrapper class, then
 * unpacks the response wrapper into either the return value or the OUT Holders. Parameters and
 * results use an empty target namespace, so their child elements travel unqualified inside the
 * namespaced wrapper. Boxed parameters may be null and are then omitted, while primitive ones are
 * always sent. Every operation declares ApException for service faults.
 */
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
 * XmlSeeAlso pulls ObjectFactory into the JAXB context, so the types it creates can be bound for
 * these operations.
 */
@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "DataRetrievalPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface DataRetrievalPortType {

    // Takes no arguments. Each Competitions element of the reply becomes one CompetitionType in
    // the returned list.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCompetitions")
    @WebResult(name = "Competitions", targetNamespace = "")
    @RequestWrapper(localName = "getCompetitions", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCompetitions")
    @ResponseWrapper(localName = "getCompetitionsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCompetitionsResponse")
    public List<CompetitionType> getCompetitions() throws ApException;

    // Both filters are boxed, so either can be null and is then left out of the getAgeClasses
    // request. Each AgeClasses element of the reply becomes one list entry.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAgeClasses")
    @WebResult(name = "AgeClasses", targetNamespace = "")
    @RequestWrapper(localName = "getAgeClasses", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClasses")
    @ResponseWrapper(localName = "getAgeClassesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassesResponse")
    public List<AgeClassType> getAgeClasses(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "CupID", targetNamespace = "")
        Integer cupID
    ) throws ApException;

    // Returns nothing directly. The caller passes two Holders, and after the call their value
    // fields carry the AgeClass and Competition elements of the reply. AgeClassID, CompetitionID
    // and Barcode are all optional inputs.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAgeClassInfo")
    @RequestWrapper(localName = "getAgeClassInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassInfo")
    @ResponseWrapper(localName = "getAgeClassInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassInfoResponse")
    public void getAgeClassInfo(
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "Barcode", targetNamespace = "")
        Integer barcode,
        @WebParam(name = "AgeClass", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<AgeClassType> ageClass,
        @WebParam(name = "Competition", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<CompetitionType> competition
    ) throws ApException;

    // Four optional Integer filters. Each null one is omitted from the GetTeams request, and the
    // Teams elements of the reply form the returned list.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeams")
    @WebResult(name = "Teams", targetNamespace = "")
    @RequestWrapper(localName = "getTeams", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeams")
    @ResponseWrapper(localName = "getTeamsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamsResponse")
    public List<TeamType> getTeams(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "SquadID", targetNamespace = "")
        Integer squadID,
        @WebParam(name = "ClubID", targetNamespace = "")
        Integer clubID
    ) throws ApException;

    // Same pattern as getAgeClassInfo: three optional inputs, with the Team and Competition
    // results arriving through OUT Holders rather than a return value, so read them from the
    // Holders once the call returns.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeamInfo")
    @RequestWrapper(localName = "getTeamInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamInfo")
    @ResponseWrapper(localName = "getTeamInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamInfoResponse")
    public void getTeamInfo(
        @WebParam(name = "TeamID", targetNamespace = "")
        Integer teamID,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "Barcode", targetNamespace = "")
        Integer barcode,
        @WebParam(name = "Team", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<TeamType> team,
        @WebParam(name = "Competition", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<CompetitionType> competition
    ) throws ApException;

    // Seven optional filters, including Bib. Each null one is not sent, and the reply's Athletes
    // elements come back as AthleteType entries.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAthletes")
    @WebResult(name = "Athletes", targetNamespace = "")
    @RequestWrapper(localName = "getAthletes", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletes")
    @ResponseWrapper(localName = "getAthletesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesResponse")
    public List<AthleteType> getAthletes(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "TeamID", targetNamespace = "")
        Integer teamID,
        @WebParam(name = "ClubID", targetNamespace = "")
        Integer clubID,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "SquadID", targetNamespace = "")
        Integer squadID,
        @WebParam(name = "DisciplinID", targetNamespace = "")
        Integer disciplinID,
        @WebParam(name = "Bib", targetNamespace = "")
        Integer bib
    ) throws ApException;

    // Optional competition, squad and age class filters; the DisciplinType results are taken from
    // the Disciplines elements of the reply.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getDisciplines")
    @WebResult(name = "Disciplines", targetNamespace = "")
    @RequestWrapper(localName = "getDisciplines", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplines")
    @ResponseWrapper(localName = "getDisciplinesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinesResponse")
    public List<DisciplinType> getDisciplines(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        Integer competitionID,
        @WebParam(name = "SquadID", targetNamespace = "")
        Integer squadID,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID
    ) throws ApException;

    // HeatNo is optional. The void return means all results are read from the value fields of the
    // four OUT Holders after the call: the heats with their participants, the list lock, the
    // maximum participants per heat and a list version number.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getDisciplinParticipants")
    @RequestWrapper(localName = "getDisciplinParticipants", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinParticipants")
    @ResponseWrapper(localName = "getDisciplinParticipantsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinParticipantsResponse")
    public void getDisciplinParticipants(
        @WebParam(name = "DisciplinID", targetNamespace = "")
        Integer disciplinID,
        @WebParam(name = "HeatNo", targetNamespace = "")
        Integer heatNo,
        @WebParam(name = "Heats", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<HeatParticipantsType>> heats,
        @WebParam(name = "ParticipantListLock", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<LockType> participantListLock,
        @WebParam(name = "MaxParticipantsPerHeat", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Integer> maxParticipantsPerHeat,
        @WebParam(name = "ListVersion", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Integer> listVersion
    ) throws ApException;

    // TeamID is a primitive int, so it is always sent and cannot be left out. Participants and
    // team registrations both come back as lists through OUT Holders.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeamDisciplineParticipations")
    @RequestWrapper(localName = "getTeamDisciplineParticipations", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamDisciplineParticipations")
    @ResponseWrapper(localName = "getTeamDisciplineParticipationsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamDisciplineParticipationsResponse")
    public void getTeamDisciplineParticipations(
        @WebParam(name = "TeamID", targetNamespace = "")
        int teamID,
        @WebParam(name = "Participants", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<ParticipantsType>> participants,
        @WebParam(name = "TeamRegistration", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<TeamRegistration>> teamRegistration
    ) throws ApException;

    // Sends the TeamIDs list as repeated elements and returns the TeamAssignmentWarnings elements
    // of the reply as a list.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/validateTeamDisciplineParticipations")
    @WebResult(name = "TeamAssignmentWarnings", targetNamespace = "")
    @RequestWrapper(localName = "validateTeamDisciplineParticipations", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ValidateTeamDisciplineParticipations")
    @ResponseWrapper(localName = "validateTeamDisciplineParticipationsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ValidateTeamDisciplineParticipationsResponse")
    public List<TeamAssignmentWarningsType> validateTeamDisciplineParticipations(
        @WebParam(name = "TeamIDs", targetNamespace = "")
        List<Integer> teamIDs
    ) throws ApException;

    // operationName and both wrapper names keep the wire name getDiscplinePlaceSchedules, which
    // differs from this Java method name. Renaming the Java method leaves the wire name untouched,
    // but the annotations must keep matching the service description. The parameters use the
    // lower-case element names competitionId and disciplinePlaceIds.
    @WebMethod(operationName = "getDiscplinePlaceSchedules", action = "http://www.daltalix.de/DaltaLix/Junior/getDiscplinePlaceSchedules")
    @WebResult(name = "disciplinePlaceSchedule", targetNamespace = "")
    @RequestWrapper(localName = "getDiscplinePlaceSchedules", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDiscplinePlaceSchedules")
    @ResponseWrapper(localName = "getDiscplinePlaceSchedulesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDiscplinePlaceSchedulesResponse")
    public List<DisciplinePlaceScheduleType> getDisciplinePlaceSchedules(
        @WebParam(name = "competitionId", targetNamespace = "")
        Integer competitionId,
        @WebParam(name = "disciplinePlaceIds", targetNamespace = "")
        List<Integer> disciplinePlaceIds
    ) throws ApException;

    // Takes an optional competition and a list of squad IDs. Each SquadDisciplinePlace element of
    // the reply is returned as a SquadDisciplinePlaceType.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getPossibleDisciplinePlaces")
    @WebResult(name = "SquadDisciplinePlace", targetNamespace = "")
    @RequestWrapper(localName = "getPossibleDisciplinePlaces", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetPossibleDisciplinePlaces")
    @ResponseWrapper(localName = "getPossibleDisciplinePlacesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetPossibleDisciplinePlacesResponse")
    public List<SquadDisciplinePlaceType> getPossibleDisciplinePlaces(
        @WebParam(name = "CompetitionId", targetNamespace = "")
        Integer competitionId,
        @WebParam(name = "SquadIds", targetNamespace = "")
        List<Integer> squadIds
    ) throws ApException;

    // CompetitionId is a primitive int and is always sent; the GlobalParameters elements of the
    // reply form the returned list.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getGlobalParameters")
    @WebResult(name = "GlobalParameters", targetNamespace = "")
    @RequestWrapper(localName = "getGlobalParameters", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetGlobalParameters")
    @ResponseWrapper(localName = "getGlobalParametersResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetGlobalParametersResponse")
    public List<GlobalParametersType> getGlobalParameters(
        @WebParam(name = "CompetitionId", targetNamespace = "")
        int competitionId
    ) throws ApException;

    // Keyed by the int ResultProviderID, which is always sent. The void return means the
    // ResultTableType and the list of AssignedResultType entries both arrive through OUT Holders.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getResultTable")
    @RequestWrapper(localName = "getResultTable", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetResultTable")
    @ResponseWrapper(localName = "getResultTableResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetResultTableResponse")
    public void getResultTable(
        @WebParam(name = "ResultProviderID", targetNamespace = "")
        int resultProviderID,
        @WebParam(name = "ResultTableType", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ResultTableType> resultTableType,
        @WebParam(name = "AssignedResults", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<List<AssignedResultType>> assignedResults
    ) throws ApException;

    // Takes a list of result provider IDs plus an optional competition, and returns each
    // MissingResult element as a MissingResultType.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getMissingResults")
    @WebResult(name = "MissingResult", targetNamespace = "")
    @RequestWrapper(localName = "getMissingResults", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetMissingResults")
    @ResponseWrapper(localName = "getMissingResultsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetMissingResultsResponse")
    public List<MissingResultType> getMissingResults(
        @WebParam(name = "ResultProviderIDs", targetNamespace = "")
        List<Integer> resultProviderIDs,
        @WebParam(name = "CompetitionId", targetNamespace = "")
        Integer competitionId
    ) throws ApException;

    // The ResultProviderIDs list is the only input; each AthleteWithoutValidResult element of the
    // reply becomes one list entry.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAthletesWithoutValidSingleResults")
    @WebResult(name = "AthleteWithoutValidResult", targetNamespace = "")
    @RequestWrapper(localName = "getAthletesWithoutValidSingleResults", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesWithoutValidSingleResults")
    @ResponseWrapper(localName = "getAthletesWithoutValidSingleResultsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesWithoutValidSingleResultsResponse")
    public List<AthleteWithoutValidResultType> getAthletesWithoutValidSingleResults(
        @WebParam(name = "ResultProviderIDs", targetNamespace = "")
        List<Integer> resultProviderIDs
    ) throws ApException;

    // Same inputs as getMissingResults; each RankingIssue element of the reply becomes one
    // RankingIssueType in the list.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/checkResultRankingPlausibility")
    @WebResult(name = "RankingIssue", targetNamespace = "")
    @RequestWrapper(localName = "checkResultRankingPlausibility", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CheckResultRankingPlausibility")
    @ResponseWrapper(localName = "checkResultRankingPlausibilityResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CheckResultRankingPlausibilityResponse")
    public List<RankingIssueType> checkResultRankingPlausibility(
        @WebParam(name = "ResultProviderIDs", targetNamespace = "")
        List<Integer> resultProviderIDs,
        @WebParam(name = "CompetitionId", targetNamespace = "")
        Integer competitionId
    ) throws ApException;

    // Returns a single String taken from the Value element, looked up by Key and an optional
    // AssotiatedId. The element is spelled AssotiatedId on the wire, so the annotation must keep
    // that spelling.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getUiInfo")
    @WebResult(name = "Value", targetNamespace = "")
    @RequestWrapper(localName = "getUiInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfo")
    @ResponseWrapper(localName = "getUiInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfoResponse")
    public String getUiInfo(
        @WebParam(name = "Key", targetNamespace = "")
        String key,
        @WebParam(name = "AssotiatedId", targetNamespace = "")
        Integer assotiatedId
    ) throws ApException;

    // Takes a list of UiInfoKey objects and returns the UiInfos elements of the reply as
    // UiInfoKeyValuePair objects.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getUiInfos")
    @WebResult(name = "UiInfos", targetNamespace = "")
    @RequestWrapper(localName = "getUiInfos", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfos")
    @ResponseWrapper(localName = "getUiInfosResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfosResponse")
    public List<UiInfoKeyValuePair> getUiInfos(
        @WebParam(name = "UiInfoKeys", targetNamespace = "")
        List<UiInfoKey> uiInfoKeys
    ) throws ApException;
}
