/*
 * Request payload for modifyTeam: the team ID, optional new team data, an optional age class with
 * a force flag, and billing club options, written in propOrder sequence.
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
    "teamInfo",
    "ageClassID",
    "forceAgeClass",
    "removeBillingClub",
    "billingClubID"
})
@XmlRootElement(name = "modifyTeam")
public class ModifyTeam {

    // Primitive int, so it is always sent, as 0 if never set.
    @XmlElement(name = "TeamID")
    protected int teamID;
    @XmlElement(name = "TeamInfo")
    protected TeamInfoDataType teamInfo;
    // These two fields carry no XmlElement, so their elements are named ageClassID and
    // forceAgeClass, unlike the capitalized names of the other fields.
    protected Integer ageClassID;
    protected Boolean forceAgeClass;
    // Both billing fields are wrappers, so null leaves the element out. Callers that unbox
    // isRemoveBillingClub or isForceAgeClass must handle null first.
    @XmlElement(name = "RemoveBillingClub")
    protected Boolean removeBillingClub;
    @XmlElement(name = "BillingClubID")
    protected Integer billingClubID;

    public int getTeamID() {
        return teamID;
    }

    public void setTeamID(int value) {
        this.teamID = value;
    }

    public TeamInfoDataType getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfoDataType value) {
        this.teamInfo = value;
    }

    public Integer getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    public Boolean isForceAgeClass() {
        return forceAgeClass;
    }

    public void setForceAgeClass(Boolean value) {
        this.forceAgeClass = value;
    }

    public Boolean isRemoveBillingClub() {
        return removeBillingClub;
    }

    public void setRemoveBillingClub(Boolean value) {
        this.removeBillingClub = value;
    }

    public Integer getBillingClubID() {
        return billingClubID;
    }

    public void setBillingClubID(Integer value) {
        this.billingClubID = value;
    }

}
