package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every field is bound directly, so JAXB reads and writes the fields and never calls these
 * accessors. Logic added to a getter or setter is bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "athlete")
public class Athlete {

    /**
     * On unmarshalling, the attribute text is resolved to whichever object in the same document
     * carries a matching XmlID. On marshalling, that object's ID is written, so the target must
     * have its id set. Stays null when the attribute is absent.
     */
    @XmlAttribute(name = "club")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object club;
    /**
     * Resolved like club. The field type is Object, so callers must cast to the concrete class of
     * the referenced object.
     */
    @XmlAttribute(name = "city")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object city;
    @XmlAttribute(name = "country")
    protected String country;
    /**
     * Nullable: an absent attribute leaves it null, unlike the primitive yearofbirth.
     */
    @XmlAttribute(name = "dateofbirth")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateofbirth;
    @XmlAttribute(name = "forename", required = true)
    protected String forename;
    /**
     * Whitespace is trimmed and inner runs collapsed to one space before storing. References
     * elsewhere are matched against this collapsed form, and it must be unique across the whole
     * document.
     */
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    @XmlAttribute(name = "lastname", required = true)
    protected String lastname;
    /**
     * Integer rather than int so that an absent attribute shows up as null instead of 0.
     */
    @XmlAttribute(name = "licencenumber")
    protected Integer licencenumber;
    /**
     * Primitive: if the attribute is missing and no schema validation runs, it silently stays 0
     * rather than failing.
     */
    @XmlAttribute(name = "number", required = true)
    protected int number;
    @XmlAttribute(name = "sex", required = true)
    protected Sex sex;
    /**
     * Resolved like club and city; null when absent.
     */
    @XmlAttribute(name = "team")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object team;
    /**
     * Primitive like number, so a missing value reads as 0.
     */
    @XmlAttribute(name = "yearofbirth", required = true)
    protected int yearofbirth;

    /**
     * Ruft den Wert der club-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getClub() {
        return club;
    }

    /**
     * Legt den Wert der club-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setClub(Object value) {
        this.club = value;
    }

    /**
     * Ruft den Wert der city-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCity() {
        return city;
    }

    /**
     * Legt den Wert der city-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCity(Object value) {
        this.city = value;
    }

    /**
     * Ruft den Wert der country-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry() {
        return country;
    }

    /**
     * Legt den Wert der country-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Ruft den Wert der dateofbirth-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateofbirth() {
        return dateofbirth;
    }

    /**
     * Legt den Wert der dateofbirth-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateofbirth(XMLGregorianCalendar value) {
        this.dateofbirth = value;
    }

    /**
     * Ruft den Wert der forename-Eigenschaft ab.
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
     * Legt den Wert der forename-Eigenschaft fest.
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

    /**
     * Ruft den Wert der lastname-Eigenschaft ab.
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
     * Legt den Wert der lastname-Eigenschaft fest.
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
     * Ruft den Wert der licencenumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLicencenumber() {
        return licencenumber;
    }

    /**
     * Legt den Wert der licencenumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLicencenumber(Integer value) {
        this.licencenumber = value;
    }

    /**
     * Ruft den Wert der number-Eigenschaft ab.
     * 
     */
    public int getNumber() {
        return number;
    }

    /**
     * Legt den Wert der number-Eigenschaft fest.
     * 
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Ruft den Wert der sex-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Sex }
     *     
     */
    public Sex getSex() {
        return sex;
    }

    /**
     * Legt den Wert der sex-Eigenschaft fest.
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
     * Ruft den Wert der team-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getTeam() {
        return team;
    }

    /**
     * Legt den Wert der team-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setTeam(Object value) {
        this.team = value;
    }

    /**
     * Ruft den Wert der yearofbirth-Eigenschaft ab.
     * 
     */
    public int getYearofbirth() {
        return yearofbirth;
    }

    /**
     * Legt den Wert der yearofbirth-Eigenschaft fest.
     * 
     */
    public void setYearofbirth(int value) {
        this.yearofbirth = value;
    }

}
