package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportCompetitionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="ImportCompetitionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}competition"/>
 *         &lt;element name="ageClass" type="{}ImportAgeClassType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportCompetitionType", propOrder = {
        "competition",
        "ageClass"
})
public class ImportCompetitionType {

    // The competition to import comes first, followed by its age classes in document order.
    @XmlElement(required = true)
    protected CompetitionType competition;
    // Stays null until getAgeClass is called or the input contains ageClass elements.
    protected List<ImportAgeClassType> ageClass;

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
     * Gets the value of the ageClass property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageClass property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAgeClass().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ImportAgeClassType }
     *
     *
     */
    public List<ImportAgeClassType> getAgeClass() {
        // The list is created lazily and kept, so getAgeClass never returns null and a competition
        // with no age classes gives an empty list. Changes to the returned list are what gets
        // marshalled.
        if (ageClass == null) {
            ageClass = new ArrayList<ImportAgeClassType>();
        }
        return this.ageClass;
    }

}
