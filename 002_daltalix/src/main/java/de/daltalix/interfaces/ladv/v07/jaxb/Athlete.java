package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for athlete complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="athlete">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="forename" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="lastname" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="yearofbirth" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="sex" use="required" type="{}Sex" />
 *       &lt;attribute name="club" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="country" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "athlete")
public class Athlete {

    /**
     * ID of this athlete.
     */
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * The athlete's number. Optional.
     */
    @XmlAttribute(name = "number")
    protected Integer number;

    /**
     * Forename
     */
    @XmlAttribute(name = "forename", required = true)
    protected String forename;

    /**
     * Last name
     */
    @XmlAttribute(name = "lastname", required = true)
    protected String lastname;

    /**
     * Year of birth.
     */
    @XmlAttribute(name = "yearofbirth", required = true)
    protected int yearofbirth;

    /**
     * Sex
     */
    @XmlAttribute(name = "sex", required = true)
    protected Sex sex;

    /**
     * The athlete's club, referenced by its ID
     */
    @XmlAttribute(name = "club")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Club club;

    /**
     * Country of the athlete.
     */
    @XmlAttribute(name = "country")
    protected String country;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // This is the XML ID that IDREF attributes such as Participant.athlete resolve against.
        // CollapsedStringAdapter trims it and collapses inner whitespace, so " a  1 " reads back
        // as "a 1".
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
        // XML IDs share one space across the whole document: no Club, Event or other ID attribute
        // may reuse this value. References are written from the current id at marshal time, so a
        // changed id carries over to them.
        this.id = value;
    }

    /**
     * Gets the value of the number property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNumber() {
        // Optional, hence Integer: null means the attribute is absent, and unboxing it into an int
        // throws NullPointerException.
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

    /**
     * Gets the value of the forename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getForename() {
        return forename;
    }

    /**
     * Sets the value of the forename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setForename(String value) {
        this.forename = value;
    }

    /**
     * Gets the value of the lastname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * Sets the value of the lastname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastname(String value) {
        this.lastname = value;
    }

    /**
     * Gets the value of the yearofbirth property.
     * 
     */
    public int getYearofbirth() {
        // Primitive int, so it is always written, and a missing attribute reads as 0 unless the
        // unmarshaller validates against the schema.
        return yearofbirth;
    }

    /**
     * Sets the value of the yearofbirth property.
     * 
     */
    public void setYearofbirth(int value) {
        this.yearofbirth = value;
    }

    /**
     * Gets the value of the sex property.
     * 
     * @return
     *     possible object is
     *     {@link Sex }
     *     
     */
    public Sex getSex() {
        // A null sex leaves the attribute out on marshal even though the schema requires it.
        return sex;
    }

    /**
     * Sets the value of the sex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sex }
     *     
     */
    public void setSex(Sex value) {
        this.sex = value;
    }

    /**
     * Gets the value of the club property.
     * 
     * @return
     *     possible object is
     *     {@link Club }
     *     
     */
    public Club getClub() {
        // Holds the Club object rather than its ID. On marshal the club attribute is written from
        // that Club's id, so the Club must have a non-null id.
        return club;
    }

    /**
     * Sets the value of the club property.
     * 
     * @param value
     *     allowed object is
     *     {@link Club }
     *     
     */
    public void setClub(Club value) {
        this.club = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry() {
        // Free text with no format check; null omits the attribute.
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value) {
        this.country = value;
    }

}
