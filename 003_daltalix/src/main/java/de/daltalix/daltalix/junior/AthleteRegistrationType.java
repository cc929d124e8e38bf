package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AthleteRegistrationType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AthleteRegistrationType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Discipline" type="DisciplinType"/&gt;
 *         &lt;element name="RegistrationResult" type="DoubleType" minOccurs="0"/&gt;
 *         &lt;element name="TeamAssignment" type="TeamAssignmentType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AthleteRegistrationType", propOrder = { "discipline", "registrationResult", "teamAssignment", "active" })
public class AthleteRegistrationType {

	// Fields are bound directly, so each propOrder entry must match a field name here; a bound
	// field left out of propOrder makes JAXB reject the class when the context is built.
	@XmlElement(name = "Discipline", required = true)
	protected DisciplinType discipline;
	// Null leaves out the RegistrationResult element on marshal, and an absent element unmarshals
	// as null.
	@XmlElement(name = "RegistrationResult")
	protected Double registrationResult;
	// Null omits TeamAssignment.
	@XmlElement(name = "TeamAssignment")
	protected TeamAssignmentType teamAssignment;
	// Active is written last, after TeamAssignment. As a primitive it is always marshalled, and an
	// absent element unmarshals as false.
	@XmlElement(name = "Active")
	protected boolean active;

	/**
	 * Gets the value of the discipline property.
	 * 
	 * @return possible object is {@link DisciplinType }
	 * 
	 */
	public DisciplinType getDiscipline() {
		return discipline;
	}

	/**
	 * Sets the value of the discipline property.
	 * 
	 * @param value
	 *            allowed object is {@link DisciplinType }
	 * 
	 */
	public void setDiscipline(DisciplinType value) {
		this.discipline = value;
	}

	/**
	 * Gets the value of the registrationResult property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getRegistrationResult() {
		return registrationResult;
	}

	/**
	 * Sets the value of the registrationResult property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setRegistrationResult(Double value) {
		this.registrationResult = value;
	}

	/**
	 * Gets the value of the teamAssignment property.
	 * 
	 * @return possible object is {@link TeamAssignmentType }
	 * 
	 */
	public TeamAssignmentType getTeamAssignment() {
		return teamAssignment;
	}

	/**
	 * Sets the value of the teamAssignment property.
	 * 
	 * @param value
	 *            allowed object is {@link TeamAssignmentType }
	 * 
	 */
	public void setTeamAssignment(TeamAssignmentType value) {
		this.teamAssignment = value;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean value) {
		this.active = value;
	}

}
