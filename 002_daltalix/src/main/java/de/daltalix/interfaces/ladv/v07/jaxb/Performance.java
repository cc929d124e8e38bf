package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for performance complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="performance"&gt;
 *   &lt;attribute name="date" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="disciplinecode" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="handTime" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *   &lt;attribute name="indoor" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *   &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="notdocumented" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *   &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="wind" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "performance")
public class Performance {

    /**
     * JAXB reads and writes these fields directly because of FIELD access, so any logic placed in
     * the getters or setters is bypassed during marshalling and unmarshalling.
     */
    @XmlAttribute(name = "date")
    protected String date;
    @XmlAttribute(name = "disciplinecode")
    protected String disciplinecode;
    /**
     * Optional boolean attributes use Boolean so that null can mean the attribute was absent. Null
     * is written as no attribute at all, not as false.
     */
    @XmlAttribute(name = "handTime")
    protected Boolean handTime;
    /**
     * Required and primitive, so a freshly built instance marshals indoor="false" even if
     * setIndoor was never called.
     */
    @XmlAttribute(name = "indoor", required = true)
    protected boolean indoor;
    @XmlAttribute(name = "location")
    protected String location;
    @XmlAttribute(name = "notdocumented")
    protected Boolean notdocumented;
    /**
     * Required by the schema, yet a null value is simply left out on marshalling unless a schema
     * is set on the marshaller.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;
    /**
     * The wind reading stays a string, so its format and sign pass through unparsed.
     */
    @XmlAttribute(name = "wind")
    protected String wind;

    /**
     * Gets the value of the date property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Gets the value of the disciplinecode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisciplinecode() {
        return disciplinecode;
    }

    /**
     * Sets the value of the disciplinecode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisciplinecode(String value) {
        this.disciplinecode = value;
    }

    /**
     * Gets the value of the handTime property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isHandTime() {
        // May return null, and unboxing the result straight into a boolean throws
        // NullPointerException.
        return handTime;
    }

    /**
     * Sets the value of the handTime property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setHandTime(Boolean value) {
        this.handTime = value;
    }

    /**
     * Gets the value of the indoor property.
     *
     */
    public boolean isIndoor() {
        return indoor;
    }

    /**
     * Sets the value of the indoor property.
     *
     */
    public void setIndoor(boolean value) {
        this.indoor = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the notdocumented property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isNotdocumented() {
        // Same null rule as isHandTime: absent means null, not false.
        return notdocumented;
    }

    /**
     * Sets the value of the notdocumented property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setNotdocumented(Boolean value) {
        this.notdocumented = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the wind property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWind() {
        return wind;
    }

    /**
     * Sets the value of the wind property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWind(String value) {
        this.wind = value;
    }

}
