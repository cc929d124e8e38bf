package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on output follows propOrder: ageclassreference elements first, then
 * eventreference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "combinedeventvariation", propOrder = {
    "ageclassreference",
    "eventreference"
})
public class Combinedeventvariation {

    protected List<Ageclassreference> ageclassreference;
    protected List<Eventreference> eventreference;
    // Optional; null when the attribute is absent.
    @XmlAttribute(name = "location")
    protected LocationType location;

    /**
     * Gets the value of the ageclassreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageclassreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeclassreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Ageclassreference }
     * 
     * 
     */
    public List<Ageclassreference> getAgeclassreference() {
        // Created on first access, never null for callers. JAXB reads the field directly, so an
        // empty or untouched list writes nothing.
        if (ageclassreference == null) {
            ageclassreference = new ArrayList<>();
        }
        return this.ageclassreference;
    }

    /**
     * Gets the value of the eventreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the eventreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEventreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Eventreference }
     * 
     * 
     */
    public List<Eventreference> getEventreference() {
        if (eventreference == null) {
            eventreference = new ArrayList<>();
        }
        return this.eventreference;
    }

    /**
     * Ruft den Wert der location-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link LocationType }
     *     
     */
    public LocationType getLocation() {
        return location;
    }

    /**
     * Legt den Wert der location-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationType }
     *     
     */
    public void setLocation(LocationType value) {
        this.location = value;
    }

}
