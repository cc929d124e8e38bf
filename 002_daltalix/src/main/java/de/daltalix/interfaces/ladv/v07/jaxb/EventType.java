package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EventType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EventType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INDIVIDUAL"/>
 *     &lt;enumeration value="COMBINEDEVENT"/>
 *     &lt;enumeration value="INDIVIDUALTEAM"/>
 *     &lt;enumeration value="RELAY"/>
 *     &lt;enumeration value="COMBINEDEVENTTEAM"/>
 *     &lt;enumeration value="TEAMCHAMPIONCHIP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EventType")
@XmlEnum
public enum EventType {

    INDIVIDUAL,
    COMBINEDEVENT,
    INDIVIDUALTEAM,
    RELAY,
    COMBINEDEVENTTEAM,
    TEAMCHAMPIONCHIP;

    /**
     * Constant names double as XML literals, so renaming one breaks existing documents.
     */
    public String value() {
        return name();
    }

    /**
     * Unknown literals throw IllegalArgumentException; null throws NullPointerException.
     */
    public static EventType fromValue(String v) {
        return valueOf(v);
    }

}
