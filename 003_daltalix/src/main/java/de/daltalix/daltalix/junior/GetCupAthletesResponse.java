/*
 * Maps the getCupAthletesResponse root element, dividing CupAthleteType entries into completed and
 * pending lists read from two differently named repeated elements.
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
 * propOrder puts every CompletedCupAthletes element ahead of the PendingCupAthletes elements when
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "completedCupAthletes",
    "pendingCupAthletes"
})
@XmlRootElement(name = "getCupAthletesResponse")
public class GetCupAthletesResponse {

    @XmlElement(name = "CompletedCupAthletes")
    protected List<CupAthleteType> completedCupAthletes;
    @XmlElement(name = "PendingCupAthletes")
    protected List<CupAthleteType> pendingCupAthletes;

    // Lazily creates and returns the live completed list; an absent element gives an empty list.
    public List<CupAthleteType> getCompletedCupAthletes() {
        if (completedCupAthletes == null) {
            completedCupAthletes = new ArrayList<CupAthleteType>();
        }
        return this.completedCupAthletes;
    }

    // Same pattern for the pending list, which is kept apart from the completed one.
    public List<CupAthleteType> getPendingCupAthletes() {
        if (pendingCupAthletes == null) {
            pendingCupAthletes = new ArrayList<CupAthleteType>();
        }
        return this.pendingCupAthletes;
    }

}
