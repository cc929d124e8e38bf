/*
 * Holds a squad's optional custom name and order index, which are written as CustomName and then
 * OrderIndex, as propOrder sets. XmlSeeAlso makes JAXB load SquadInfoType together with this
 * class, so instances of that subclass can be bound wherever this type is declared.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SquadInfoDataType", propOrder = { "customName", "orderIndex" })
@XmlSeeAlso({ SquadInfoType.class })
public class SquadInfoDataType {

	@XmlElement(name = "CustomName")
	protected String customName;
	@XmlElement(name = "OrderIndex")
	protected Integer orderIndex;

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String value) {
		this.customName = value;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(Integer value) {
		this.orderIndex = value;
	}

}
