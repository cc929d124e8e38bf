/*
 * Maps the getFinisherTeamsResponse root element: a list of CupTeamType entries plus two optional
 * Boolean flags, PendingAgeClasses and PendingTeams.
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
 * propOrder writes the Teams elements first, followed by the two flags in the order listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "teams",
    "pendingAgeClasses",
    "pendingTeams"
})
@XmlRootElement(name = "getFinisherTeamsResponse")
public class GetFinisherTeamsResponse {

    @XmlElement(name = "Teams")
    protected List<CupTeamType> teams;
    @XmlElement(name = "PendingAgeClasses")
    protected Boolean pendingAgeClasses;
    @XmlElement(name = "PendingTeams")
    protected Boolean pendingTeams;

    // Creates the teams list on demand and returns it live. Callers add entries to it, since no
    // setter exists.
    public List<CupTeamType> getTeams() {
        if (teams == null) {
            teams = new ArrayList<CupTeamType>();
        }
        return this.teams;
    }

    // Returns a nullable Boolean. A missing PendingAgeClasses element gives null, and unboxing
    // that throws a NullPointerException.
    public Boolean isPendingAgeClasses() {
        return pendingAgeClasses;
    }

    public void setPendingAgeClasses(Boolean value) {
        this.pendingAgeClasses = value;
    }

    // Also returns null when the element is absent, so check before using it as a boolean.
    public Boolean isPendingTeams() {
        return pendingTeams;
    }

    public void setPendingTeams(Boolean value) {
        this.pendingTeams = value;
    }

}
