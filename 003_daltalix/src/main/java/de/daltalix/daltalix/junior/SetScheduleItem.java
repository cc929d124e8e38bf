package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="ScheduleItemInfo" type="ScheduleItemInfoDataType"/>
 *         &lt;element name="SquadId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DisciplinePlaceMapId" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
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
    "scheduleItemInfo",
    "squadId",
    "disciplinePlaceMapId"
})
@XmlRootElement(name = "setScheduleItem")
public class SetScheduleItem {

    // This field is declared as ScheduleItemInfoDataType. A subclass instance is written with an
    // xsi:type attribute only when that subclass is known to the JAXBContext. Null is left out
    // despite required, unless a schema validates.
    @XmlElement(name = "ScheduleItemInfo", required = true)
    protected ScheduleItemInfoDataType scheduleItemInfo;
    // This is optional, and null omits the SquadId element.
    @XmlElement(name = "SquadId")
    protected Integer squadId;
    @XmlElement(name = "DisciplinePlaceMapId")
    protected List<Integer> disciplinePlaceMapId;

    /**
     * Gets the value of the scheduleItemInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ScheduleItemInfoDataType }
     *     
     */
    public ScheduleItemInfoDataType getScheduleItemInfo() {
        return scheduleItemInfo;
    }

    /**
     * Sets the value of the scheduleItemInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScheduleItemInfoDataType }
     *     
     */
    public void setScheduleItemInfo(ScheduleItemInfoDataType value) {
        this.scheduleItemInfo = value;
    }

    /**
     * Gets the value of the squadId property.
     * 
     */
    public Integer getSquadId() {
        return squadId;
    }

    /**
     * Sets the value of the squadId property.
     * 
     */
    public void setSquadId(Integer value) {
        this.squadId = value;
    }

    // This returns the live list, created on first call, so callers add ids to it directly; there
    // is no setter. Each id becomes one DisciplinePlaceMapId element, so [4, 9] writes two
    // elements.
    public List<Integer> getDisciplinePlaceMapId() {
        if (disciplinePlaceMapId == null) {
            disciplinePlaceMapId = new ArrayList<Integer>();
        }
        return this.disciplinePlaceMapId;
    }

}
