package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "scheduleItemId")
@XmlRootElement(name = "removeScheduleItem")
public class RemoveScheduleItem
{

    /**
     * The only element, so propOrder is a single string. A request without ScheduleItemId
     * unmarshals to 0 rather than failing.
     */
    @XmlElement(name = "ScheduleItemId")
    protected int scheduleItemId;

    /**
     * Ruft den Wert der scheduleItemId-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getScheduleItemId()
    {
        return scheduleItemId;
    }

    /**
     * Legt den Wert der scheduleItemId-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setScheduleItemId(int value)
    {
        this.scheduleItemId = value;
    }

}
