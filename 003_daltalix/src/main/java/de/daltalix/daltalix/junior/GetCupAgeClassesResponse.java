/*
 * Maps the getCupAgeClassesResponse root element, which splits cup age classes into two lists,
 * completed and pending, each filled from its own repeated element.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes JAXB write all CompletedCupAgeClasses elements before any PendingCupAgeClasses
 * element. Changing this order changes the document shape the other side reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "completedCupAgeClasses",
    "pendingCupAgeClasses"
})
@XmlRootElement(name = "getCupAgeClassesResponse")
public class GetCupAgeClassesResponse {

    // Both lists hold the same CupAgeClassType. Only the element name decides which list an entry
    // lands in.
    @XmlElement(name = "CompletedCupAgeClasses")
    protected List<CupAgeClassType> completedCupAgeClasses;
    @XmlElement(name = "PendingCupAgeClasses")
    protected List<CupAgeClassType> pendingCupAgeClasses;

    // Creates the completed list on demand and returns it live, independent of the pending list.
    public List<CupAgeClassType> getCompletedCupAgeClasses() {
        if (completedCupAgeClasses == null) {
            completedCupAgeClasses = new ArrayList<CupAgeClassType>();
        }
        return this.completedCupAgeClasses;
    }

    // Same lazy creation for the pending list, so either list may be empty while the other has
    // entries.
    public List<CupAgeClassType> getPendingCupAgeClasses() {
        if (pendingCupAgeClasses == null) {
            pendingCupAgeClasses = new ArrayList<CupAgeClassType>();
        }
        return this.pendingCupAgeClasses;
    }

}
