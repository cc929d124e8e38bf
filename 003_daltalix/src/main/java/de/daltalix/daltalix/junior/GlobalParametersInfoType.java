/*
 * Named schema type that pairs a string Key with a numeric Value. XmlSeeAlso makes a JAXB context
 * built from this class also know GlobalParametersType.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalParametersInfoType", propOrder = { "key", "value" })
@XmlSeeAlso({ GlobalParametersType.class })
public class GlobalParametersInfoType {

	@XmlElement(name = "Key", required = true)
	protected String key;
	// Primitive double, so an unset value reads as 0.0 and is always written.
	@XmlElement(name = "Value")
	protected double value;

	public String getKey() {
		return key;
	}

	public void setKey(String value) {
		this.key = value;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

}
