/*
 * Request for getPossibleDisciplinePlaces with an optional competition ID and any number of squad
 * IDs. JAXB writes CompetitionId first, then one SquadIds element per list entry.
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
    "competitionId",
    "squadIds"
})
@XmlRootElement(name = "getPossibleDisciplinePlaces")
public class GetPossibleDisciplinePlaces {

    // Nullable, so leaving it unset omits CompetitionId rather than sending 0.
    @XmlElement(name = "CompetitionId")
    protected Integer competitionId;
    @XmlElement(name = "SquadIds")
    protected List<Integer> squadIds;

    public Integer getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(Integer value) {
        this.competitionId = value;
    }

    // Creates the squad ID list on first use and returns it live. IDs are added to it, and an
    // empty list writes no SquadIds elements.
    public List<Integer> getSquadIds() {
        if (squadIds == null) {
            squadIds = new ArrayList<Integer>();
        }
        return this.squadIds;
    }

}
