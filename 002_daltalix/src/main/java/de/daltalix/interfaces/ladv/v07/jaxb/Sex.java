/*
 * Maps the XML sex values M and W to enum constants, converting in both directions by constant
 * name.
 */
package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * sex ::= [M|W]
 */
@XmlType(name = "sex")
@XmlEnum
public enum Sex {

    /**
     * Das Geschlecht männlich
     */
    M,
    /**
     * Das Geschlecht weiblich
     */
    W;

    public String value() {
        return name();
    }

    /**
     * valueOf accepts only exactly "M" or "W"; lowercase "m" throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static Sex fromValue(String v) {
        return valueOf(v);
    }

}
