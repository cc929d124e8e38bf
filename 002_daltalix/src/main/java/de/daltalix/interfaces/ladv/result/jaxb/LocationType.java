/*
 * Binds the XML locationType values INDOOR and OUTDOOR to enum constants of the same names.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for location type.</p>
 */
@XmlType(name = "locationType")
@XmlEnum
public enum LocationType {

    INDOOR,
    OUTDOOR;

    public String value() {
        return name();
    }

    /**
     * Matching is case-sensitive, so "indoor" throws IllegalArgumentException from valueOf.
     */
    public static LocationType fromValue(String v) {
        return valueOf(v);
    }

}
