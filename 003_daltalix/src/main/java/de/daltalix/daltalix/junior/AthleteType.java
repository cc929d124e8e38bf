package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AthleteType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AthleteType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="AthleteInfoType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AthleteID" type="IntType" form="qualified"/&gt;
 *         &lt;element name="Barcode" type="IntType" minOccurs="0" form="qualified"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AthleteType", propOrder = { "athleteID", "barcode" })
@XmlSeeAlso({
		// Listing the subclass lets a context built from this type marshal and unmarshal it
		// through xsi:type.
		CupAthleteType.class
})
public class AthleteType extends AthleteInfoType {

	// Inherited AthleteInfoType elements are written before AthleteID. As an int it is always
	// sent, and a missing element unmarshals as 0.
	@XmlElement(name = "AthleteID")
	protected int athleteID;
	// Null means no Barcode element is written.
	@XmlElement(name = "Barcode")
	protected Integer barcode;

	/**
	 * Gets the value of the athleteID property.
	 * 
	 */
	public int getAthleteID() {
		return athleteID;
	}

	/**
	 * Sets the value of the athleteID property.
	 * 
	 */
	public void setAthleteID(int value) {
		this.athleteID = value;
	}

	/**
	 * Gets the value of the barcode property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getBarcode() {
		return barcode;
	}

	/**
	 * Sets the value of the barcode property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setBarcode(Integer value) {
		this.barcode = value;
	}

}
