package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eventreference complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventreference")
public class Eventreference {

    /**
     * The int type cannot tell a missing attribute from zero. If day is absent, nothing here
     * rejects it and the field keeps its default of 0.
     */
    @XmlAttribute(name = "day", required = true)
    protected int day;
    @XmlAttribute(name = "ref")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object ref;
    /**
     * As with day, an absent position leaves 0.
     */
    @XmlAttribute(name = "position", required = true)
    protected int position;

    /**
     * Gets the value of the day property.
     */
    public int getDay() {
        return day;
    }

    /**
     * Sets the value of the day property.
     */
    public void setDay(int value) {
        this.day = value;
    }

    /**
     * Gets the value of the ref property.
     */
    public Object getRef() {
        return ref;
    }

    /**
     * Sets the value of the ref property.
     */
    public void setRef(Object value) {
        this.ref = value;
    }

    /**
     * Gets the value of the position property.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     */
    public void setPosition(int value) {
        this.position = value;
    }

}
