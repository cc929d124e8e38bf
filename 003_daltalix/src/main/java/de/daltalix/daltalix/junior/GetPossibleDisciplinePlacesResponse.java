/*
 * Maps the getPossibleDisciplinePlacesResponse root element, collecting repeated
 * SquadDisciplinePlace children into a list of SquadDisciplinePlaceType.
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
    "squadDisciplinePlace"
})
@XmlRootElement(name = "getPossibleDisciplinePlacesResponse")
public class GetPossibleDisciplinePlacesResponse {

    @XmlElement(name = "SquadDisciplinePlace")
    protected List<SquadDisciplinePlaceType> squadDisciplinePlace;

    // Never returns null. The list is created on first access and returned as the field itself, so
    // additions are what gets marshalled.
    public List<SquadDisciplinePlaceType> getSquadDisciplinePlace() {
        if (squadDisciplinePlace == null) {
            squadDisciplinePlace = new ArrayList<SquadDisciplinePlaceType>();
        }
        return this.squadDisciplinePlace;
    }

}
