/*
 * Enum mapped to the string values of the GenderType schema type; fromValue is the reverse of
 * value().
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenderType")
@XmlEnum
public enum GenderType {

	@XmlEnumValue("Male")
	MALE("Male"),
	@XmlEnumValue("Female")
	FEMALE("Female"),
	@XmlEnumValue("NotSpecified")
	NOT_SPECIFIED("NotSpecified");
	private final String value;

	GenderType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear scan with case-sensitive equals. An unknown string or null throws
	 * IllegalArgumentException; for example "male" fails because only "Male" matches.
	 */
	public static GenderType fromValue(String v) {
		for (GenderType c : GenderType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
