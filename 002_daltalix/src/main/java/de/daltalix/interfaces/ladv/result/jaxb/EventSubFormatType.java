/*
 * Maps the eventSubFormatType XML values to constants, each written to XML as its own name.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "eventSubFormatType")
@XmlEnum
public enum EventSubFormatType {

    TIMESHORT,
    TIMEMEDIUM,
    TIMELONG,
    CENTIMETER,
    METER,
    METERWITHCM,
    METERWITHOUTCM;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so null throws NullPointerException and any other unknown name throws
     * IllegalArgumentException.
     */
    public static EventSubFormatType fromValue(String v) {
        return valueOf(v);
    }

}
