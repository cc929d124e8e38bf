package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AgeClassID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="AgeClassInfo" type="AgeClassInfoType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageClassID",
    "ageClassInfo"
})
@XmlRootElement(name = "modifyAgeClass")
public class ModifyAgeClass {

    // Primitive int: a missing AgeClassID unmarshals as 0, which cannot be told apart from an
    // explicit 0. It is always written.
    @XmlElement(name = "AgeClassID")
    protected int ageClassID;
    // Required in the schema only. The setter accepts null, and a null value is left out when
    // marshalling.
    @XmlElement(name = "AgeClassInfo", required = true)
    protected AgeClassInfoType ageClassInfo;

    /**
     * Ruft den Wert der ageClassID-Eigenschaft ab.
     * 
     */
    public int getAgeClassID() {
        return ageClassID;
    }

    /**
     * Legt den Wert der ageClassID-Eigenschaft fest.
     * 
     */
    public void setAgeClassID(int value) {
        this.ageClassID = value;
    }

    /**
     * Ruft den Wert der ageClassInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AgeClassInfoType }
     *     
     */
    public AgeClassInfoType getAgeClassInfo() {
        // Null until set or unmarshalled, so check before dereferencing.
        return ageClassInfo;
    }

    /**
     * Legt den Wert der ageClassInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AgeClassInfoType }
     *     
     */
    public void setAgeClassInfo(AgeClassInfoType value) {
        this.ageClassInfo = value;
    }

}
