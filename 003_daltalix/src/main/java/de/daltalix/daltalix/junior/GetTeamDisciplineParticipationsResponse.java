/*
 * Carries the reply to getTeamDisciplineParticipations as an XML root element holding two repeated
 * element lists, Participants first and TeamRegistration second as propOrder fixes. With field
 * access, JAXB fills the fields directly while unmarshalling, and the getters serve callers.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "participants",
    "teamRegistration"
})
@XmlRootElement(name = "getTeamDisciplineParticipationsResponse")
public class GetTeamDisciplineParticipationsResponse {

    @XmlElement(name = "Participants")
    protected List<ParticipantsType> participants;
    @XmlElement(name = "TeamRegistration")
    protected List<TeamRegistration> teamRegistration;

    // Creates the list on first call, so it never returns null. Callers add to the returned live
    // list because there is no setter; getTeamRegistration works the same way.
    public List<ParticipantsType> getParticipants() {
        if (participants == null) {
            participants = new ArrayList<ParticipantsType>();
        }
        return this.participants;
    }

    public List<TeamRegistration> getTeamRegistration() {
        if (teamRegistration == null) {
            teamRegistration = new ArrayList<TeamRegistration>();
        }
        return this.teamRegistration;
    }

}
