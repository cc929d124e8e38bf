/*
 * Reply to getTeams that wraps a repeated Teams element list of TeamType entries.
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
    "teams"
})
@XmlRootElement(name = "getTeamsResponse")
public class GetTeamsResponse {

    @XmlElement(name = "Teams")
    protected List<TeamType> teams;

    // Creates an empty list lazily, so a reply with no Teams elements yields an empty list rather
    // than null. Changes to the returned list change this object.
    public List<TeamType> getTeams() {
        if (teams == null) {
            teams = new ArrayList<TeamType>();
        }
        return this.teams;
    }

}
