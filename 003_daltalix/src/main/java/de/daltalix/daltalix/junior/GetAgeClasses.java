/*
 * Request wrapper for getAgeClasses, holding the optional CompetitionID and CupID filters, which
 * are written in that order.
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
    "cupID"
})
@XmlRootElement(name = "getAgeClasses")
public class GetAgeClasses {

    // Boxed Integers: leaving one null omits its element from the request instead of sending 0.
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;
    @XmlElement(name = "CupID")
    protected Integer cupID;

    public Integer getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

    public Integer getCupID() {
        return cupID;
    }

    public void setCupID(Integer value) {
        this.cupID = value;
    }

}
