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
@XmlType(name = "", propOrder = {"disciplinID", "forceRemove", "forceRemoveScheduleItems"})
@XmlRootElement(name = "removeDisciplin")
public class RemoveDisciplin
{

    // With field access the element names come from the fields. That gives DisciplinID here but
    // plain forceRemove and forceRemoveScheduleItems below, so renaming a field changes the XML
    // and must be matched in propOrder.
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    // Primitive flags are always marshalled, as false when never set. An absent element reads back
    // as false, so absent and false cannot be told apart.
    protected boolean forceRemove;
    protected boolean forceRemoveScheduleItems;

    /**
     * Ruft den Wert der disciplinID-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getDisciplinID()
    {
        return disciplinID;
    }

    /**
     * Legt den Wert der disciplinID-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setDisciplinID(int value)
    {
        this.disciplinID = value;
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

    public boolean isForceRemoveScheduleItems()
    {
        return forceRemoveScheduleItems;
    }

    public void setForceRemoveScheduleItems(boolean value)
    {
        this.forceRemoveScheduleItems = value;
    }

}
