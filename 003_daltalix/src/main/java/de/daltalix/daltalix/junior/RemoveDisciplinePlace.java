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
@XmlType(name = "", propOrder = {"disciplinePlaceId", "forceRemoveScheduleItem"})
@XmlRootElement(name = "removeDisciplinePlace")
public class RemoveDisciplinePlace
{

    // A request without DisciplinePlaceId unmarshals to 0, the same as an explicit 0.
    @XmlElement(name = "DisciplinePlaceId")
    protected int disciplinePlaceId;
    // Boxed so the element can be left out. A null is not marshalled, and an absent element reads
    // back as null.
    @XmlElement(name = "ForceRemoveScheduleItem")
    protected Boolean forceRemoveScheduleItem;

    /**
     * Ruft den Wert der disciplinePlaceId-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getDisciplinePlaceId()
    {
        return disciplinePlaceId;
    }

    /**
     * Legt den Wert der disciplinePlaceId-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setDisciplinePlaceId(int value)
    {
        this.disciplinePlaceId = value;
    }

    /**
     * Ruft den Wert der forceRemoveScheduleItem-Eigenschaft ab.
     * <p>
     * <p>
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isForceRemoveScheduleItem()
    {
        // Returns a Boolean that may be null. Unboxing it directly in a condition throws
        // NullPointerException.
        return forceRemoveScheduleItem;
    }

    /**
     * Legt den Wert der forceRemoveScheduleItem-Eigenschaft fest.
     * <p>
     * <p>
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setForceRemoveScheduleItem(Boolean value)
    {
        this.forceRemoveScheduleItem = value;
    }

}
