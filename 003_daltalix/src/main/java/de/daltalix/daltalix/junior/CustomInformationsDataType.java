package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields, not the accessors. ColumnID is always written before Value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomInformationsDataType", propOrder = {
    "columnID",
    "value"
})
public class CustomInformationsDataType {

    // This is a primitive int, so an absent ColumnID element unmarshals as 0. That cannot be told
    // apart from an explicit 0.
    @XmlElement(name = "ColumnID")
    protected int columnID;
    @XmlElement(name = "Value", required = true)
    protected String value;

    /**
     * Gets the value of the columnID property.
     * 
     */
    public int getColumnID() {
        return columnID;
    }

    /**
     * Sets the value of the columnID property.
     * 
     */
    public void setColumnID(int value) {
        this.columnID = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
