/*
 * Enumerates price types for XML binding; PER_ATHLETE is the only constant and is serialized as
 * its own name.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PriceType")
@XmlEnum
public enum PriceType {

    PER_ATHLETE,;

    public String value() {
        return name();
    }

    public static PriceType fromValue(String v) {
        return valueOf(v);
    }

}
