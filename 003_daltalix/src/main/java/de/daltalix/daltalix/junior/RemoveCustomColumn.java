package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "columnID",
        "forceRemove"
})
@XmlRootElement(name = "removeCustomColumn")
public class RemoveCustomColumn {

    // This is a primitive, so an absent ColumnID reads as 0.
    @XmlElement(name = "ColumnID")
    protected int columnID;
    // Bound as lowercase forceRemove because it has no @XmlElement. As a primitive, an absent
    // element means false, and the value is always written.
    protected boolean forceRemove;

    /**
     * ruft den Wert der columnID-Eigenschaft ab.
     */
    public int getColumnID() {
        return columnID;
    }

    /**
     * legt den Wert der columnID-Eigenschaft fest.
     */
    public void setColumnID(int value) {
        this.columnID = value;
    }

    /**
     * ruft den Wert der forceRemove-Eigenschaft ab.
     */
    public boolean isForceRemove() {
        return forceRemove;
    }

    /**
     * legt den Wert der forceRemove-Eigenschaft fest.
     */
    public void setForceRemove(boolean value) {
        this.forceRemove = value;
    }

}
