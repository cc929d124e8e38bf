/*
 * Extends CustomColumnInfoType with a numeric ID and the CupItemType of the column.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomColumnType", propOrder = { "id", "itemType" })
public class CustomColumnType extends CustomColumnInfoType {

	// Primitive, so the ID is written even when unset, as 0.
	@XmlElement(name = "ID")
	protected int id;
	// The enum is bound as plain string text, and the ItemType element is marked required in the
	// schema.
	@XmlElement(name = "ItemType", required = true)
	@XmlSchemaType(name = "string")
	protected CupItemType itemType;

	public int getID() {
		return id;
	}

	public void setID(int value) {
		this.id = value;
	}

	public CupItemType getItemType() {
		return itemType;
	}

	public void setItemType(CupItemType value) {
		this.itemType = value;
	}

}
