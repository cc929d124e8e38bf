package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DisciplineId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="StarterInformation" type="StarterInformationType" maxOccurs="unbounded" minOccurs="0"/>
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
    "disciplineId",
    "starterInformation"
})
@XmlRootElement(name = "setParticipantInformation")
public class SetParticipantInformation {

    // This element is named DisciplineId, while other requests use DisciplinID or disciplinID.
    // Each wire name comes from its own annotation or field name, so copying a field between
    // classes can change the element name.
    @XmlElement(name = "DisciplineId")
    protected int disciplineId;
    // This list is optional and unbounded. Zero entries is valid and marshals to no
    // StarterInformation element.
    @XmlElement(name = "StarterInformation")
    protected List<StarterInformationType> starterInformation;

    /**
     * Gets the value of the disciplineId property.
     * 
     */
    public int getDisciplineId() {
        return disciplineId;
    }

    /**
     * Sets the value of the disciplineId property.
     * 
     */
    public void setDisciplineId(int value) {
        this.disciplineId = value;
    }

    /**
     * Gets the value of the starterInformation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the starterInformation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStarterInformation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StarterInformationType }
     * 
     * 
     */
    public List<StarterInformationType> getStarterInformation() {
        // The list is created on first call, so it is never null, and an absent element reads back
        // as empty.
        if (starterInformation == null) {
            starterInformation = new ArrayList<StarterInformationType>();
        }
        return this.starterInformation;
    }

}
