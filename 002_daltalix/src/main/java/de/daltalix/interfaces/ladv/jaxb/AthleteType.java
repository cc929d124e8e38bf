package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AthleteType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AthleteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://daltalix.de/BusinessObjects}AthleteNameType"/>
 *         &lt;element name="Gender" type="{http://daltalix.de/BusinessObjects}GenderType" minOccurs="0"/>
 *         &lt;element name="YearOfBirth" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/>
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
@XmlType(name = "AthleteType", namespace = "http://daltalix.de/BusinessObjects", propOrder = {
        "name",
        "gender",
        "yearOfBirth",
        "ladvid"
})
public class AthleteType {

    // Name is a nested element holding givenName and surName, not plain text. It is null if the
    // element is missing and no schema validation is used.
    @XmlElement(name = "Name", required = true)
    protected AthleteNameType name;
    // Gender is optional and stays null when absent. An absent value is distinct from
    // NotSpecified, which is an explicit enum constant.
    @XmlElement(name = "Gender")
    protected GenderType gender;
    // Year of birth is a plain Integer and is null when absent. The schema's non-negative range is
    // not checked by this field or its setter.
    @XmlElement(name = "YearOfBirth")
    protected Integer yearOfBirth;
    // The element name LADVID comes from the annotation, so the accessor names do not affect the
    // XML.
    @XmlElement(name = "LADVID", required = true)
    protected String ladvid;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link AthleteNameType }
     * 
     */
    public AthleteNameType getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link AthleteNameType }
     * 
     */
    public void setName(AthleteNameType value) {
        this.name = value;
    }

    /**
     * Gets the value of the gender property.
     * 
     * @return
     *         possible object is
     *         {@link GenderType }
     * 
     */
    public GenderType getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link GenderType }
     * 
     */
    public void setGender(GenderType value) {
        this.gender = value;
    }

    /**
     * Gets the value of the yearOfBirth property.
     * 
     * @return
     *         possible object is
     *         {@link Integer }
     * 
     */
    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    /**
     * Sets the value of the yearOfBirth property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link Integer }
     * 
     */
    public void setYearOfBirth(Integer value) {
        this.yearOfBirth = value;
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
