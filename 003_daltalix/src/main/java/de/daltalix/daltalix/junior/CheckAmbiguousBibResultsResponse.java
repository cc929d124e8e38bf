package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AmbiguousResult" type="AmbiguousResultType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ambiguousResult" })
@XmlRootElement(name = "checkAmbiguousBibResultsResponse")
public class CheckAmbiguousBibResultsResponse {

	// Each entry becomes one AmbiguousResult element. A response without any leaves this field
	// null after unmarshal.
	@XmlElement(name = "AmbiguousResult")
	protected List<AmbiguousResultType> ambiguousResult;

	/**
	 * Gets the value of the ambiguousResult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the ambiguousResult property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAmbiguousResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AmbiguousResultType }
	 * 
	 * 
	 */
	public List<AmbiguousResultType> getAmbiguousResult() {
		// The null check turns an empty response into an empty list, so callers can iterate
		// without testing for null. This is the live list, and changes show up on the next
		// marshal.
		if (ambiguousResult == null) {
			ambiguousResult = new ArrayList<AmbiguousResultType>();
		}
		return this.ambiguousResult;
	}

}
