/*
 * XML enum of result formats, mapped by constant name. fromValue throws IllegalArgumentException
 * for unknown text and NullPointerException for null.
 */
package de.daltalix.templates;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResultFormatType")
@XmlEnum
public enum ResultFormatType {

    RF_DEFAULT, RF_HEIGHT, RF_POINTS, RF_TARGET_POINTS, RF_TARGET_POINT_COLLECTION, RF_UNKNOWN;

    public String value() {
        return name();
    }

    public static ResultFormatType fromValue(String v) {
        return valueOf(v);
    }
}
