package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for clientType.
 * <p>
 * <pre>
 * &lt;simpleType name="clientType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NATIVE"/>
 *     &lt;enumeration value="WEB_UI"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "clientType")
@XmlEnum
public enum ClientType {

	NATIVE, WEB_UI;

	public String value() {
		return name();
	}

	/**
	 * An unknown string throws IllegalArgumentException, and null throws NullPointerException.
	 */
	public static ClientType fromValue(String v) {
		return valueOf(v);
	}

}
