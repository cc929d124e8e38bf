/*
 * Request payload for modifySquad: the ID of the squad to change, optional new squad data and age
 * class, a list of team IDs to assign, and five force flags. Elements go out in propOrder
 * sequence, SquadID first and forceRemoveAssignedResults last. XmlElement renames the capitalized
 * fields, while the flags keep their Java field names as element names.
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
    "squadID",
    "squadInfo",
    "ageClassID",
    "assignedTeamIDs",
    "forceTeamReassignment",
    "forceAgeClassDisc",
    "forceAgeClassTeam",
    "forceOrderIndex",
    "forceRemoveAssignedResults"
})
@XmlRootElement(name = "modifySquad")
public class ModifySquad {

    @XmlElement(name = "SquadID")
    protected int squadID;
    @XmlElement(name = "SquadInfo")
    protected SquadInfoDataType squadInfo;
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    // Each Integer in the list is written as its own AssignedTeamIDs element.
    @XmlElement(name = "AssignedTeamIDs")
    protected List<Integer> assignedTeamIDs;
    // These four flags are primitive booleans that default to false and are always sent. Leaving
    // one unset therefore sends false rather than omitting the element.
    protected boolean forceTeamReassignment;
    protected boolean forceAgeClassDisc;
    protected boolean forceAgeClassTeam;
    protected boolean forceOrderIndex;
    // Wrapper Boolean, so unlike the four flags above it may be null, and its element is then left
    // out of the XML.
    protected Boolean forceRemoveAssignedResults;

    public int getSquadID() {
        return squadID;
    }

    public void setSquadID(int value) {
        this.squadID = value;
    }

    public SquadInfoDataType getSquadInfo() {
        return squadInfo;
    }

    public void setSquadInfo(SquadInfoDataType value) {
        this.squadInfo = value;
    }

    public Integer getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    // Creates the list on first use. Add IDs to the returned list, because there is no setter.
    public List<Integer> getAssignedTeamIDs() {
        if (assignedTeamIDs == null) {
            assignedTeamIDs = new ArrayList<Integer>();
        }
        return this.assignedTeamIDs;
    }

    public boolean isForceTeamReassignment() {
        return forceTeamReassignment;
    }

    public void setForceTeamReassignment(boolean value) {
        this.forceTeamReassignment = value;
    }

    public boolean isForceAgeClassDisc() {
        return forceAgeClassDisc;
    }

    public void setForceAgeClassDisc(boolean value) {
        this.forceAgeClassDisc = value;
    }

    public boolean isForceAgeClassTeam() {
        return forceAgeClassTeam;
    }

    public void setForceAgeClassTeam(boolean value) {
        this.forceAgeClassTeam = value;
    }

    public boolean isForceOrderIndex() {
        return forceOrderIndex;
    }

    public void setForceOrderIndex(boolean value) {
        this.forceOrderIndex = value;
    }

    // Returns the wrapper as it is, so callers must handle null before unboxing.
    public Boolean isForceRemoveAssignedResults() {
        return forceRemoveAssignedResults;
    }

    public void setForceRemoveAssignedResults(Boolean value) {
        this.forceRemoveAssignedResults = value;
    }

}
