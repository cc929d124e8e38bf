/*
 * JAXB root element holding a list of integer team IDs, written as repeated TeamIDs elements and
 * read and written directly through the field.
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
    "teamIDs"
})
@XmlRootElement(name = "validateTeamDisciplineParticipations")
public class ValidateTeamDisciplineParticipations {

    @XmlElement(name = "TeamIDs")
    protected List<Integer> teamIDs;

    // Creates the list on first access, so callers never see null. There is no setter, so callers
    // add IDs to the returned list.
    public List<Integer> getTeamIDs() {
        if (teamIDs == null) {
            teamIDs = new ArrayList<Integer>();
        }
        return this.teamIDs;
    }

}
