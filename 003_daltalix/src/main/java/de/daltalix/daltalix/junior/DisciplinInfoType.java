package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplinInfoType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplinInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ResultAssignment" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ResultTableType" type="{http://www.daltalix.de/DaltaLix/Junior/}ResultTableType"/&gt;
 *         &lt;element name="AgeClassID" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="SquadAssignment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="maxParticipantsPerHeat" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="resultPerRowConstraint" type="{http://www.daltalix.de/DaltaLix/Junior/}IntegerConstraints" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinInfoType", propOrder = {
    "name",
    "resultAssignment",
    "resultTableType",
    "ageClassID",
    "squadAssignment",
    "maxParticipantsPerHeat",
    "resultPerRowConstraint",
    "externalCompetitionSystemId",
    "ageClassSortIndex",
    "participantsPerStarter",
    "teamParticipantsConstraints",
    "maleParticipantsPerStarter",
    "femaleParticipantsPerStarter"
})
@XmlSeeAlso({
    // Listing the subclass here puts it into any JAXBContext built from this class. An element
    // carrying xsi:type="DisciplinType" then unmarshals as DisciplinType instead of being cut down
    // to this base type.
    DisciplinType.class
})
public class DisciplinInfoType {

    // With FIELD access JAXB reads and writes these fields directly and ignores the getters and
    // setters. The XML element order is the propOrder list above, and every mapped field must
    // appear in it or creating the context fails. required = true only shapes schema generation:
    // unmarshalling without schema validation still leaves name null when the element is missing.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // @XmlSchemaType marks the enum as an xs:string in the schema, so it travels as a text value
    // and not as a nested element.
    @XmlElement(name = "ResultAssignment", required = true)
    @XmlSchemaType(name = "string")
    protected ResultAssignmentType resultAssignment;
    @XmlElement(name = "ResultTableType", required = true)
    protected ResultTableType resultTableType;
    // A wrapper Integer rather than int, so an absent element stays null and a null value is left
    // out when marshalling instead of being written as 0.
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    @XmlElement(name = "SquadAssignment")
    @XmlSchemaType(name = "string")
    protected SquadAssignmentType squadAssignment;
    // There is no @XmlElement here, so the element name defaults to the field name with its
    // lower-case first letter, as in the schema's maxParticipantsPerHeat. Renaming the field
    // renames the element.
    protected Integer maxParticipantsPerHeat;
    protected IntegerConstraints resultPerRowConstraint;
    // From here on the element names start upper-case, while the two fields above start
    // lower-case. XML names are matched case-sensitively, so each name must stay exactly as
    // written.
    @XmlElement(name = "ExternalCompetitionSystemId")
    protected String externalCompetitionSystemId;
    @XmlElement(name = "AgeClassSortIndex")
    protected Integer ageClassSortIndex;
    @XmlElement(name = "ParticipantsPerStarter")
    protected Integer participantsPerStarter;
    @XmlElement(name = "TeamParticipantsConstraints")
    protected IntegerConstraints teamParticipantsConstraints;
    // The male and female counts are ranges (IntegerConstraints), not single numbers like
    // participantsPerStarter.
    @XmlElement(name = "MaleParticipantsPerStarter")
    protected IntegerConstraints maleParticipantsPerStarter;
    @XmlElement(name = "FemaleParticipantsPerStarter")
    protected IntegerConstraints femaleParticipantsPerStarter;

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der resultAssignment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ResultAssignmentType }
     *     
     */
    public ResultAssignmentType getResultAssignment() {
        return resultAssignment;
    }

    /**
     * Legt den Wert der resultAssignment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultAssignmentType }
     *     
     */
    public void setResultAssignment(ResultAssignmentType value) {
        this.resultAssignment = value;
    }

    /**
     * Ruft den Wert der resultTableType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ResultTableType }
     *     
     */
    public ResultTableType getResultTableType() {
        return resultTableType;
    }

    /**
     * Legt den Wert der resultTableType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultTableType }
     *     
     */
    public void setResultTableType(ResultTableType value) {
        this.resultTableType = value;
    }

    /**
     * Ruft den Wert der ageClassID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAgeClassID() {
        return ageClassID;
    }

    /**
     * Legt den Wert der ageClassID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    /**
     * Ruft den Wert der squadAssignment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SquadAssignmentType }
     *     
     */
    public SquadAssignmentType getSquadAssignment() {
        return squadAssignment;
    }

    /**
     * Legt den Wert der squadAssignment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SquadAssignmentType }
     *     
     */
    public void setSquadAssignment(SquadAssignmentType value) {
        this.squadAssignment = value;
    }

    /**
     * Ruft den Wert der maxParticipantsPerHeat-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxParticipantsPerHeat() {
        return maxParticipantsPerHeat;
    }

    /**
     * Legt den Wert der maxParticipantsPerHeat-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxParticipantsPerHeat(Integer value) {
        this.maxParticipantsPerHeat = value;
    }

    /**
     * Ruft den Wert der resultPerRowConstraint-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link IntegerConstraints }
     *     
     */
    public IntegerConstraints getResultPerRowConstraint() {
        return resultPerRowConstraint;
    }

    /**
     * Legt den Wert der resultPerRowConstraint-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link IntegerConstraints }
     *     
     */
    public void setResultPerRowConstraint(IntegerConstraints value) {
        this.resultPerRowConstraint = value;
    }

    public String getExternalCompetitionSystemId() {
        return externalCompetitionSystemId;
    }

    public void setExternalCompetitionSystemId(String value) {
        this.externalCompetitionSystemId = value;
    }

    public Integer getAgeClassSortIndex() {
        return ageClassSortIndex;
    }

    public void setAgeClassSortIndex(Integer value) {
        this.ageClassSortIndex = value;
    }

    public Integer getParticipantsPerStarter() {
        return participantsPerStarter;
    }

    public void setParticipantsPerStarter(Integer value) {
        this.participantsPerStarter = value;
    }

    public IntegerConstraints getTeamParticipantsConstraints() {
        return teamParticipantsConstraints;
    }

    public void setTeamParticipantsConstraints(IntegerConstraints value) {
        this.teamParticipantsConstraints = value;
    }

    public IntegerConstraints getMaleParticipantsPerStarter() {
        return maleParticipantsPerStarter;
    }

    public void setMaleParticipantsPerStarter(IntegerConstraints value) {
        this.maleParticipantsPerStarter = value;
    }

    public IntegerConstraints getFemaleParticipantsPerStarter() {
        return femaleParticipantsPerStarter;
    }

    public void setFemaleParticipantsPerStarter(IntegerConstraints value) {
        this.femaleParticipantsPerStarter = value;
    }

}
