/*
 * Maps the compositeEvent XML values to constants; value() returns the name and fromValue reverses
 * it, so fromValue(MASTER.value()) yields MASTER.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "compositeEvent")
@XmlEnum
public enum CompositeEvent {

    NO,
    MASTER,
    PART;

    public String value() {
        return name();
    }

    public static CompositeEvent fromValue(String v) {
        return valueOf(v);
    }

}
