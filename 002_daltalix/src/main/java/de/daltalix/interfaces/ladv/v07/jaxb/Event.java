package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for event complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="event">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice>
 *           &lt;element name="standardevent" type="{}StandardEvent" minOccurs="0"/>
 *           &lt;element name="customevent" type="{}CustomEvent" minOccurs="0"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="agecode" use="required" type="{}AgeCode" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "event", propOrder = {
    "standardevent",
    "customevent"
})
public class Event {

    // The schema allows at most one of standardevent or customevent, or neither. Nothing here
    // enforces that: if both are set, both are marshalled in propOrder order.
    protected StandardEvent standardevent;
    protected CustomEvent customevent;
    // Referenced through IDREF attributes such as Individual.event. The value must be unique among
    // all IDs in the document.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Written as the AgeCode's XML literal, e.g. M_30 as "M30". A null agecode omits the attribute
    // despite required = true.
    @XmlAttribute(name = "agecode", required = true)
    protected AgeCode agecode;

    /**
     * Gets the value of the standardevent property.
     * 
     * @return
     *     possible object is
     *     {@link StandardEvent }
     *     
     */
    public StandardEvent getStandardevent() {
        return standardevent;
    }

    /**
     * Sets the value of the standardevent property.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardEvent }
     *     
     */
    public void setStandardevent(StandardEvent value) {
        this.standardevent = value;
    }

    /**
     * Gets the value of the customevent property.
     * 
     * @return
     *     possible object is
     *     {@link CustomEvent }
     *     
     */
    public CustomEvent getCustomevent() {
        return customevent;
    }

    /**
     * Sets the value of the customevent property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomEvent }
     *     
     */
    public void setCustomevent(CustomEvent value) {
        // Setting the custom event does not clear standardevent; clearing it is the caller's job
        // to keep the choice exclusive.
        this.customevent = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the agecode property.
     * 
     * @return
     *     possible object is
     *     {@link AgeCode }
     *     
     */
    public AgeCode getAgecode() {
        return agecode;
    }

    /**
     * Sets the value of the agecode property.
     * 
     * @param value
     *     allowed object is
     *     {@link AgeCode }
     *     
     */
    public void setAgecode(AgeCode value) {
        this.agecode = value;
    }

}
