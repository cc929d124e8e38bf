/*
 * Lists the participant import stream formats for XML binding; each constant is written and read
 * as its exact name, and fromValue throws IllegalArgumentException for unknown text.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ParticipantsImportStreamFormatType")
@XmlEnum
public enum ParticipantsImportStreamFormatType {

    LADV,
    LADV_ZIP,
    LADV_0_7,
    JTFO_1_0;

    public String value() {
        return name();
    }

    public static ParticipantsImportStreamFormatType fromValue(String v) {
        return valueOf(v);
    }

}
