package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplineScheduleItemType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplineScheduleItemType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DisciplinePlace" type="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinePlaceType"/&gt;
 *         &lt;element name="ScheduleItems" type="{http://www.daltalix.de/DaltaLix/Junior/}ScheduleItemType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplineScheduleItemType", propOrder = {
    "disciplinePlace",
    "scheduleItems"
})
public class DisciplineScheduleItemType {

    // Shares its layout with DisciplinePlaceScheduleType, yet the two are unrelated Java types
    // bound to different schema type names, so one cannot be passed where the other is expected. A
    // missing DisciplinePlace still unmarshals, leaving null.
    @XmlElement(name = "DisciplinePlace", required = true)
    protected DisciplinePlaceType disciplinePlace;
    // A repeated element; the list order follows document order when reading and when writing.
    @XmlElement(name = "ScheduleItems")
    protected List<ScheduleItemType> scheduleItems;

    /**
     * Ruft den Wert der disciplinePlace-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DisciplinePlaceType }
     *     
     */
    public DisciplinePlaceType getDisciplinePlace() {
        return disciplinePlace;
    }

    /**
     * Legt den Wert der disciplinePlace-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DisciplinePlaceType }
     *     
     */
    public void setDisciplinePlace(DisciplinePlaceType value) {
        this.disciplinePlace = value;
    }

    /**
     * Gets the value of the scheduleItems property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the scheduleItems property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getScheduleItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ScheduleItemType }
     * 
     * 
     * @return
     *     The value of the scheduleItems property.
     */
    public List<ScheduleItemType> getScheduleItems() {
        // Lazy creation keeps the getter null-free and lets callers add items directly to the live
        // list.
        if (scheduleItems == null) {
            scheduleItems = new ArrayList<ScheduleItemType>();
        }
        return this.scheduleItems;
    }

}
