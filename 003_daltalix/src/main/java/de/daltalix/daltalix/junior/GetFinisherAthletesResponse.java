/*
 * Maps the getFinisherAthletesResponse root element: a list of FinisherType entries plus three
 * optional Boolean flags for pending age classes, teams and athletes. The list is created lazily,
 * while each flag is null when its element is absent.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "finisher",
    "pendingAgeClasses",
    "pendingTeams",
    "pendingAthletes"
})
@XmlRootElement(name = "getFinisherAthletesResponse")
public class GetFinisherAthletesResponse {

    // Bound to repeated Finisher elements and reached only through the lazy getter, which has no
    // setter.
    @XmlElement(name = "Finisher")
    protected List<FinisherType> finisher;
    @XmlElement(name = "PendingAgeClasses")
    protected Boolean pendingAgeClasses;
    @XmlElement(name = "PendingTeams")
    protected Boolean pendingTeams;
    @XmlElement(name = "PendingAthletes")
    protected Boolean pendingAthletes;

    // Returns the live list, creating it on first access so an empty response yields an empty
    // list.
    public List<FinisherType> getFinisher() {
        if (finisher == null) {
            finisher = new ArrayList<FinisherType>();
        }
        return this.finisher;
    }

    // Returns a Boolean object, which is null when PendingAgeClasses was absent. Assigning it to a
    // boolean unboxes it and throws a NullPointerException in that case.
    public Boolean isPendingAgeClasses() {
        return pendingAgeClasses;
    }

    public void setPendingAgeClasses(Boolean value) {
        this.pendingAgeClasses = value;
    }

    // Same null rule as the other flags: test for null before treating the value as true or false.
    public Boolean isPendingTeams() {
        return pendingTeams;
    }

    public void setPendingTeams(Boolean value) {
        this.pendingTeams = value;
    }

    // May return null when PendingAthletes was absent, so do not unbox it directly.
    public Boolean isPendingAthletes() {
        return pendingAthletes;
    }

    public void setPendingAthletes(Boolean value) {
        this.pendingAthletes = value;
    }

}
