package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für PublishCompetitionType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishCompetitionType", propOrder = {
    "competition",
    "ageClass"
})
public class PublishCompetitionType {

    // Field access makes JAXB read and write these fields directly, not through the accessors. The
    // competition element is required and is always emitted before the ageClass entries, as
    // propOrder sets.
    @XmlElement(required = true)
    protected CompetitionType competition;
    protected List<PublishAgeClassType> ageClass;

    /**
     * Ruft den Wert der competition-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CompetitionType }
     *     
     */
    public CompetitionType getCompetition() {
        return competition;
    }

    /**
     * Legt den Wert der competition-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CompetitionType }
     *     
     */
    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

    /**
     * Gets the value of the ageClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PublishAgeClassType }
     * 
     * 
     */
    public List<PublishAgeClassType> getAgeClass() {
        // Created lazily, so callers always get a non-null live list. A document without ageClass
        // elements reads as an empty list, not null.
        if (ageClass == null) {
            ageClass = new ArrayList<PublishAgeClassType>();
        }
        return this.ageClass;
    }

}
