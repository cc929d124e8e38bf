package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type. The elements inherited from ScheduleItemInfoDataType are written before
 * scheduleItemId and squad.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleItemShortType", propOrder = {
    "scheduleItemId",
    "squad"
})
public class ScheduleItemShortType
    extends ScheduleItemInfoDataType
{

    // The XML element name is capitalised, unlike the field. A missing element unmarshals as 0.
    @XmlElement(name = "ScheduleItemId")
    protected int scheduleItemId;
    // Optional. A null squad is left out of the XML.
    protected SquadType squad;

    /**
     * Ruft den Wert der scheduleItemId-Eigenschaft ab.
     * 
     */
    public int getScheduleItemId() {
        return scheduleItemId;
    }

    /**
     * Legt den Wert der scheduleItemId-Eigenschaft fest.
     * 
     */
    public void setScheduleItemId(int value) {
        this.scheduleItemId = value;
    }

    /**
     * Ruft den Wert der squad-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SquadType }
     *     
     */
    public SquadType getSquad() {
        return squad;
    }

    /**
     * Legt den Wert der squad-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SquadType }
     *     
     */
    public void setSquad(SquadType value) {
        this.squad = value;
    }

}
