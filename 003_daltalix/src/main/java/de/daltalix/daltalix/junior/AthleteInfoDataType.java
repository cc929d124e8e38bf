package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Information about an Athlete/Team independent from the context (e.g. Competition)
 *             
 * 
 * <p>Java class for AthleteInfoDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AthleteInfoDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Bib" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Name" type="{urn:daltalix.de:Schema:Junior}AthleteNameType"/>
 *         &lt;element name="Gender" type="{urn:daltalix.de:Schema:Base}GenderType" minOccurs="0"/>
 *         &lt;element name="YearOfBirth" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="CustomBarcode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AthleteInfoDataType", propOrder = {
    "bib",
    "name",
    "gender",
    "yearOfBirth",
    "customBarcode"
})
@XmlSeeAlso({
    // Lets JAXB know the subclass, so an AthleteInfoType instance held in a field of this type is
    // marshalled with its extra Team and Club elements and an xsi:type marker.
    AthleteInfoType.class
})
public class AthleteInfoDataType {

    // Bib may appear any number of times, including none, and order follows the document. type =
    // Integer.class gives JAXB the erased element type.
    @XmlElement(name = "Bib", type = Integer.class)
    protected List<Integer> bib;
    // The only required element here. Nothing rejects a null Name, so it is simply omitted when
    // marshalling.
    @XmlElement(name = "Name", required = true)
    protected AthleteNameType name;
    // Optional enum written as its string value; null leaves the element out.
    @XmlElement(name = "Gender")
    @XmlSchemaType(name = "string")
    protected GenderType gender;
    // Optional; null means absent. There is no range check, so any int is accepted as a year.
    @XmlElement(name = "YearOfBirth")
    protected Integer yearOfBirth;
    // Optional; null omits the element.
    @XmlElement(name = "CustomBarcode")
    protected Integer customBarcode;

    /**
     * Gets the value of the bib property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bib property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBib().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getBib() {
        // Null after unmarshalling when no Bib element was read; an empty list and null both
        // marshal to no Bib elements.
        if (bib == null) {
            bib = new ArrayList<Integer>();
        }
        return this.bib;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link AthleteNameType }
     *     
     */
    public AthleteNameType getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link AthleteNameType }
     *     
     */
    public void setName(AthleteNameType value) {
        this.name = value;
    }

    /**
     * Gets the value of the gender property.
     * 
     * @return
     *     possible object is
     *     {@link GenderType }
     *     
     */
    public GenderType getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenderType }
     *     
     */
    public void setGender(GenderType value) {
        this.gender = value;
    }

    /**
     * Gets the value of the yearOfBirth property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    /**
     * Sets the value of the yearOfBirth property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setYearOfBirth(Integer value) {
        this.yearOfBirth = value;
    }

    /**
     * Gets the value of the customBarcode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCustomBarcode() {
        return customBarcode;
    }

    /**
     * Sets the value of the customBarcode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCustomBarcode(Integer value) {
        this.customBarcode = value;
    }

}
