package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"squadID", "forceRemove", "forceRemoveScheduleItem"})
@XmlRootElement(name = "removeSquad")
public class RemoveSquad
{

    // None of these fields carry @XmlElement. The elements are therefore squadID, forceRemove and
    // forceRemoveScheduleItem, spelled exactly as the fields.
    protected int squadID;
    protected boolean forceRemove;
    // Singular here, while RemoveDisciplin uses forceRemoveScheduleItems. The two element names
    // are not interchangeable.
    protected boolean forceRemoveScheduleItem;

    /**
     * Ruft den Wert der squadID-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getSquadID()
    {
        return squadID;
    }

    /**
     * Legt den Wert der squadID-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setSquadID(int value)
    {
        this.squadID = value;
    }

    /**
     * Ruft den Wert der forceRemove-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public boolean isForceRemove()
    {
        return forceRemove;
    }

    /**
     * Legt den Wert der forceRemove-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setForceRemove(boolean value)
    {
        this.forceRemove = value;
    }

    public boolean isForceRemoveScheduleItem()
    {
        return forceRemoveScheduleItem;
    }

    public void setForceRemoveScheduleItem(boolean value)
    {
        this.forceRemoveScheduleItem = value;
    }

}
