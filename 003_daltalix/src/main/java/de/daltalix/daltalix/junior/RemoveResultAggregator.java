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
@XmlType(name = "", propOrder = {"resultAggregatorID", "forceRemove"})
@XmlRootElement(name = "removeResultAggregator")
public class RemoveResultAggregator
{

    // ResultAggregatorID is named explicitly, while forceRemove takes its element name from the
    // field. Missing elements read as 0 and false.
    @XmlElement(name = "ResultAggregatorID")
    protected int resultAggregatorID;
    // Always marshalled, as false when never set.
    protected boolean forceRemove;

    /**
     * Ruft den Wert der resultAggregatorID-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getResultAggregatorID()
    {
        return resultAggregatorID;
    }

    /**
     * Legt den Wert der resultAggregatorID-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setResultAggregatorID(int value)
    {
        this.resultAggregatorID = value;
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
