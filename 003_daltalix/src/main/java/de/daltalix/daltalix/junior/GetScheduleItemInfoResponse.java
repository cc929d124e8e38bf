package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ScheduleItem" type="ScheduleItemType"/>
 *         &lt;element name="Competition" type="CompetitionType"/>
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
    "scheduleItem",
    "competition"
})
@XmlRootElement(name = "getScheduleItemInfoResponse")
public class GetScheduleItemInfoResponse {

    // Root response element. Both elements are marked required for the schema, but the fields stay
    // null until they are set or unmarshalled, so callers must not assume they are present.
    @XmlElement(name = "ScheduleItem", required = true)
    protected ScheduleItemType scheduleItem;
    // Declared after ScheduleItem, and propOrder fixes that element order in the XML.
    @XmlElement(name = "Competition", required = true)
    protected CompetitionType competition;

    /**
     * Ruft den Wert der scheduleItem-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ScheduleItemType }
     *     
     */
    public ScheduleItemType getScheduleItem() {
        return scheduleItem;
    }

    /**
     * Legt den Wert der scheduleItem-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ScheduleItemType }
     *     
     */
    public void setScheduleItem(ScheduleItemType value) {
        this.scheduleItem = value;
    }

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

}
