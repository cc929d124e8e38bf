package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BillingTeam complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="BillingTeam"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Team" type="TeamType"/&gt;
 *         &lt;element name="TeamPrincing" type="FloatType"/&gt;
 *         &lt;element name="NoOfBilledParticipants" type="IntType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BillingTeam", propOrder = { "team", "teamPrincing", "noOfBilledParticipants" })
public class BillingTeam {

	// required only marks the element in the schema; the setter still accepts null.
	@XmlElement(name = "Team", required = true)
	protected TeamType team;
	// The field keeps the spelling teamPrincing to match propOrder and the TeamPrincing element,
	// so renaming it needs the propOrder entry changed too. It is a float, always marshalled, and
	// 0 when absent.
	@XmlElement(name = "TeamPrincing")
	protected float teamPrincing;
	// Always marshalled; a missing element leaves 0.
	@XmlElement(name = "NoOfBilledParticipants")
	protected int noOfBilledParticipants;

	/**
	 * Gets the value of the team property.
	 * 
	 * @return possible object is {@link TeamType }
	 * 
	 */
	public TeamType getTeam() {
		return team;
	}

	/**
	 * Sets the value of the team property.
	 * 
	 * @param value
	 *            allowed object is {@link TeamType }
	 * 
	 */
	public void setTeam(TeamType value) {
		this.team = value;
	}

	/**
	 * Gets the value of the teamPrincing property.
	 * 
	 */
	public float getTeamPrincing() {
		return teamPrincing;
	}

	/**
	 * Sets the value of the teamPrincing property.
	 * 
	 */
	public void setTeamPrincing(float value) {
		this.teamPrincing = value;
	}

	/**
	 * Gets the value of the noOfBilledParticipants property.
	 * 
	 */
	public int getNoOfBilledParticipants() {
		return noOfBilledParticipants;
	}

	/**
	 * Sets the value of the noOfBilledParticipants property.
	 * 
	 */
	public void setNoOfBilledParticipants(int value) {
		this.noOfBilledParticipants = value;
	}

}
