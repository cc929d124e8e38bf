package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous JAXB type that is bound only through the checkDiscChangedSinceAutodistribution root
 * element. Fields are bound directly, so JAXB does not use the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "in"
})
@XmlRootElement(name = "checkDiscChangedSinceAutodistribution")
public class CheckDiscChangedSinceAutodistribution {

    // Required in the schema, but a null value is simply left out when marshalling without schema
    // validation.
    @XmlElement(required = true)
    protected String in;

    /**
     * Ruft den Wert der in-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIn() {
        return in;
    }

    /**
     * Legt den Wert der in-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIn(String value) {
        this.in = value;
    }

}
