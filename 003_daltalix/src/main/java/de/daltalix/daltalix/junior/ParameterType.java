/*
 * Named type pairing a required Name string with a Type value, written in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterType", propOrder = { "name", "type" })
public class ParameterType {

	@XmlElement(name = "Name", required = true)
	protected String name;
	// XmlSchemaType maps this field to the XML Schema string type, so the TypeEnumType value
	// appears as text in a generated schema.
	@XmlElement(name = "Type", required = true)
	@XmlSchemaType(name = "string")
	protected TypeEnumType type;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public TypeEnumType getType() {
		return type;
	}

	public void setType(TypeEnumType value) {
		this.type = value;
	}

}
