package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element modifyCompetition. propOrder writes CompetitionID before CompetitionInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionID",
    "competitionInfo"
})
@XmlRootElement(name = "modifyCompetition")
public class ModifyCompetition {

    // Primitive int: a missing CompetitionID reads as 0, the same as an explicit 0, and it is
    // always written.
    @XmlElement(name = "CompetitionID")
    protected int competitionID;
    // Required in the schema only. Null is accepted here and omitted when marshalling.
    @XmlElement(name = "CompetitionInfo", required = true)
    protected CompetitionInfoType competitionInfo;

    /**
     * Ruft den Wert der competitionID-Eigenschaft ab.
     * 
     */
    public int getCompetitionID() {
        return competitionID;
    }

    /**
     * Legt den Wert der competitionID-Eigenschaft fest.
     * 
     */
    public void setCompetitionID(int value) {
        this.competitionID = value;
    }

    /**
     * Ruft den Wert der competitionInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CompetitionInfoType }
     *     
     */
    public CompetitionInfoType getCompetitionInfo() {
        return competitionInfo;
    }

    /**
     * Legt den Wert der competitionInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CompetitionInfoType }
     *     
     */
    public void setCompetitionInfo(CompetitionInfoType value) {
        this.competitionInfo = value;
    }

}
