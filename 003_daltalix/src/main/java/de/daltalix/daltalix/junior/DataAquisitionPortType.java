/*
 * Declares the client-side contract of a SOAP service whose operations add and modify clubs,
 * squads, teams and athletes, record and shift results, assign bibs, reserve barcode ranges and
 * flip athlete names. A JAX-WS runtime turns each method into a wrapped call: the arguments are
 * packed into the named request wrapper bean and sent with the given SOAPAction, and the response
 * wrapper is unpacked into the return value or the OUT holders. Proxies implementing this
 * interface come from DataAquisitionService.getDASSOAP, and declared faults reach the caller as
 * ApException.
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
 * The namespace here is the same string DataAquisitionService uses for its service and port
 * QNames, so the two must be changed together or the proxy cannot be matched to the WSDL port.
 */
@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "DataAquisitionPortType")
@XmlSeeAlso({
    // Listing ObjectFactory brings every type it registers into the JAXB context, so schema types
    // that no method signature names directly can still be marshalled and unmarshalled.
    ObjectFactory.class
})
public interface DataAquisitionPortType {


    // The created club comes back from the Club element of addClubResponse. An empty
    // targetNamespace, used on every parameter and result in this interface, keeps those child
    // elements unqualified inside the namespaced wrapper.
    @WebResult(name = "Club", targetNamespace = "")
    @RequestWrapper(localName = "addClub", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddClub")
    @ResponseWrapper(localName = "addClubResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddClubResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addClub")
    public ClubType addClub(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID,
        @WebParam(name = "ClubInfo", targetNamespace = "")
        ClubInfoDataType clubInfo)
        throws ApException
    ;

    // Primitive parameters such as competitionID and forceTeamReassignment are always put on the
    // wire, as 0 or false if the caller has nothing else to send. The boxed ageClassID and
    // forceRemoveAssignedResults may be null. assignedTeamIDs is marshalled as one AssignedTeamIDs
    // element per list entry.
    @WebResult(name = "Squad", targetNamespace = "")
    @RequestWrapper(localName = "addSquad", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddSquad")
    @ResponseWrapper(localName = "addSquadResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddSquadResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addSquad")
    public SquadType addSquad(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID,
        @WebParam(name = "SquadInfo", targetNamespace = "")
        SquadInfoDataType squadInfo,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "AssignedTeamIDs", targetNamespace = "")
        List<Integer> assignedTeamIDs,
        @WebParam(name = "forceTeamReassignment", targetNamespace = "")
        boolean forceTeamReassignment,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults)
        throws ApException
    ;

    // Returns void because all three outputs come back through OUT holders. After the call the
    // runtime copies AthleteTeamIDret, NotAParticipantWarning and ResultID from the response into
    // the Holder objects the caller passed, so callers read their value fields afterwards.
    // athleteBib, athleteId and teamId are all boxed, so any of them may be passed as null.
    @RequestWrapper(localName = "setResult", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetResult")
    @ResponseWrapper(localName = "setResultResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetResultResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setResult")
    public void setResult(
        @WebParam(name = "DisciplinID", targetNamespace = "")
        int disciplinID,
        @WebParam(name = "AthleteBib", targetNamespace = "")
        Integer athleteBib,
        @WebParam(name = "removeAmbiguousResults", targetNamespace = "")
        Boolean removeAmbiguousResults,
        @WebParam(name = "LaneHeat", targetNamespace = "")
        LaneHeatType laneHeat,
        @WebParam(name = "AthleteId", targetNamespace = "")
        Integer athleteId,
        @WebParam(name = "TeamId", targetNamespace = "")
        Integer teamId,
        @WebParam(name = "DiscResult", targetNamespace = "")
        ResultType discResult,
        @WebParam(name = "Attempt", targetNamespace = "")
        int attempt,
        @WebParam(name = "AthleteTeamIDret", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Integer> athleteTeamIDret,
        @WebParam(name = "NotAParticipantWarning", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Boolean> notAParticipantWarning,
        @WebParam(name = "ResultID", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<Integer> resultID)
        throws ApException
    ;

    // Unlike addClub and addSquad, this takes no competition ID. ageClassID is primitive and
    // always sent, while billingClubID may be null.
    @WebResult(name = "Team", targetNamespace = "")
    @RequestWrapper(localName = "addTeam", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddTeam")
    @ResponseWrapper(localName = "addTeamResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddTeamResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addTeam")
    public TeamType addTeam(
        @WebParam(name = "TeamInfo", targetNamespace = "")
        TeamInfoDataType teamInfo,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        int ageClassID,
        @WebParam(name = "BillingClubID", targetNamespace = "")
        Integer billingClubID)
        throws ApException
    ;

    // Of the eleven parameters, only athleteID, allowReassignBibs and forceRemoveBibs are
    // primitives that are always transmitted. Every other parameter, including athleteInfo, may be
    // null. Team and club each have their own pair of parameters here: a Remove flag and an ID.
    @RequestWrapper(localName = "modifyAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAthlete")
    @ResponseWrapper(localName = "modifyAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAthleteResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyAthlete")
    public void modifyAthlete(
        @WebParam(name = "AthleteID", targetNamespace = "")
        int athleteID,
        @WebParam(name = "AthleteInfo", targetNamespace = "")
        AthleteInfoDataType athleteInfo,
        @WebParam(name = "RemoveTeam", targetNamespace = "")
        Boolean removeTeam,
        @WebParam(name = "TeamID", targetNamespace = "")
        Integer teamID,
        @WebParam(name = "AllowReassignBibs", targetNamespace = "")
        boolean allowReassignBibs,
        @WebParam(name = "ForceRemoveBibs", targetNamespace = "")
        boolean forceRemoveBibs,
        @WebParam(name = "ForceAmbiguousBibs", targetNamespace = "")
        Boolean forceAmbiguousBibs,
        @WebParam(name = "ForceAmbiguousBibTeam", targetNamespace = "")
        Boolean forceAmbiguousBibTeam,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults,
        @WebParam(name = "RemoveClub", targetNamespace = "")
        Boolean removeClub,
        @WebParam(name = "ClubID", targetNamespace = "")
        Integer clubID)
        throws ApException
    ;

    // The created athlete comes back from the Athlete element. teamId and clubID may be null,
    // while competitionID and allowReassignBibs are always sent. Wire names differ in case between
    // operations (TeamId here, TeamID in modifyAthlete), so take element names from each
    // annotation rather than from a similar method.
    @WebResult(name = "Athlete", targetNamespace = "")
    @RequestWrapper(localName = "addAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddAthlete")
    @ResponseWrapper(localName = "addAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddAthleteResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addAthlete")
    public AthleteType addAthlete(
        @WebParam(name = "AthleteInfo", targetNamespace = "")
        AthleteInfoDataType athleteInfo,
        @WebParam(name = "TeamId", targetNamespace = "")
        Integer teamId,
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID,
        @WebParam(name = "AllowReassignBibs", targetNamespace = "")
        boolean allowReassignBibs,
        @WebParam(name = "ClubID", targetNamespace = "")
        Integer clubID)
        throws ApException
    ;

    // The age-class element is spelled ageClassID here, unlike AgeClassID in addTeam and addSquad.
    // teamID is the only primitive, so every other parameter may be null.
    @RequestWrapper(localName = "modifyTeam", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyTeam")
    @ResponseWrapper(localName = "modifyTeamResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyTeamResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyTeam")
    public void modifyTeam(
        @WebParam(name = "TeamID", targetNamespace = "")
        int teamID,
        @WebParam(name = "TeamInfo", targetNamespace = "")
        TeamInfoDataType teamInfo,
        @WebParam(name = "ageClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "forceAgeClass", targetNamespace = "")
        Boolean forceAgeClass,
        @WebParam(name = "RemoveBillingClub", targetNamespace = "")
        Boolean removeBillingClub,
        @WebParam(name = "BillingClubID", targetNamespace = "")
        Integer billingClubID)
        throws ApException
    ;

    // All four parameters are primitive ints, so each is always sent. A caller cannot leave
    // startRank or offset out and can only pass 0 for them.
    @RequestWrapper(localName = "shiftRanking", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ShiftRanking")
    @ResponseWrapper(localName = "shiftRankingResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ShiftRankingResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/shiftRanking")
    public void shiftRanking(
        @WebParam(name = "DisciplineID", targetNamespace = "")
        int disciplineID,
        @WebParam(name = "Attempt", targetNamespace = "")
        int attempt,
        @WebParam(name = "StartRank", targetNamespace = "")
        int startRank,
        @WebParam(name = "Offset", targetNamespace = "")
        int offset)
        throws ApException
    ;

    // Only athleteID must be given. bib and the three force flags are boxed and may each be null.
    @RequestWrapper(localName = "setBibToAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetBibToAthlete")
    @ResponseWrapper(localName = "setBibToAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetBibToAthleteResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setBibToAthlete")
    public void setBibToAthlete(
        @WebParam(name = "AthleteID", targetNamespace = "")
        int athleteID,
        @WebParam(name = "Bib", targetNamespace = "")
        Integer bib,
        @WebParam(name = "forceOverride", targetNamespace = "")
        Boolean forceOverride,
        @WebParam(name = "forceReassignment", targetNamespace = "")
        Boolean forceReassignment,
        @WebParam(name = "forceResultRemove", targetNamespace = "")
        Boolean forceResultRemove)
        throws ApException
    ;

    // Four boolean flags here are primitives that are always sent as true or false, while
    // forceRemoveAssignedResults stays boxed. As in addSquad, assignedTeamIDs becomes one element
    // per list entry.
    @RequestWrapper(localName = "modifySquad", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifySquad")
    @ResponseWrapper(localName = "modifySquadResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifySquadResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifySquad")
    public void modifySquad(
        @WebParam(name = "SquadID", targetNamespace = "")
        int squadID,
        @WebParam(name = "SquadInfo", targetNamespace = "")
        SquadInfoDataType squadInfo,
        @WebParam(name = "AgeClassID", targetNamespace = "")
        Integer ageClassID,
        @WebParam(name = "AssignedTeamIDs", targetNamespace = "")
        List<Integer> assignedTeamIDs,
        @WebParam(name = "forceTeamReassignment", targetNamespace = "")
        boolean forceTeamReassignment,
        @WebParam(name = "forceAgeClassDisc", targetNamespace = "")
        boolean forceAgeClassDisc,
        @WebParam(name = "forceAgeClassTeam", targetNamespace = "")
        boolean forceAgeClassTeam,
        @WebParam(name = "forceOrderIndex", targetNamespace = "")
        boolean forceOrderIndex,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults)
        throws ApException
    ;

    // Takes the same ClubInfoDataType payload as addClub, but addresses an existing club by clubID
    // and returns nothing.
    @RequestWrapper(localName = "modifyClub", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyClub")
    @ResponseWrapper(localName = "modifyClubResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyClubResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyClub")
    public void modifyClub(
        @WebParam(name = "ClubID", targetNamespace = "")
        int clubID,
        @WebParam(name = "ClubInfo", targetNamespace = "")
        ClubInfoDataType clubInfo)
        throws ApException
    ;

    // The result is read from the Range element of the response. count is a primitive int, so a
    // value of 0 is sent as a real value and is not left out.
    @WebResult(name = "Range", targetNamespace = "")
    @RequestWrapper(localName = "allocateBlancAthleteBarcode", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AllocateBlancAthleteBarcode")
    @ResponseWrapper(localName = "allocateBlancAthleteBarcodeResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AllocateBlancAthleteBarcodeResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/allocateBlancAthleteBarcode")
    public IntegerRangeType allocateBlancAthleteBarcode(
        @WebParam(name = "CompetitionID", targetNamespace = "")
        int competitionID,
        @WebParam(name = "Count", targetNamespace = "")
        int count)
        throws ApException
    ;

    // The only parameter is a list, sent as repeated athleteIds elements, so an empty list
    // produces a request wrapper with no children.
    @RequestWrapper(localName = "flipAthleteNames", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.FlipAthleteNames")
    @ResponseWrapper(localName = "flipAthleteNamesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.FlipAthleteNamesResponse")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/flipAthleteNames")
    public void flipAthleteNames(
        @WebParam(name = "athleteIds", targetNamespace = "")
        List<Integer> athleteIds)
        throws ApException
    ;

}
