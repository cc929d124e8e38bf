/*
 * XML enumeration of three result assignment modes whose XML value is the constant name; fromValue
 * rejects any other string with IllegalArgumentException.
 */
package de.daltalix.templates;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResultAssignmentType")
@XmlEnum
public enum ResultAssignmentType {

    BY_ATHLETE_OR_TEAM, BY_BIB, BY_LANE;

    public String value() {
        return name();
    }

    public static ResultAssignmentType fromValue(String v) {
        return valueOf(v);
    }
}
