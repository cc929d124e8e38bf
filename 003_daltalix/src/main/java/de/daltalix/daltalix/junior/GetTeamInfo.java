/*
 * Request payload for getTeamInfo that maps three optional Integer lookup values to the elements
 * TeamID, CompetitionID and Barcode, in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "teamID",
    "competitionID",
    "barcode"
})
@XmlRootElement(name = "getTeamInfo")
public class GetTeamInfo {

    // Wrapper Integer rather than int, so an unset value stays null and its element is left out of
    // the XML instead of being sent as 0. The other two fields behave the same.
    @XmlElement(name = "TeamID")
    protected Integer teamID;
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;
    @XmlElement(name = "Barcode")
    protected Integer barcode;

    public Integer getTeamID() {
        return teamID;
    }

    public void setTeamID(Integer value) {
        this.teamID = value;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

    public Integer getBarcode() {
        return barcode;
    }

    public void setBarcode(Integer value) {
        this.barcode = value;
    }

}
