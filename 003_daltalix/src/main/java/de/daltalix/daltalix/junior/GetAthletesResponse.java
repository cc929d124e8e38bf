/*
 * Maps the getAthletesResponse root element, whose repeated Athletes children are unmarshalled
 * into one list of AthleteType entries.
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
    "athletes"
})
@XmlRootElement(name = "getAthletesResponse")
public class GetAthletesResponse {

    @XmlElement(name = "Athletes")
    protected List<AthleteType> athletes;

    // Creates the list lazily so callers never see null. There is no setter, so entries are set by
    // adding to the returned list, which is the field itself.
    public List<AthleteType> getAthletes() {
        if (athletes == null) {
            athletes = new ArrayList<AthleteType>();
        }
        return this.athletes;
    }

}
