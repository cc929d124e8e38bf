/*
 * XML enum of result kinds, mapped by constant name; fromValue rejects unknown text with
 * IllegalArgumentException.
 */
package de.daltalix.templates;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResultTypeType")
@XmlEnum
public enum ResultTypeType {

    DISTANCE, RANK, TIME;

    public String value() {
        return name();
    }

    public static ResultTypeType fromValue(String v) {
        return valueOf(v);
    }
}
