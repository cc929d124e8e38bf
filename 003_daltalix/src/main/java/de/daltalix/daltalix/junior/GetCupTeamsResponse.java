/*
 * Maps the getCupTeamsResponse root element, keeping CupTeamType entries in a completed list and a
 * pending list, each bound to its own repeated element.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes all CompletedCupTeams elements before the PendingCupTeams elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "completedCupTeams",
    "pendingCupTeams"
})
@XmlRootElement(name = "getCupTeamsResponse")
public class GetCupTeamsResponse {

    @XmlElement(name = "CompletedCupTeams")
    protected List<CupTeamType> completedCupTeams;
    @XmlElement(name = "PendingCupTeams")
    protected List<CupTeamType> pendingCupTeams;

    // Creates the completed list on first use and returns it live. Callers add to it, as there is
    // no setter.
    public List<CupTeamType> getCompletedCupTeams() {
        if (completedCupTeams == null) {
            completedCupTeams = new ArrayList<CupTeamType>();
        }
        return this.completedCupTeams;
    }

    // Lazy creation for the pending list as well, so both getters always return a non-null list.
    public List<CupTeamType> getPendingCupTeams() {
        if (pendingCupTeams == null) {
            pendingCupTeams = new ArrayList<CupTeamType>();
        }
        return this.pendingCupTeams;
    }

}
