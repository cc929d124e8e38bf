/*
 * Single-constant enum whose XML form is the string Locked.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LockType")
@XmlEnum
public enum LockType {

	@XmlEnumValue("Locked")
	LOCKED("Locked");
	private final String value;

	LockType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the XML string case-sensitively. Any other input, null included, throws
	 * IllegalArgumentException carrying that input.
	 */
	public static LockType fromValue(String v) {
		for (LockType c : LockType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
