package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ClubInfoDataType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="ClubInfoDataType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="ClubInfoShortDataType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="BillingAddress" type="TextType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClubInfoDataType", propOrder = { "billingAddress" })
@XmlSeeAlso({ ClubType.class })
public class ClubInfoDataType extends ClubInfoShortDataType {

	// Inherited Name and Comment are written before BillingAddress, and ClubType adds ClubId after
	// it. Null leaves BillingAddress out. ClubType sits in @XmlSeeAlso so a context from this
	// class knows it.
	@XmlElement(name = "BillingAddress")
	protected String billingAddress;

	/**
	 * Gets the value of the billingAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBillingAddress() {
		return billingAddress;
	}

	/**
	 * Sets the value of the billingAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBillingAddress(String value) {
		this.billingAddress = value;
	}

}
