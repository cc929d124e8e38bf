/*
 * Extends the age class description with an AgeClassID and an optional Barcode, written after all
 * inherited elements; @XmlSeeAlso brings the CupAgeClassType subclass into the same binding.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgeClassType", propOrder = { "ageClassID", "barcode" })
@XmlSeeAlso({ CupAgeClassType.class })
public class AgeClassType extends AgeClassInfoType {

	@XmlElement(name = "AgeClassID")
	protected int ageClassID;
	// Nullable, unlike the primitive ID, so an absent barcode stays null.
	@XmlElement(name = "Barcode")
	protected Integer barcode;

	public int getAgeClassID() {
		return ageClassID;
	}

	public void setAgeClassID(int value) {
		this.ageClassID = value;
	}

	public Integer getBarcode() {
		return barcode;
	}

	public void setBarcode(Integer value) {
		this.barcode = value;
	}

}
