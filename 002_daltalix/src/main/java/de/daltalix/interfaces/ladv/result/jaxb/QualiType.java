/*
 * Maps three qualification codes between XML text and constants; fromValue throws
 * IllegalArgumentException for any other spelling.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "qualiType")
@XmlEnum
public enum QualiType {

	QPLACE, QTIME, PASSED;

	public String value() {
		return name();
	}

	public static QualiType fromValue(String v) {
		return valueOf(v);
	}

}
