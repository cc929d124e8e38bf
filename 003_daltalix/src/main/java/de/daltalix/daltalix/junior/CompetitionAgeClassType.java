package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CompetitionAgeClassType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="CompetitionAgeClassType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AgeClass" type="AgeClassType"/&gt;
 *         &lt;element name="Competition" type="CompetitionType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompetitionAgeClassType", propOrder = { "ageClass", "competition" })
public class CompetitionAgeClassType {

	// Both elements are required in the schema, AgeClass before Competition. required only affects
	// the schema, and the setters accept null, so both must be set before marshalling to produce a
	// complete element.
	@XmlElement(name = "AgeClass", required = true)
	protected AgeClassType ageClass;
	@XmlElement(name = "Competition", required = true)
	protected CompetitionType competition;

	/**
	 * Gets the value of the ageClass property.
	 * 
	 * @return possible object is {@link AgeClassType }
	 * 
	 */
	public AgeClassType getAgeClass() {
		return ageClass;
	}

	/**
	 * Sets the value of the ageClass property.
	 * 
	 * @param value
	 *            allowed object is {@link AgeClassType }
	 * 
	 */
	public void setAgeClass(AgeClassType value) {
		this.ageClass = value;
	}

	/**
	 * Gets the value of the competition property.
	 * 
	 * @return possible object is {@link CompetitionType }
	 * 
	 */
	public CompetitionType getCompetition() {
		return competition;
	}

	/**
	 * Sets the value of the competition property.
	 * 
	 * @param value
	 *            allowed object is {@link CompetitionType }
	 * 
	 */
	public void setCompetition(CompetitionType value) {
		this.competition = value;
	}

}
