/*
 * Request root element removeCompetition carrying the single ID of the competition it targets.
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
@XmlRootElement(name = "removeCompetition")
public class RemoveCompetition {

    // Being a primitive int, the CompetitionID element is emitted even when unset, then holding 0,
    // and an absent element likewise leaves 0 after unmarshal.
    @XmlElement(name = "CompetitionID")
    protected int competitionID;

    /**
     * ruft den Wert der competitionID-Eigenschaft ab.
     */
    public int getCompetitionID() {
        return competitionID;
    }

    /**
     * legt den Wert der competitionID-Eigenschaft fest.
     */
    public void setCompetitionID(int value) {
        this.competitionID = value;
    }

}
