package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MetaDataType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="MetaDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="metaDataType" type="{http://daltalix.de/BusinessObjects}MetaDataTypeType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaDataType", namespace = "http://daltalix.de/BusinessObjects", propOrder = {
        "key",
        "value",
        "metaDataType"
})
public class MetaDataType {

    // Each entry is a key, its value as text, and a tag naming how that text is to be read. All
    // three are marked required but may be null after reading without schema validation.
    @XmlElement(required = true)
    protected String key;
    // The value stays a String whatever metaDataType says; a nonNegativeInteger entry keeps "42"
    // as text, and any conversion is left to the caller.
    @XmlElement(required = true)
    protected String value;
    @XmlElement(required = true)
    protected MetaDataTypeType metaDataType;

    /**
     * Gets the value of the key property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value
     *                  allowed object is
     *                  {@link String }
     *
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *                  allowed object is
     *                  {@link String }
     *
     */
    public void setValue(String value) {
        // The parameter shadows the field, so the this prefix is what assigns the field; without
        // it the field would stay unchanged.
        this.value = value;
    }

    /**
     * Gets the value of the metaDataType property.
     *
     * @return
     *         possible object is
     *         {@link MetaDataTypeType }
     *
     */
    public MetaDataTypeType getMetaDataType() {
        return metaDataType;
    }

    /**
     * Sets the value of the metaDataType property.
     *
     * @param value
     *                  allowed object is
     *                  {@link MetaDataTypeType }
     *
     */
    public void setMetaDataType(MetaDataTypeType value) {
        this.metaDataType = value;
    }

}
