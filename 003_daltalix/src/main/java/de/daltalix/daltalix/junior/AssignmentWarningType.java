package de.daltalix.daltalix.junior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Warnings occurring during an assignment.
 *             
 * 
 * <p>Java class for AssignmentWarningType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssignmentWarningType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="warningType" type="{urn:daltalix.de:Schema:Junior}AssignmentWarningTypeType"/>
 *         &lt;element name="athlete" type="{urn:daltalix.de:Schema:Junior}AthleteType" minOccurs="0"/>
 *         &lt;element name="discipline" type="{urn:daltalix.de:Schema:Junior}DisciplinType" minOccurs="0"/>
 *         &lt;element name="subTeamIndex" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignmentWarningType", propOrder = {
    "warningType",
    "athlete",
    "discipline",
    "subTeamIndex"
})
public class AssignmentWarningType {

    // Required; written as the constant name. The setter accepts null, which drops the element
    // from the output.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected AssignmentWarningTypeType warningType;
    // athlete, discipline and subTeamIndex are all optional. Any of them may be null, so readers
    // must check each one.
    protected AthleteType athlete;
    protected DisciplinType discipline;
    // The schema declares positiveInteger, yet BigInteger allows 0 and negatives and the setter
    // does not check. SubTeamIndex in AssignAthleteToHeat is plain xs:integer, so the two fields
    // do not share the same range.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger subTeamIndex;

    /**
     * Gets the value of the warningType property.
     * 
     * @return
     *     possible object is
     *     {@link AssignmentWarningTypeType }
     *     
     */
    public AssignmentWarningTypeType getWarningType() {
        // Non-null after reading a schema-valid document, but may still be null on an object built
        // in code without setWarningType.
        return warningType;
    }

    /**
     * Sets the value of the warningType property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssignmentWarningTypeType }
     *     
     */
    public void setWarningType(AssignmentWarningTypeType value) {
        this.warningType = value;
    }

    /**
     * Gets the value of the athlete property.
     * 
     * @return
     *     possible object is
     *     {@link AthleteType }
     *     
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * Sets the value of the athlete property.
     * 
     * @param value
     *     allowed object is
     *     {@link AthleteType }
     *     
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the discipline property.
     * 
     * @return
     *     possible object is
     *     {@link DisciplinType }
     *     
     */
    public DisciplinType getDiscipline() {
        return discipline;
    }

    /**
     * Sets the value of the discipline property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisciplinType }
     *     
     */
    public void setDiscipline(DisciplinType value) {
        this.discipline = value;
    }

    /**
     * Gets the value of the subTeamIndex property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSubTeamIndex() {
        return subTeamIndex;
    }

    /**
     * Sets the value of the subTeamIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSubTeamIndex(BigInteger value) {
        this.subTeamIndex = value;
    }

}
