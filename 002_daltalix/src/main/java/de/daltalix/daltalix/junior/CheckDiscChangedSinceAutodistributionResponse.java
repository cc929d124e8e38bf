package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous JAXB type that is bound only through its root element. FIELD access means JAXB reads
 * and writes the fields, not the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "checkDiscChangedSinceAutodistributionResponse")
public class CheckDiscChangedSinceAutodistributionResponse {

    // Marked mandatory in the schema, but a null value is just omitted when marshalling without
    // schema validation.
    @XmlElement(required = true)
    protected String out;

    /**
     * Ruft den Wert der out-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOut() {
        return out;
    }

    /**
     * Legt den Wert der out-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOut(String value) {
        this.out = value;
    }

}
