package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "athleteID",
        "forceRemove"
})
@XmlRootElement(name = "removeAthlete")
public class RemoveAthlete {

    @XmlElement(name = "AthleteID")
    protected int athleteID;
    // Bound as lowercase forceRemove because it has no @XmlElement. As a primitive, a missing
    // element means false, and the value is always written.
    protected boolean forceRemove;

    /**
     * ruft den Wert der athleteID-Eigenschaft ab.
     */
    public int getAthleteID() {
        return athleteID;
    }

    /**
     * legt den Wert der athleteID-Eigenschaft fest.
     */
    public void setAthleteID(int value) {
        this.athleteID = value;
    }

    /**
     * ruft den Wert der forceRemove-Eigenschaft ab.
     */
    public boolean isForceRemove() {
        return forceRemove;
    }

    /**
     * legt den Wert der forceRemove-Eigenschaft fest.
     */
    public void setForceRemove(boolean value) {
        this.forceRemove = value;
    }

}
