package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the fields directly, so the accessors below are bypassed
 * during marshalling. propOrder puts Column before Value in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomInformationType", propOrder = {
    "column",
    "value"
})
public class CustomInformationType {

    // Column and Value are marked required for the schema, but the setters still accept null.
    @XmlElement(name = "Column", required = true)
    protected CustomColumnType column;
    @XmlElement(name = "Value", required = true)
    protected String value;

    /**
     * Gets the value of the column property.
     * 
     * @return
     *     possible object is
     *     {@link CustomColumnType }
     *     
     */
    public CustomColumnType getColumn() {
        return column;
    }

    /**
     * Sets the value of the column property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomColumnType }
     *     
     */
    public void setColumn(CustomColumnType value) {
        this.column = value;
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
