package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ClubType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="ClubType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BillingAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LADVID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClubType", namespace = "http://daltalix.de/BusinessObjects", propOrder = {
        "name",
        "billingAddress",
        "ladvid"
})
public class ClubType {

    // Each field binds by the name given in its annotation. Name and LADVID may still be null
    // after reading, since required is not checked without a schema.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // BillingAddress is optional free text and stays null when absent. An empty element yields an
    // empty string instead, so callers must tell the two apart.
    @XmlElement(name = "BillingAddress")
    protected String billingAddress;
    // LADVID is kept exactly as read, with no whitespace collapsing, unlike the id of
    // ImportClubType.
    @XmlElement(name = "LADVID", required = true)
    protected String ladvid;

    /**
     * Gets the value of the name property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *                  allowed object is
     *                  {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the billingAddress property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getBillingAddress() {
        return billingAddress;
    }

    /**
     * Sets the value of the billingAddress property.
     *
     * @param value
     *                  allowed object is
     *                  {@link String }
     *
     */
    public void setBillingAddress(String value) {
        this.billingAddress = value;
    }

    /**
     * Gets the value of the ladvid property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getLADVID() {
        return ladvid;
    }

    /**
     * Sets the value of the ladvid property.
     *
     * @param value
     *                  allowed object is
     *                  {@link String }
     *
     */
    public void setLADVID(String value) {
        this.ladvid = value;
    }

}
