package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BibRankType complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="BibRankType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Rank" type="IntType"/&gt;
 *         &lt;element name="AssignedBib" type="IntType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BibRankType", propOrder = { "rank", "assignedBib" })
public class BibRankType {

	// Both elements are primitive ints and always marshalled, Rank before AssignedBib. An element
	// missing on unmarshal leaves 0, which cannot be told apart from a sent 0.
	@XmlElement(name = "Rank")
	protected int rank;
	@XmlElement(name = "AssignedBib")
	protected int assignedBib;

	/**
	 * Gets the value of the rank property.
	 * 
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * Sets the value of the rank property.
	 * 
	 */
	public void setRank(int value) {
		this.rank = value;
	}

	/**
	 * Gets the value of the assignedBib property.
	 * 
	 */
	public int getAssignedBib() {
		return assignedBib;
	}

	/**
	 * Sets the value of the assignedBib property.
	 * 
	 */
	public void setAssignedBib(int value) {
		this.assignedBib = value;
	}

}
