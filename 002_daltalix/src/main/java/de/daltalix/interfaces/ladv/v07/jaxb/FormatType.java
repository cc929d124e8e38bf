package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FormatType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="FormatType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="POINTS"/>
 *     &lt;enumeration value="METRIC"/>
 *     &lt;enumeration value="TIME"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FormatType")
@XmlEnum
public enum FormatType {

    POINTS,
    METRIC,
    TIME;

    /**
     * The XML literal is the constant name; POINTS is written as "POINTS".
     */
    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so an unknown literal throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static FormatType fromValue(String v) {
        return valueOf(v);
    }

}
