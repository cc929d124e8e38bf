/*
 * A JAXB enumeration of the four compatibility verdicts. Each constant keeps the exact string it
 * has in XML, value() returns that string, and fromValue maps a string back to its constant.
 */
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CompatibilityInformation")
@XmlEnum
public enum CompatibilityInformation {

	@XmlEnumValue("Full")
	FULL("Full"),
	@XmlEnumValue("FeatureRestricted")
	FEATURE_RESTRICTED("FeatureRestricted"),
	@XmlEnumValue("NoCompatibility")
	NO_COMPATIBILITY("NoCompatibility"),
	@XmlEnumValue("Unknown")
	UNKNOWN("Unknown");
	private final String value;

	CompatibilityInformation(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants with a case-sensitive equals. "full" or null matches none of them, so
	 * the method ends in an IllegalArgumentException that carries the input.
	 */
	public static CompatibilityInformation fromValue(String v) {
		for (CompatibilityInformation c : CompatibilityInformation.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
