package de.daltalix.daltalix.junior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input for AssignAthleteToHeat method.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AthleteOrTeamID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="SubTeamIndex" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="DisciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="HeatNo" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="forceRemoveAssignedResults" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "athleteOrTeamID",
    "subTeamIndex",
    "disciplinID",
    "heatNo",
    "forceRemoveAssignedResults"
})
@XmlRootElement(name = "assignAthleteToHeat")
public class AssignAthleteToHeat {

    // AthleteOrTeamID and DisciplinID are required ints. Because they are primitives, an absent
    // element leaves 0 instead of failing.
    @XmlElement(name = "AthleteOrTeamID")
    protected int athleteOrTeamID;
    // Optional; null means the element is left out. Declared as xs:integer, so unlike the
    // positiveInteger fields in the warning types it allows zero and negative values, and nothing
    // here checks the range.
    @XmlElement(name = "SubTeamIndex")
    protected BigInteger subTeamIndex;
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    // Optional; a null HeatNo is omitted on marshalling, which is distinct from sending heat 0.
    @XmlElement(name = "HeatNo")
    protected Integer heatNo;
    // No @XmlElement, so the element name is the field name exactly as written, matching the
    // schema's lower-case forceRemoveAssignedResults.
    protected Boolean forceRemoveAssignedResults;

    /**
     * Gets the value of the athleteOrTeamID property.
     * 
     */
    public int getAthleteOrTeamID() {
        return athleteOrTeamID;
    }

    /**
     * Sets the value of the athleteOrTeamID property.
     * 
     */
    public void setAthleteOrTeamID(int value) {
        this.athleteOrTeamID = value;
    }

    public BigInteger getSubTeamIndex() {
        return subTeamIndex;
    }

    public void setSubTeamIndex(BigInteger value) {
        this.subTeamIndex = value;
    }

    /**
     * Gets the value of the disciplinID property.
     * 
     */
    public int getDisciplinID() {
        return disciplinID;
    }

    /**
     * Sets the value of the disciplinID property.
     * 
     */
    public void setDisciplinID(int value) {
        this.disciplinID = value;
    }

    /**
     * Gets the value of the heatNo property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getHeatNo() {
        return heatNo;
    }

    /**
     * Sets the value of the heatNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHeatNo(Integer value) {
        this.heatNo = value;
    }

    /**
     * Gets the value of the forceRemoveAssignedResults property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceRemoveAssignedResults() {
        // Returns the Boolean wrapper, which is null when the element was absent; unboxing it
        // directly in a condition throws NullPointerException.
        return forceRemoveAssignedResults;
    }

    /**
     * Sets the value of the forceRemoveAssignedResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceRemoveAssignedResults(Boolean value) {
        this.forceRemoveAssignedResults = value;
    }

}
