/*
 * Binds the XML jumpType values to enum constants named exactly like them.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for jump type.</p>
 */
@XmlType(name = "jumpType")
@XmlEnum
public enum JumpType {

    X,
    P,
    O;

    public String value() {
        return name();
    }

    /**
     * Unknown strings throw IllegalArgumentException, since valueOf matches exact, case-sensitive
     * names.
     */
    public static JumpType fromValue(String v) {
        return valueOf(v);
    }

}
