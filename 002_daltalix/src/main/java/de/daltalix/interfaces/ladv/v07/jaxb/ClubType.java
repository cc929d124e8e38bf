package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for clubType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="clubType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CLUB"/>
 *     &lt;enumeration value="STG"/>
 *     &lt;enumeration value="LG"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "clubType")
@XmlEnum
public enum ClubType {

    CLUB,
    STG,
    LG;

    /**
     * The constant names are the XML literals, so renaming a constant changes the wire format.
     */
    public String value() {
        return name();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown literal and NullPointerException
     * for null.
     */
    public static ClubType fromValue(String v) {
        return valueOf(v);
    }

}
