package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CustomEvent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="eventdefinition" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomEvent")
public class CustomEvent {

    @XmlAttribute(name = "eventdefinition", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object eventdefinition;

    /**
     * Gets the value of the eventdefinition property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getEventdefinition() {
        return eventdefinition;
    }

    /**
     * Sets the value of the eventdefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setEventdefinition(Object value) {
        this.eventdefinition = value;
    }

}
