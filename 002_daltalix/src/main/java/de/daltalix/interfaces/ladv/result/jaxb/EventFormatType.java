/*
 * Maps the eventFormatType XML values to constants; with no @XmlEnumValue the XML text is the
 * constant name, so renaming one changes output.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "eventFormatType")
@XmlEnum
public enum EventFormatType {

    POINTS,
    METRIC,
    TIME;

    public String value() {
        return name();
    }

    public static EventFormatType fromValue(String v) {
        return valueOf(v);
    }

}
