package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes output order: ageclassreference, then combinedeventvariation, then
 * eventreference elements. Entries are field names and must be kept in step with them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventdefinition", propOrder = {
    "ageclassreference",
    "combinedeventvariation",
    "eventreference"
})
public class Eventdefinition {

    // Unannotated list fields become repeated child elements named after the field.
    protected List<Ageclassreference> ageclassreference;
    protected List<Combinedeventvariation> combinedeventvariation;
    protected List<Eventreference> eventreference;
    // Primitive: if the attribute is missing and validation is off, it silently reads as 0.
    @XmlAttribute(name = "attempts", required = true)
    protected int attempts;
    @XmlAttribute(name = "code")
    protected String code;
    // Required, but stays null when absent or when the text matches no constant name.
    @XmlAttribute(name = "formattype", required = true)
    protected EventFormatType formattype;
    // Integer so that an absent attribute is null; the same applies to variation.
    @XmlAttribute(name = "members")
    protected Integer members;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "shortname", required = true)
    protected String shortname;
    // Optional; null when absent.
    @XmlAttribute(name = "subformattype")
    protected EventSubFormatType subformattype;
    // Required, but without validation an absent attribute leaves null.
    @XmlAttribute(name = "type", required = true)
    protected EventType type;
    @XmlAttribute(name = "variation")
    protected Integer variation;
    @XmlAttribute(name = "variationtype")
    protected VariationType variationtype;
    // Boolean rather than boolean, so absent means null. Unboxing isWind() directly in a condition
    // throws NullPointerException in that case.
    @XmlAttribute(name = "wind")
    protected Boolean wind;

    /**
     * Gets the value of the ageclassreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageclassreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeclassreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Ageclassreference }
     * 
     * 
     */
    public List<Ageclassreference> getAgeclassreference() {
        // Created on first access so callers never see null. JAXB reads the field directly, so an
        // untouched or empty list marshals as no elements.
        if (ageclassreference == null) {
            ageclassreference = new ArrayList<>();
        }
        return this.ageclassreference;
    }

    /**
     * Gets the value of the combinedeventvariation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the combinedeventvariation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCombinedeventvariation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Combinedeventvariation }
     * 
     * 
     */
    public List<Combinedeventvariation> getCombinedeventvariation() {
        // Same lazy creation; adding to the returned list changes what is marshalled.
        if (combinedeventvariation == null) {
            combinedeventvariation = new ArrayList<>();
        }
        return this.combinedeventvariation;
    }

    /**
     * Gets the value of the eventreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the eventreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEventreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Eventreference }
     * 
     * 
     */
    public List<Eventreference> getEventreference() {
        // Same lazy creation; the returned list is the live field, not a copy.
        if (eventreference == null) {
            eventreference = new ArrayList<>();
        }
        return this.eventreference;
    }

    /**
     * Ruft den Wert der attempts-Eigenschaft ab.
     * 
     */
    public int getAttempts() {
        return attempts;
    }

    /**
     * Legt den Wert der attempts-Eigenschaft fest.
     * 
     */
    public void setAttempts(int value) {
        this.attempts = value;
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
     * Ruft den Wert der formattype-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EventFormatType }
     *     
     */
    public EventFormatType getFormattype() {
        return formattype;
    }

    /**
     * Legt den Wert der formattype-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EventFormatType }
     *     
     */
    public void setFormattype(EventFormatType value) {
        this.formattype = value;
    }

    /**
     * Ruft den Wert der members-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMembers() {
        return members;
    }

    /**
     * Legt den Wert der members-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMembers(Integer value) {
        this.members = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
     * Ruft den Wert der shortname-Eigenschaft ab.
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
     * Legt den Wert der shortname-Eigenschaft fest.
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
     * Ruft den Wert der subformattype-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EventSubFormatType }
     *     
     */
    public EventSubFormatType getSubformattype() {
        return subformattype;
    }

    /**
     * Legt den Wert der subformattype-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EventSubFormatType }
     *     
     */
    public void setSubformattype(EventSubFormatType value) {
        this.subformattype = value;
    }

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EventType }
     *     
     */
    public EventType getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EventType }
     *     
     */
    public void setType(EventType value) {
        this.type = value;
    }

    /**
     * Ruft den Wert der variation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVariation() {
        return variation;
    }

    /**
     * Legt den Wert der variation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVariation(Integer value) {
        this.variation = value;
    }

    /**
     * Ruft den Wert der variationtype-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link VariationType }
     *     
     */
    public VariationType getVariationtype() {
        return variationtype;
    }

    /**
     * Legt den Wert der variationtype-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VariationType }
     *     
     */
    public void setVariationtype(VariationType value) {
        this.variationtype = value;
    }

    /**
     * Ruft den Wert der wind-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWind() {
        return wind;
    }

    /**
     * Legt den Wert der wind-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWind(Boolean value) {
        this.wind = value;
    }

}
