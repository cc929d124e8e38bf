package de.daltalix.daltalix.junior;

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
 *         &lt;element name="ScheduleItem" type="ScheduleItemType"/>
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
    "scheduleItem"
})
@XmlRootElement(name = "setScheduleItemResponse")
public class SetScheduleItemResponse {

    // The field is typed as ScheduleItemType, so the returned item carries the inherited info
    // elements plus Squad, DisciplinePlace and ScheduleItemId. A missing ScheduleItemId reads as
    // 0.
    @XmlElement(name = "ScheduleItem", required = true)
    protected ScheduleItemType scheduleItem;

    /**
     * Gets the value of the scheduleItem property.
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
     * Sets the value of the scheduleItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScheduleItemType }
     *     
     */
    public void setScheduleItem(ScheduleItemType value) {
        this.scheduleItem = value;
    }

}
