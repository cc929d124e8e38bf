/*
 * Response wrapper for getAgeClassInfo. The JAX-WS runtime copies its AgeClass and Competition
 * elements into the two OUT Holders of DataRetrievalPortType.getAgeClassInfo.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageClass",
    "competition"
})
@XmlRootElement(name = "getAgeClassInfoResponse")
public class GetAgeClassInfoResponse {

    // Either field stays null when the reply lacks that element, so the matching Holder value can
    // be null too.
    @XmlElement(name = "AgeClass")
    protected AgeClassType ageClass;
    @XmlElement(name = "Competition")
    protected CompetitionType competition;

    public AgeClassType getAgeClass() {
        return ageClass;
    }

    public void setAgeClass(AgeClassType value) {
        this.ageClass = value;
    }

    public CompetitionType getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

}
