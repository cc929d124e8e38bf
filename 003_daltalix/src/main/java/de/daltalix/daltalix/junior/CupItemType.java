package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CupItemType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CupItemType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="AgeClass"/>
 *     &lt;enumeration value="Team"/>
 *     &lt;enumeration value="Athlete"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CupItemType")
@XmlEnum
public enum CupItemType {

    /**
     * Each constant carries the exact token used in the XML, which differs from the constant name:
     * AGE_CLASS is written as "AgeClass".
     */
    @XmlEnumValue("AgeClass")
    AGE_CLASS("AgeClass"),
    @XmlEnumValue("Team")
    TEAM("Team"),
    @XmlEnumValue("Athlete")
    ATHLETE("Athlete");
    private final String value;

    CupItemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. "Team" gives TEAM, but "team" throws
     * IllegalArgumentException, and so does null.
     */
    public static CupItemType fromValue(String v) {
        for (CupItemType c: CupItemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
