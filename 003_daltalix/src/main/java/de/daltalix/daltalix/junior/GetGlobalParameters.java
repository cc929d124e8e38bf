/*
 * Request for getGlobalParameters carrying one competition identifier as the CompetitionId
 * element.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionId"
})
@XmlRootElement(name = "getGlobalParameters")
public class GetGlobalParameters {

    // A primitive int, so the element is always marshalled, as 0 if setCompetitionId was never
    // called.
    @XmlElement(name = "CompetitionId")
    protected int competitionId;

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int value) {
        this.competitionId = value;
    }

}
