package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java type for ScheduleItemInfoDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleItemInfoDataType", propOrder = {"time", "plannedEnd"})
@XmlSeeAlso({ScheduleItemInfoType.class})
public class ScheduleItemInfoDataType
{

    // Mapped to xs:time, so only hour, minute, second and an optional timezone belong in the
    // value, for example 14:30:00. Required by the schema.
    @XmlElement(name = "Time", required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar time;
    // Optional, and a null writes no PlannedEnd element. Nothing here checks that it falls after
    // Time.
    @XmlElement(name = "PlannedEnd")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar plannedEnd;

    /**
     * Gets the value of the time property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getTime()
    {
        return time;
    }

    /**
     * Sets the value of the time property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setTime(XMLGregorianCalendar value)
    {
        this.time = value;
    }

    public XMLGregorianCalendar getPlannedEnd()
    {
        return plannedEnd;
    }

    public void setPlannedEnd(XMLGregorianCalendar value)
    {
        this.plannedEnd = value;
    }

}
