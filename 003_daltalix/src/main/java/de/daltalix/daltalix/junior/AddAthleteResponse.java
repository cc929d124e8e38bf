/*
 * JAXB response wrapper for addAthlete, holding the resulting athlete under the element Athlete.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "athlete"
})
@XmlRootElement(name = "addAthleteResponse")
public class AddAthleteResponse {

    // Stays null when the response carries no Athlete element.
    @XmlElement(name = "Athlete")
    protected AthleteType athlete;

    public AthleteType getAthlete() {
        return athlete;
    }

    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

}
