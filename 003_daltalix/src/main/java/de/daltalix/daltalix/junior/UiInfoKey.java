package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for UiInfoKey complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UiInfoKey">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Key" type="{http://www.daltalix.de/DaltaLix/Junior/}AnyString" minOccurs="0"/>
 *         &lt;element name="AssotiatedId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UiInfoKey", propOrder = {
    "key",
    "assotiatedId"
})
public class UiInfoKey {

    // Both elements are optional in the schema, so either field may be null after unmarshalling.
    // The class-level propOrder writes Key before AssotiatedId.
    @XmlElement(name = "Key")
    protected String key;
    // This is an Integer rather than an int so that an absent AssotiatedId stays distinct from
    // zero.
    @XmlElement(name = "AssotiatedId")
    protected Integer assotiatedId;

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

}
