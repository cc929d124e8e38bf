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
 *         &lt;element name="ScheduleItemID" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "scheduleItemID"
})
@XmlRootElement(name = "getScheduleItemInfo")
public class GetScheduleItemInfo {

    // Root request element carrying a single schedule item id. The field is a primitive int, so an
    // absent element leaves it at 0, which cannot be told apart from a real 0.
    @XmlElement(name = "ScheduleItemID")
    protected int scheduleItemID;

    /**
     * Ruft den Wert der scheduleItemID-Eigenschaft ab.
     * 
     */
    public int getScheduleItemID() {
        return scheduleItemID;
    }

    /**
     * Legt den Wert der scheduleItemID-Eigenschaft fest.
     * 
     */
    public void setScheduleItemID(int value) {
        this.scheduleItemID = value;
    }

}
