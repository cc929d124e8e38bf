/*
 * Maps the eventType XML values to constants; value() and fromValue() convert by the constant's
 * exact name, such as "RELAY" to RELAY.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "eventType")
@XmlEnum
public enum EventType {

    INDIVIDUAL,
    COMBINEDEVENT,
    INDIVIDUALTEAM,
    RELAY,
    COMBINEDEVENTTEAM,
    TEAMCHAMPIONCHIP;

    public String value() {
        return name();
    }

    public static EventType fromValue(String v) {
        return valueOf(v);
    }

}
