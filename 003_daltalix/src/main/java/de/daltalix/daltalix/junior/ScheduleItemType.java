package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScheduleItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ScheduleItemType">
 *   &lt;complexContent>
 *     &lt;extension base="ScheduleItemInfoType">
 *       &lt;sequence>
 *         &lt;element name="ScheduleItemId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleItemType", propOrder = {
    "scheduleItemId"
})
public class ScheduleItemType
    extends ScheduleItemInfoType
{

    // This is a primitive int, so a missing ScheduleItemId unmarshals as 0 and is always written.
    // A stored 0 cannot be told apart from an absent element. It follows all inherited elements,
    // because propOrder here lists only this class's field.
    @XmlElement(name = "ScheduleItemId")
    protected int scheduleItemId;

    /**
     * Gets the value of the scheduleItemId property.
     * 
     */
    public int getScheduleItemId() {
        return scheduleItemId;
    }

    /**
     * Sets the value of the scheduleItemId property.
     * 
     */
    public void setScheduleItemId(int value) {
        this.scheduleItemId = value;
    }

}
