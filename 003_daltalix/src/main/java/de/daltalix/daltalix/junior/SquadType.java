/*
 * Extends SquadInfoType with a SquadID element. JAXB writes the inherited properties first and
 * SquadID after them, and an unset ID goes out as 0.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SquadType", propOrder = { "squadID" })
public class SquadType extends SquadInfoType {

	@XmlElement(name = "SquadID")
	protected int squadID;

	public int getSquadID() {
		return squadID;
	}

	public void setSquadID(int value) {
		this.squadID = value;
	}

}
