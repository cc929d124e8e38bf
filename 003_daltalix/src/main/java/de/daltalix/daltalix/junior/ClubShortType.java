package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ClubShortType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="ClubShortType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="ClubInfoShortDataType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ClubId" type="IntType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClubShortType", propOrder = { "clubId" })
public class ClubShortType extends ClubInfoShortDataType {

	// This clubId belongs to ClubShortType alone; ClubType declares a separate one on another
	// branch. As a primitive it is always written, and it is 0 when absent.
	@XmlElement(name = "ClubId")
	protected int clubId;

	/**
	 * Gets the value of the clubId property.
	 * 
	 */
	public int getClubId() {
		return clubId;
	}

	/**
	 * Sets the value of the clubId property.
	 * 
	 */
	public void setClubId(int value) {
		this.clubId = value;
	}

}
