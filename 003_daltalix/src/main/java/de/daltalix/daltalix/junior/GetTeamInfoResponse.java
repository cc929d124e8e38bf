/*
 * Reply to getTeamInfo holding one Team element and one Competition element, written in that
 * order. Either field stays null when its element is absent from the XML, and the getters then
 * return null without creating an object.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "team",
    "competition"
})
@XmlRootElement(name = "getTeamInfoResponse")
public class GetTeamInfoResponse {

    @XmlElement(name = "Team")
    protected TeamType team;
    @XmlElement(name = "Competition")
    protected CompetitionType competition;

    public TeamType getTeam() {
        return team;
    }

    public void setTeam(TeamType value) {
        this.team = value;
    }

    public CompetitionType getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

}
