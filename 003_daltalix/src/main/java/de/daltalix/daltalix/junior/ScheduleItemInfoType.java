package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScheduleItemInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ScheduleItemInfoType">
 *   &lt;complexContent>
 *     &lt;extension base="ScheduleItemInfoDataType">
 *       &lt;sequence>
 *         &lt;element name="Squad" type="SquadType"/>
 *         &lt;element name="DisciplinePlace" type="PlaceOfDisciplineType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleItemInfoType", propOrder = {
    "squad",
    "disciplinePlace"
})
@XmlSeeAlso({
    // Listing the subclass here lets a JAXB context built from this type also know
    // ScheduleItemType, so a field declared with this type can carry a ScheduleItemType instance
    // with its extra ScheduleItemId.
    ScheduleItemType.class
})
public class ScheduleItemInfoType
    extends ScheduleItemInfoDataType
{

    // With field access JAXB reads and writes these fields directly and bypasses the setters.
    // Squad is written before DisciplinePlace, and both come after the elements inherited from the
    // base type.
    @XmlElement(name = "Squad", required = true)
    protected SquadType squad;
    // The required flag is not checked when marshalling without a schema. An empty list writes no
    // DisciplinePlace element at all.
    @XmlElement(name = "DisciplinePlace", required = true)
    protected List<PlaceOfDisciplineType> disciplinePlace;

    /**
     * Gets the value of the squad property.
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
     * Sets the value of the squad property.
     * 
     * @param value
     *     allowed object is
     *     {@link SquadType }
     *     
     */
    public void setSquad(SquadType value) {
        this.squad = value;
    }

    /**
     * Gets the value of the disciplinePlace property (live list).
     * 
     * @return
     *     list of {@link PlaceOfDisciplineType }
     *     
     */
    public List<PlaceOfDisciplineType> getDisciplinePlace() {
        // The list is created on first access, so callers never get null, and an absent element
        // reads back as an empty list.
        if (disciplinePlace == null) {
            disciplinePlace = new ArrayList<PlaceOfDisciplineType>();
        }
        return this.disciplinePlace;
    }

}
