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
 * <p>Java class for EventDefinition complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EventDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="shortname" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="eventtype" use="required" type="{}EventType" />
 *       &lt;attribute name="formattype" use="required" type="{}FormatType" />
 *       &lt;attribute name="precision" use="required" type="{}Precision" />
 *       &lt;attribute name="vendorcode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventDefinition")
public class EventDefinition {

    /**
     * This id is what CustomEvent.eventdefinition points to. It is whitespace-collapsed on read
     * and must not collide with any other ID in the document.
     */
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    /**
     * name and shortname are required by the schema but unchecked here. Null leaves the attribute
     * out on marshal.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "shortname", required = true)
    protected String shortname;
    /**
     * The three enum attributes below are required. Each is written as its constant name, and null
     * omits it.
     */
    @XmlAttribute(name = "eventtype", required = true)
    protected EventType eventtype;
    @XmlAttribute(name = "formattype", required = true)
    protected FormatType formattype;
    @XmlAttribute(name = "precision", required = true)
    protected Precision precision;
    /**
     * Optional free-text attribute; null means it is absent.
     */
    @XmlAttribute(name = "vendorcode")
    protected String vendorcode;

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
        // CustomEvents holding this object write the new id at the next marshal.
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the shortname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortname() {
        return shortname;
    }

    /**
     * Sets the value of the shortname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortname(String value) {
        this.shortname = value;
    }

    /**
     * Gets the value of the eventtype property.
     * 
     * @return
     *     possible object is
     *     {@link EventType }
     *     
     */
    public EventType getEventtype() {
        return eventtype;
    }

    /**
     * Sets the value of the eventtype property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventType }
     *     
     */
    public void setEventtype(EventType value) {
        this.eventtype = value;
    }

    /**
     * Gets the value of the formattype property.
     * 
     * @return
     *     possible object is
     *     {@link FormatType }
     *     
     */
    public FormatType getFormattype() {
        return formattype;
    }

    /**
     * Sets the value of the formattype property.
     * 
     * @param value
     *     allowed object is
     *     {@link FormatType }
     *     
     */
    public void setFormattype(FormatType value) {
        this.formattype = value;
    }

    /**
     * Gets the value of the precision property.
     * 
     * @return
     *     possible object is
     *     {@link Precision }
     *     
     */
    public Precision getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     * 
     * @param value
     *     allowed object is
     *     {@link Precision }
     *     
     */
    public void setPrecision(Precision value) {
        this.precision = value;
    }

    /**
     * Gets the value of the vendorcode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVendorcode() {
        return vendorcode;
    }

    /**
     * Sets the value of the vendorcode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVendorcode(String value) {
        this.vendorcode = value;
    }

}
