/*
 * Maps the clubType XML values to constants by exact name; fromValue("club") throws
 * IllegalArgumentException, as matching is case-sensitive.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "clubType")
@XmlEnum
public enum ClubType {

    CLUB,
    TEAM,
    CITY;

    public String value() {
        return name();
    }

    public static ClubType fromValue(String v) {
        return valueOf(v);
    }

}
