package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 AssignmentWarningTypeType
 *             
 * 
 * <p>Java class for AssignmentWarningTypeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AssignmentWarningTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="STARTER_PER_DISCIPLINE_UNDERSHOOT"/>
 *     &lt;enumeration value="STARTER_PER_DISCIPLINE_LIMIT_EXECEED"/>
 *     &lt;enumeration value="DISCIPLINE_PER_STARTER_LIMIT_EXECEED"/>
 *     &lt;enumeration value="INCOMPLETE_RELAY"/>
 *     &lt;enumeration value="NO_STARTERS"/>
 *     &lt;enumeration value="MALE_RELAY_UNDERSHOOT"/>
 *     &lt;enumeration value="MALE_RELAY_LIMIT_EXECEED"/>
 *     &lt;enumeration value="FEMALE_RELAY_UNDERSHOOT"/>
 *     &lt;enumeration value="FEMALE_RELAY_LIMIT_EXECEED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AssignmentWarningTypeType")
@XmlEnum
public enum AssignmentWarningTypeType {

    /**
     * Each constant name is the exact string used in XML, spelling included. Renaming one breaks
     * parsing of documents that use the old value.
     */
    STARTER_PER_DISCIPLINE_UNDERSHOOT,

    STARTER_PER_DISCIPLINE_LIMIT_EXECEED,

    DISCIPLINE_PER_STARTER_LIMIT_EXECEED,

    INCOMPLETE_RELAY,

    NO_STARTERS,

    MALE_RELAY_UNDERSHOOT,

    MALE_RELAY_LIMIT_EXECEED,

    FEMALE_RELAY_UNDERSHOOT,

    FEMALE_RELAY_LIMIT_EXECEED;

    /**
     * value() and fromValue() round-trip through the constant name. fromValue throws
     * IllegalArgumentException for any text not listed here.
     */
    public String value() {
        return name();
    }

    public static AssignmentWarningTypeType fromValue(String v) {
        return valueOf(v);
    }

}
