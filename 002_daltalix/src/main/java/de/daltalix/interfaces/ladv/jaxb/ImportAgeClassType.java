package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportAgeClassType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImportAgeClassType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}ageClass"/>
 *         &lt;element name="team" type="{}ImportTeamType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportAgeClassType", propOrder = {
        "ageClass",
        "team"
})
public class ImportAgeClassType {

    // The age class definition is a nested element, and its teams follow it in the order listed.
    @XmlElement(required = true)
    protected AgeClassType ageClass;
    // Teams keep document order. When there are no team elements, this stays null until getTeam is
    // called.
    protected List<ImportTeamType> team;

    /**
     * Gets the value of the ageClass property.
     * 
     * @return
     *         possible object is
     *         {@link AgeClassType }
     * 
     */
    public AgeClassType getAgeClass() {
        return ageClass;
    }

    /**
     * Sets the value of the ageClass property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link AgeClassType }
     * 
     */
    public void setAgeClass(AgeClassType value) {
        this.ageClass = value;
    }

    /**
     * Gets the value of the team property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the team property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTeam().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ImportTeamType }
     * 
     * 
     */
    public List<ImportTeamType> getTeam() {
        // The list is created on the first call and kept, so getTeam never returns null. An age
        // class with no teams yields an empty list rather than null.
        if (team == null) {
            team = new ArrayList<ImportTeamType>();
        }
        return this.team;
    }

}
