/*
 * Request for getCupAthletes that names one cup and optionally narrows the result by age class and
 * team. JAXB writes the three elements in propOrder.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cupID",
    "ageClassID",
    "teamID"
})
@XmlRootElement(name = "getCupAthletes")
public class GetCupAthletes {

    // A primitive int, so CupID is always written. If it is never set, it goes out as 0 rather
    // than being omitted.
    @XmlElement(name = "CupID")
    protected int cupID;
    // Optional filter: left null, the AgeClassID element is omitted from the request.
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    // Optional like AgeClassID. Null means no TeamID element is sent.
    @XmlElement(name = "TeamID")
    protected Integer teamID;

    public int getCupID() {
        return cupID;
    }

    public void setCupID(int value) {
        this.cupID = value;
    }

    public Integer getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    public Integer getTeamID() {
        return teamID;
    }

    public void setTeamID(Integer value) {
        this.teamID = value;
    }

}
