/*
 * Request for getTeamDisciplineParticipations carrying one TeamID element.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "teamID"
})
@XmlRootElement(name = "getTeamDisciplineParticipations")
public class GetTeamDisciplineParticipations {

    // A primitive int, so TeamID is always marshalled, as 0 when never set.
    @XmlElement(name = "TeamID")
    protected int teamID;

    public int getTeamID() {
        return teamID;
    }

    public void setTeamID(int value) {
        this.teamID = value;
    }

}
