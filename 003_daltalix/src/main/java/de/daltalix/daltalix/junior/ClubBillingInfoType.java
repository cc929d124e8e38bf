package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ClubBillingInfoType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="ClubBillingInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Club" type="ClubType"/&gt;
 *         &lt;element name="TotalAmount" type="FloatType"/&gt;
 *         &lt;element name="Teams" type="BillingTeam" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="AthletesWithoutTeam" type="TeamlessAthleteBilling"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClubBillingInfoType", propOrder = { "club", "totalAmount", "teams", "athletesWithoutTeam" })
public class ClubBillingInfoType {

	// Club and AthletesWithoutTeam are required in the schema, but their setters accept null.
	@XmlElement(name = "Club", required = true)
	protected ClubType club;
	// A float, always marshalled; an absent TotalAmount unmarshals as 0. Nothing here derives it
	// from the team entries, so it has to be set on its own.
	@XmlElement(name = "TotalAmount")
	protected float totalAmount;
	// One Teams element per BillingTeam entry, written between TotalAmount and AthletesWithoutTeam
	// as propOrder fixes.
	@XmlElement(name = "Teams")
	protected List<BillingTeam> teams;
	@XmlElement(name = "AthletesWithoutTeam", required = true)
	protected TeamlessAthleteBilling athletesWithoutTeam;

	/**
	 * Gets the value of the club property.
	 * 
	 * @return possible object is {@link ClubType }
	 * 
	 */
	public ClubType getClub() {
		return club;
	}

	/**
	 * Sets the value of the club property.
	 * 
	 * @param value
	 *            allowed object is {@link ClubType }
	 * 
	 */
	public void setClub(ClubType value) {
		this.club = value;
	}

	/**
	 * Gets the value of the totalAmount property.
	 * 
	 */
	public float getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Sets the value of the totalAmount property.
	 * 
	 */
	public void setTotalAmount(float value) {
		this.totalAmount = value;
	}

	/**
	 * Gets the value of the teams property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the teams property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTeams().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BillingTeam }
	 * 
	 * 
	 */
	public List<BillingTeam> getTeams() {
		// Created lazily and never returned as null. There is no setter, so entries added here are
		// what gets marshalled.
		if (teams == null) {
			teams = new ArrayList<BillingTeam>();
		}
		return this.teams;
	}

	/**
	 * Gets the value of the athletesWithoutTeam property.
	 * 
	 * @return possible object is {@link TeamlessAthleteBilling }
	 * 
	 */
	public TeamlessAthleteBilling getAthletesWithoutTeam() {
		return athletesWithoutTeam;
	}

	/**
	 * Sets the value of the athletesWithoutTeam property.
	 * 
	 * @param value
	 *            allowed object is {@link TeamlessAthleteBilling }
	 * 
	 */
	public void setAthletesWithoutTeam(TeamlessAthleteBilling value) {
		this.athletesWithoutTeam = value;
	}

}
