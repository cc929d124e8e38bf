package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous request type. propOrder fixes the element order: competitionId is written before every
 * disciplinePlaceIds entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionId",
    "disciplinePlaceIds"
})
@XmlRootElement(name = "getDiscplinePlaceSchedules")
public class GetDiscplinePlaceSchedules {

    // Boxed, so it may be null. A null value is not written, which makes the element optional.
    protected Integer competitionId;
    // Each id becomes its own repeated element. Declaring the type keeps JAXB from guessing the
    // item class of the generic list.
    @XmlElement(type = Integer.class)
    protected List<Integer> disciplinePlaceIds;

    /**
     * Ruft den Wert der competitionId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCompetitionId() {
        return competitionId;
    }

    /**
     * Legt den Wert der competitionId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCompetitionId(Integer value) {
        this.competitionId = value;
    }

    /**
     * Gets the value of the disciplinePlaceIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the disciplinePlaceIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDisciplinePlaceIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getDisciplinePlaceIds() {
        // Created lazily, so callers never see null. An empty list writes no elements, so an empty
        // list and an absent list read back the same way.
        if (disciplinePlaceIds == null) {
            disciplinePlaceIds = new ArrayList<Integer>();
        }
        return this.disciplinePlaceIds;
    }

}
