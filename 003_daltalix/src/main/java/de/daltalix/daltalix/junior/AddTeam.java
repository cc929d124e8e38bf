/*
 * Request body for adding a team, written as an addTeam root element whose children always appear
 * in the order TeamInfo, AgeClassID, BillingClubID.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "teamInfo",
    "ageClassID",
    "billingClubID"
})
@XmlRootElement(name = "addTeam")
public class AddTeam {

    @XmlElement(name = "TeamInfo")
    protected TeamInfoDataType teamInfo;
    // A primitive int, so AgeClassID is always written and goes out as 0 when never set.
    @XmlElement(name = "AgeClassID")
    protected int ageClassID;
    // Nullable Integer, unlike AgeClassID, so a null billing club is simply left out of the XML.
    @XmlElement(name = "BillingClubID")
    protected Integer billingClubID;

    public TeamInfoDataType getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfoDataType value) {
        this.teamInfo = value;
    }

    public int getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(int value) {
        this.ageClassID = value;
    }

    public Integer getBillingClubID() {
        return billingClubID;
    }

    public void setBillingClubID(Integer value) {
        this.billingClubID = value;
    }

}
