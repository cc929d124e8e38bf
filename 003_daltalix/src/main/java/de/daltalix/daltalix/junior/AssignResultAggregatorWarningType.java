package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Warnings occurring during assignment of a result aggregator.
 *             
 * 
 * <p>Java class for assignResultAggregatorWarningType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="assignResultAggregatorWarningType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MixedAgeClassesWarning" type="{urn:daltalix.de:Schema:Junior}MixedAgeClassesWarningType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assignResultAggregatorWarningType", propOrder = {
    "mixedAgeClassesWarning"
})
public class AssignResultAggregatorWarningType {

    // Optional; null means no mixed-age-classes warning was reported, and the element is omitted
    // when marshalling.
    @XmlElement(name = "MixedAgeClassesWarning")
    protected MixedAgeClassesWarningType mixedAgeClassesWarning;

    /**
     * Gets the value of the mixedAgeClassesWarning property.
     * 
     * @return
     *     possible object is
     *     {@link MixedAgeClassesWarningType }
     *     
     */
    public MixedAgeClassesWarningType getMixedAgeClassesWarning() {
        // Callers must test for null, because a present Warnings element does not mean this child
        // is present.
        return mixedAgeClassesWarning;
    }

    /**
     * Sets the value of the mixedAgeClassesWarning property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixedAgeClassesWarningType }
     *     
     */
    public void setMixedAgeClassesWarning(MixedAgeClassesWarningType value) {
        // Passing null removes the warning from the output.
        this.mixedAgeClassesWarning = value;
    }

}
