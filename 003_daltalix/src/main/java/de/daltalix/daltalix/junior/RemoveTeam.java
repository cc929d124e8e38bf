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
@XmlType(name = "", propOrder = {"teamID", "forceRemove"})
@XmlRootElement(name = "removeTeam")
public class RemoveTeam
{

    // TeamID is named explicitly, while forceRemove takes the field name. Both are primitives, so
    // they are always written and read as 0 and false when missing.
    @XmlElement(name = "TeamID")
    protected int teamID;
    protected boolean forceRemove;

    /**
     * Ruft den Wert der teamID-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getTeamID()
    {
        return teamID;
    }

    /**
     * Legt den Wert der teamID-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setTeamID(int value)
    {
        this.teamID = value;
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

}
