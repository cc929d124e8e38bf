/*
 * Request for getCups with one optional CompetitionID element.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionID"
})
@XmlRootElement(name = "getCups")
public class GetCups {

    // Nullable, so leaving it unset omits the CompetitionID element entirely instead of sending 0.
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;

    public Integer getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

}
