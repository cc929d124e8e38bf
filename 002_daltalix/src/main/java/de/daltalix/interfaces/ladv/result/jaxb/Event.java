package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Holds at most one eventdefinition child element, bound to a field named after it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "event", propOrder = {
    "eventdefinition"
})
public class Event {

    // Unlike the list properties, this is not created lazily and is null when the element is
    // absent.
    protected Eventdefinition eventdefinition;
    // Both code and codetype are optional and null when absent.
    @XmlAttribute(name = "code")
    protected String code;
    @XmlAttribute(name = "codetype")
    protected String codetype;
    // Whitespace is collapsed; the value must be unique document-wide so references can resolve to
    // it.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Ruft den Wert der eventdefinition-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Eventdefinition }
     *     
     */
    public Eventdefinition getEventdefinition() {
        return eventdefinition;
    }

    /**
     * Legt den Wert der eventdefinition-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Eventdefinition }
     *     
     */
    public void setEventdefinition(Eventdefinition value) {
        this.eventdefinition = value;
    }

    /**
     * Ruft den Wert der code-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Legt den Wert der code-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Ruft den Wert der codetype-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodetype() {
        return codetype;
    }

    /**
     * Legt den Wert der codetype-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodetype(String value) {
        this.codetype = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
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
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
