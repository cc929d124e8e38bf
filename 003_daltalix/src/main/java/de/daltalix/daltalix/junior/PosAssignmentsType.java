/*
 * Holds one position assignment as an XML complex type: an athlete or team ID, then an optional
 * new-position ID and an optional position index, marshalled in that element order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PosAssignmentsType", propOrder = {
        "athleteOrTeamID",
        "newPosAthleteOrTeamID",
        "positionIndex"
})
public class PosAssignmentsType {

    @XmlElement(name = "AthleteOrTeamID")
    protected int athleteOrTeamID;
    // Boxed Integer, unlike the int ID above, so the element can be missing: null here means it
    // was absent and it is left out when marshalled, whereas an unset int ID still appears as 0.
    @XmlElement(name = "NewPosAthleteOrTeamID")
    protected Integer newPosAthleteOrTeamID;
    @XmlElement(name = "PositionIndex")
    protected Integer positionIndex;

    public int getAthleteOrTeamID() {
        return athleteOrTeamID;
    }

    public void setAthleteOrTeamID(int value) {
        this.athleteOrTeamID = value;
    }

    public Integer getNewPosAthleteOrTeamID() {
        return newPosAthleteOrTeamID;
    }

    public void setNewPosAthleteOrTeamID(Integer value) {
        this.newPosAthleteOrTeamID = value;
    }

    public Integer getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(Integer value) {
        this.positionIndex = value;
    }

}
