package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="readonly" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "readonly" })
@XmlRootElement(name = "beginTransaction")
public class BeginTransaction {

	// The element name defaults to the field name readonly. Being primitive it is always sent, so
	// a request built without setReadonly carries false.
	protected boolean readonly;

	/**
	 * Gets the value of the readonly property.
	 * 
	 */
	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * Sets the value of the readonly property.
	 * 
	 */
	public void setReadonly(boolean value) {
		this.readonly = value;
	}

}
