/*
 * Request payload for getTeams with four optional Integer filters, written as CompetitionID,
 * AgeClassID, SquadID and ClubID in the order propOrder gives.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionID",
    "ageClassID",
    "squadID",
    "clubID"
})
@XmlRootElement(name = "getTeams")
public class GetTeams {

    // Each filter is a wrapper Integer. A null value leaves its element out of the marshalled XML,
    // while a value of 0 is still written as an element and so differs from leaving the filter
    // unset.
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    @XmlElement(name = "SquadID")
    protected Integer squadID;
    @XmlElement(name = "ClubID")
    protected Integer clubID;

    public Integer getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

    public Integer getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    public Integer getSquadID() {
        return squadID;
    }

    public void setSquadID(Integer value) {
        this.squadID = value;
    }

    public Integer getClubID() {
        return clubID;
    }

    public void setClubID(Integer value) {
        this.clubID = value;
    }

}
