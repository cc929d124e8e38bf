/*
 * JAXB enum with one constant whose XML text is TypeDouble.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TypeEnumType")
@XmlEnum
public enum TypeEnumType {

	@XmlEnumValue("TypeDouble")
	TYPE_DOUBLE("TypeDouble");
	private final String value;

	TypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The match is exact and case-sensitive. Any other text, including null, ends in
	 * IllegalArgumentException.
	 */
	public static TypeEnumType fromValue(String v) {
		for (TypeEnumType c : TypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
