package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PublishAgeClassType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PublishAgeClassType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}ageClass"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishAgeClassType", propOrder = {
        "ageClass"
})
public class PublishAgeClassType {

    // Wraps only the age class definition, with no teams, unlike ImportAgeClassType. Required is
    // not checked on reading without a schema, so this may be null.
    @XmlElement(required = true)
    protected AgeClassType ageClass;

    /**
     * Gets the value of the ageClass property.
     * 
     * @return
     *         possible object is
     *         {@link AgeClassType }
     * 
     */
    public AgeClassType getAgeClass() {
        return ageClass;
    }

    /**
     * Sets the value of the ageClass property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link AgeClassType }
     * 
     */
    public void setAgeClass(AgeClassType value) {
        this.ageClass = value;
    }

}
