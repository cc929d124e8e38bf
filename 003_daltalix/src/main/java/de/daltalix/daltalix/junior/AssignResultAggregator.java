package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input data for AssignResultAggregator method.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ResultAggregator" type="{urn:daltalix.de:Schema:Junior}ResultAggregatorInstanceInfoType"/>
 *         &lt;element name="allowMixedAgeClasses" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
    "resultAggregator",
    "allowMixedAgeClasses"
})
@XmlRootElement(name = "assignResultAggregator")
public class AssignResultAggregator {

    // Required, but the setter does not check it; a null aggregator is left out of the output.
    @XmlElement(name = "ResultAggregator", required = true)
    protected ResultAggregatorInstanceInfoType resultAggregator;
    // Primitive boolean, so an absent element reads as false. The element name is the field name,
    // case included.
    protected boolean allowMixedAgeClasses;

    /**
     * Gets the value of the resultAggregator property.
     * 
     * @return
     *     possible object is
     *     {@link ResultAggregatorInstanceInfoType }
     *     
     */
    public ResultAggregatorInstanceInfoType getResultAggregator() {
        return resultAggregator;
    }

    /**
     * Sets the value of the resultAggregator property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultAggregatorInstanceInfoType }
     *     
     */
    public void setResultAggregator(ResultAggregatorInstanceInfoType value) {
        this.resultAggregator = value;
    }

    // Unlike the optional Boolean flags in the other request types, this value is never null.
    public boolean isAllowMixedAgeClasses() {
        return allowMixedAgeClasses;
    }

    public void setAllowMixedAgeClasses(boolean value) {
        this.allowMixedAgeClasses = value;
    }

}
