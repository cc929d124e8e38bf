/*
 * Declares the SOAP operations of the discipline setup endpoint as a JAX-WS service endpoint
 * interface, and DisciplinSetupService.getDSSSOAP returns a proxy for it. Each call is marshalled
 * into the request wrapper class named in @RequestWrapper and sent with the SOAPAction given in
 * @WebMethod. The reply is unmarshalled from the @ResponseWrapper class. Server faults reach the
 * caller as ApException. The operations are independent, and the interface imposes no call order.
 */
package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "DisciplinSetupPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface DisciplinSetupPortType {

    // @WebParam names with an empty namespace become unqualified child elements of the wrapper.
    // Renaming a Java parameter is harmless, but changing a name attribute changes the wire
    // format. The int IDs are always sent. The boxed BigInteger, Integer and Boolean arguments can
    // be passed as null.
    @RequestWrapper(localName = "assignAthleteToHeat", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignAthleteToHeat")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignAthleteToHeat")
    @ResponseWrapper(localName = "assignAthleteToHeatResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignAthleteToHeatResponse")
    public void assignAthleteToHeat(
        @WebParam(name = "AthleteOrTeamID", targetNamespace = "")
        int athleteOrTeamID,
        @WebParam(name = "SubTeamIndex", targetNamespace = "")
        BigInteger subTeamIndex,
        @WebParam(name = "DisciplinID", targetNamespace = "")
        int disciplinID,
        @WebParam(name = "HeatNo", targetNamespace = "")
        Integer heatNo,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults
    ) throws ApException;

    // The boolean result is read from the MovedOtherAthletes element of the response wrapper. Each
    // PosAssignmentsType in the list goes out as one Assignments element.
    @RequestWrapper(localName = "setPosition", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetPosition")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setPosition")
    @WebResult(name = "MovedOtherAthletes", targetNamespace = "")
    @ResponseWrapper(localName = "setPositionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetPositionResponse")
    public boolean setPosition(
        @WebParam(name = "DisciplinID", targetNamespace = "")
        int disciplinID,
        @WebParam(name = "Assignments", targetNamespace = "")
        List<PosAssignmentsType> assignments,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults
    ) throws ApException;

    // The squad IDs travel as a list of boxed integers. Both flags are boxed and may be null,
    // unlike the int discipline ID.
    @RequestWrapper(localName = "assignSquadsToDisc", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignSquadsToDisc")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignSquadsToDisc")
    @ResponseWrapper(localName = "assignSquadsToDiscResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignSquadsToDiscResponse")
    public void assignSquadsToDisc(
        @WebParam(name = "Assignment", targetNamespace = "")
        AssignmentType assignment,
        @WebParam(name = "DisciplinID", targetNamespace = "")
        int disciplinID,
        @WebParam(name = "SquadIDs", targetNamespace = "")
        List<Integer> squadIDs,
        @WebParam(name = "forceAgeClass", targetNamespace = "")
        Boolean forceAgeClass,
        @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
        Boolean forceRemoveAssignedResults
    ) throws ApException;

    // These element names are lower-case (disciplinID, lock), unlike those of most other
    // operations, so the name attributes must be kept exactly as written.
    @RequestWrapper(localName = "setParticipantListLock", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantListLock")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setParticipantListLock")
    @ResponseWrapper(localName = "setParticipantListLockResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantListLockResponse")
    public void setParticipantListLock(
        @WebParam(name = "disciplinID", targetNamespace = "")
        int disciplinID,
        @WebParam(name = "lock", targetNamespace = "")
        LockType lock
    ) throws ApException;

    // Returns nothing on success. A rejection arrives as ApException for the whole call, not per
    // starter entry.
    @RequestWrapper(localName = "setParticipantInformation", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantInformation")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setParticipantInformation")
    @ResponseWrapper(localName = "setParticipantInformationResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantInformationResponse")
    public void setParticipantInformation(
        @WebParam(name = "DisciplineId", targetNamespace = "")
        int disciplineId,
        @WebParam(name = "StarterInformation", targetNamespace = "")
        List<StarterInformationType> starterInformation
    ) throws ApException;

    // The changed flag is a primitive and is always sent. The interface itself does not reject an
    // empty list of discipline IDs.
    @RequestWrapper(localName = "setChangedSinceAutodistribution", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetChangedSinceAutodistribution")
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setChangedSinceAutodistribution")
    @ResponseWrapper(localName = "setChangedSinceAutodistributionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetChangedSinceAutodistributionResponse")
    public void setChangedSinceAutodistribution(
        @WebParam(name = "disciplineIds", targetNamespace = "")
        List<Integer> disciplineIds,
        @WebParam(name = "changed", targetNamespace = "")
        boolean changed
    ) throws ApException;
}
