/*
 * Request body marshalled as the removeAgeClass root element, carrying only the ID of the age
 * class it targets.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "ageClassID"
})
@XmlRootElement(name = "removeAgeClass")
public class RemoveAgeClass {

    // Primitive int, so the AgeClassID element is always written and reads 0 when it was never set
    // or was missing on unmarshal.
    @XmlElement(name = "AgeClassID")
    protected int ageClassID;

    /**
     * ruft den Wert der ageClassID-Eigenschaft ab.
     */
    public int getAgeClassID() {
        return ageClassID;
    }

    /**
     * legt den Wert der ageClassID-Eigenschaft fest.
     */
    public void setAgeClassID(int value) {
        this.ageClassID = value;
    }

}
