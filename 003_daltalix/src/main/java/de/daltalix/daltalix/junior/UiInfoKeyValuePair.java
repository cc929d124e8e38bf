package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for UiInfoKeyValuePair complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UiInfoKeyValuePair">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Key" type="{http://www.daltalix.de/DaltaLix/Junior/}UiInfoKey"/>
 *         &lt;element name="Value" type="{http://www.daltalix.de/DaltaLix/Junior/}AnyString"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UiInfoKeyValuePair", propOrder = {
    "key",
    "value"
})
public class UiInfoKeyValuePair {

    // required = true only marks the element mandatory in the schema. JAXB does not reject a null
    // key unless schema validation is enabled.
    @XmlElement(name = "Key", required = true)
    protected UiInfoKey key;
    // Value is also mandatory in the schema. setValue(null) is accepted here but yields a document
    // the schema rejects.
    @XmlElement(name = "Value", required = true)
    protected String value;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link UiInfoKey }
     *     
     */
    public UiInfoKey getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link UiInfoKey }
     *     
     */
    public void setKey(UiInfoKey value) {
        this.key = value;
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
