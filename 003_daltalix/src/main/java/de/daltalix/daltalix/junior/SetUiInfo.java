package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AssotiatedId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="ValueAsId" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
    "key",
    "value",
    "assotiatedId",
    "valueAsId"
})
@XmlRootElement(name = "setUiInfo")
public class SetUiInfo {

    // Key is the only required element. Value, AssotiatedId and ValueAsId may each be null, which
    // leaves their elements out.
    @XmlElement(name = "Key", required = true)
    protected String key;
    @XmlElement(name = "Value")
    protected String value;
    // The annotation name must stay exactly as spelled, because it is matched against incoming
    // element names.
    @XmlElement(name = "AssotiatedId")
    protected Integer assotiatedId;
    @XmlElement(name = "ValueAsId")
    protected Boolean valueAsId;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        // The parameter shadows the field of the same name, so this. is needed; without it the
        // assignment would change only the parameter.
        this.value = value;
    }

    /**
     * Gets the value of the assotiatedId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAssotiatedId() {
        return assotiatedId;
    }

    /**
     * Sets the value of the assotiatedId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAssotiatedId(Integer value) {
        this.assotiatedId = value;
    }

    /**
     * Gets the value of the valueAsId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isValueAsId() {
        // This returns null when ValueAsId was not sent. Unboxing it directly throws
        // NullPointerException.
        return valueAsId;
    }

    /**
     * Sets the value of the valueAsId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValueAsId(Boolean value) {
        this.valueAsId = value;
    }

}
