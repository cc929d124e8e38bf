/*
 * XML enumeration of two override policies; value() and fromValue() use the constant names, so
 * fromValue throws IllegalArgumentException on any other text.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OverridePolicyType")
@XmlEnum
public enum OverridePolicyType {

	FAIL_ON_EXISTING,
	FORCE_OVERRIDE_EXISTING;

	public String value() {
		return name();
	}

	public static OverridePolicyType fromValue(String v) {
		return valueOf(v);
	}

}
