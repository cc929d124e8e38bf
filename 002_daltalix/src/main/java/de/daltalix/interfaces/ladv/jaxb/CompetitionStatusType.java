package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompetitionStatusType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CompetitionStatusType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="created"/>
 *     &lt;enumeration value="participantsLocked"/>
 *     &lt;enumeration value="completed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CompetitionStatusType")
@XmlEnum
public enum CompetitionStatusType {

    /**
     * XML uses the camel-case strings; PARTICIPANTS_LOCKED reads and writes as
     * "participantsLocked".
     */
    @XmlEnumValue("created")
    CREATED("created"),
    @XmlEnumValue("participantsLocked")
    PARTICIPANTS_LOCKED("participantsLocked"),
    @XmlEnumValue("completed")
    COMPLETED("completed");
    private final String value;

    CompetitionStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup; "Completed" or null throws IllegalArgumentException with the input as
     * its message.
     */
    public static CompetitionStatusType fromValue(String v) {
        for (CompetitionStatusType c: CompetitionStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
