package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompetitionListItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CompetitionListItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}competition"/>
 *         &lt;element name="competitionStatus" type="{}CompetitionStatusType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompetitionListItemType", propOrder = {
        "competition",
        "competitionStatus"
})
public class CompetitionListItemType {

    // Each item pairs a competition with its status. Both are marked required, but either may be
    // null after reading a document that omits it, since that flag is not checked without schema
    // validation.
    @XmlElement(required = true)
    protected CompetitionType competition;
    // The status is written as one of the strings created, participantsLocked or completed. Any
    // other text in the input does not map to a constant.
    @XmlElement(required = true)
    protected CompetitionStatusType competitionStatus;

    /**
     * Gets the value of the competition property.
     * 
     * @return
     *         possible object is
     *         {@link CompetitionType }
     * 
     */
    public CompetitionType getCompetition() {
        return competition;
    }

    /**
     * Sets the value of the competition property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link CompetitionType }
     * 
     */
    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

    /**
     * Gets the value of the competitionStatus property.
     * 
     * @return
     *         possible object is
     *         {@link CompetitionStatusType }
     * 
     */
    public CompetitionStatusType getCompetitionStatus() {
        return competitionStatus;
    }

    /**
     * Sets the value of the competitionStatus property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link CompetitionStatusType }
     * 
     */
    public void setCompetitionStatus(CompetitionStatusType value) {
        this.competitionStatus = value;
    }

}
