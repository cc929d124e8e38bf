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
 *         &lt;element name="bestHeatFirst" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="scheduleItemIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "bestHeatFirst", "scheduleItemIds" })
@XmlRootElement(name = "autoDistributeDisciplineList")
public class AutoDistributeDisciplineList {

	// With no @XmlElement, the element takes the field name bestHeatFirst. As a primitive it is
	// always marshalled, and it defaults to false when absent.
	protected boolean bestHeatFirst;
	// Each id becomes its own scheduleItemIds element. An empty list and a null field both marshal
	// to no elements.
	@XmlElement(type = Integer.class)
	protected List<Integer> scheduleItemIds;

	/**
	 * Gets the value of the bestHeatFirst property.
	 * 
	 */
	public boolean isBestHeatFirst() {
		return bestHeatFirst;
	}

	/**
	 * Sets the value of the bestHeatFirst property.
	 * 
	 */
	public void setBestHeatFirst(boolean value) {
		this.bestHeatFirst = value;
	}

	/**
	 * Gets the value of the scheduleItemIds property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the scheduleItemIds property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getScheduleItemIds().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Integer }
	 * 
	 * 
	 */
	public List<Integer> getScheduleItemIds() {
		// Created lazily so callers can add ids without a null check; the getter never returns
		// null.
		if (scheduleItemIds == null) {
			scheduleItemIds = new ArrayList<Integer>();
		}
		return this.scheduleItemIds;
	}

}
