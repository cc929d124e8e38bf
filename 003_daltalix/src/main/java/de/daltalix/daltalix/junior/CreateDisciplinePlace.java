/*
 * Request payload for createDisciplinePlace: the place data, the IDs of the disciplines to link to
 * it and the competition, serialised by JAXB in that order.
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
    "disciplinePlaceInfo",
    "associatedDisciplineIDs",
    "competitionID"
})
@XmlRootElement(name = "createDisciplinePlace")
public class CreateDisciplinePlace {

    @XmlElement(name = "DisciplinePlaceInfo")
    protected DisciplinePlaceInfoDataType disciplinePlaceInfo;
    // Repeated element with one AssociatedDisciplineIDs entry per ID; an empty list writes no
    // element at all.
    @XmlElement(name = "AssociatedDisciplineIDs")
    protected List<Integer> associatedDisciplineIDs;
    // Primitive int, so CompetitionID is always written and is 0 when it was never set.
    @XmlElement(name = "CompetitionID")
    protected int competitionID;

    public DisciplinePlaceInfoDataType getDisciplinePlaceInfo() {
        return disciplinePlaceInfo;
    }

    public void setDisciplinePlaceInfo(DisciplinePlaceInfoDataType value) {
        this.disciplinePlaceInfo = value;
    }

    // Creates the list on the first call and returns the live list, not a copy. There is no
    // setter, so callers fill it by adding to the returned list.
    public List<Integer> getAssociatedDisciplineIDs() {
        if (associatedDisciplineIDs == null) {
            associatedDisciplineIDs = new ArrayList<Integer>();
        }
        return this.associatedDisciplineIDs;
    }

    public int getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(int value) {
        this.competitionID = value;
    }

}
