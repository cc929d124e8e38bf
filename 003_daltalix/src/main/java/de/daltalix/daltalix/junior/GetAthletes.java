/*
 * Carries the parameters of a getAthletes XML request as seven optional integer elements. JAXB
 * reads and writes these straight from the fields and emits them in the propOrder sequence, with
 * CompetitionID first and Bib last.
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
    "teamID",
    "clubID",
    "ageClassID",
    "squadID",
    "disciplinID",
    "bib"
})
@XmlRootElement(name = "getAthletes")
public class GetAthletes {

    // Every field here is a nullable Integer. A filter left unset stays null and is omitted from
    // the marshalled XML instead of being sent as 0.
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;
    @XmlElement(name = "TeamID")
    protected Integer teamID;
    @XmlElement(name = "ClubID")
    protected Integer clubID;
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    @XmlElement(name = "SquadID")
    protected Integer squadID;
    @XmlElement(name = "DisciplinID")
    protected Integer disciplinID;
    @XmlElement(name = "Bib")
    protected Integer bib;

    public Integer getCompetitionID() {
        return competitionID;
    }

    // Each setter accepts null, which clears that filter so its element is dropped again on the
    // next marshal.
    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

    public Integer getTeamID() {
        return teamID;
    }

    public void setTeamID(Integer value) {
        this.teamID = value;
    }

    public Integer getClubID() {
        return clubID;
    }

    public void setClubID(Integer value) {
        this.clubID = value;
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

    public Integer getDisciplinID() {
        return disciplinID;
    }

    public void setDisciplinID(Integer value) {
        this.disciplinID = value;
    }

    public Integer getBib() {
        return bib;
    }

    public void setBib(Integer value) {
        this.bib = value;
    }

}
