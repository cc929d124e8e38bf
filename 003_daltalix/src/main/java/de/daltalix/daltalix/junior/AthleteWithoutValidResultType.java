package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AthleteWithoutValidResultType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AthleteWithoutValidResultType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Athlete" type="AthleteType"/&gt;
 *         &lt;element name="InvalidResults" type="InvalidResultsType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AthleteWithoutValidResultType", propOrder = { "athlete", "invalidResults" })
public class AthleteWithoutValidResultType {

	@XmlElement(name = "Athlete", required = true)
	protected AthleteType athlete;
	// Each list entry becomes one InvalidResults element. There is no setter, so entries are
	// changed through the list the getter returns.
	@XmlElement(name = "InvalidResults")
	protected List<InvalidResultsType> invalidResults;

	/**
	 * Gets the value of the athlete property.
	 * 
	 * @return possible object is {@link AthleteType }
	 * 
	 */
	public AthleteType getAthlete() {
		return athlete;
	}

	/**
	 * Sets the value of the athlete property.
	 * 
	 * @param value
	 *            allowed object is {@link AthleteType }
	 * 
	 */
	public void setAthlete(AthleteType value) {
		this.athlete = value;
	}

	/**
	 * Gets the value of the invalidResults property.
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link InvalidResultsType }
	 * 
	 * 
	 */
	public List<InvalidResultsType> getInvalidResults() {
		// Created on first access, so this getter never returns null. Absent elements after
		// unmarshal give an empty list, and the caller gets the live list, not a copy.
		if (invalidResults == null) {
			invalidResults = new ArrayList<InvalidResultsType>();
		}
		return this.invalidResults;
	}

}
