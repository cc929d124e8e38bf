/*
 * Binds schema type GlobalParametersType, adding an IsReadOnly flag and a nested Cup to the fields
 * of GlobalParametersInfoType; JAXB writes inherited elements before these two.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalParametersType", propOrder = { "isReadOnly", "cup" })
public class GlobalParametersType extends GlobalParametersInfoType {

	// Primitive boolean, so IsReadOnly is always marshalled and reads as false when the element is
	// absent.
	@XmlElement(name = "IsReadOnly")
	protected boolean isReadOnly;
	// A null Cup is left out of the XML entirely.
	@XmlElement(name = "Cup")
	protected CupType cup;

	public boolean isIsReadOnly() {
		return isReadOnly;
	}

	public void setIsReadOnly(boolean value) {
		this.isReadOnly = value;
	}

	public CupType getCup() {
		return cup;
	}

	public void setCup(CupType value) {
		this.cup = value;
	}

}
