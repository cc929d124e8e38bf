/*
 * Maps the getCompetitionsResponse root element, collecting its repeated Competitions children
 * into a list of CompetitionType.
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
    "competitions"
})
@XmlRootElement(name = "getCompetitionsResponse")
public class GetCompetitionsResponse {

    @XmlElement(name = "Competitions")
    protected List<CompetitionType> competitions;

    // Never returns null. The list is created on first access and handed out live, so changes to
    // it are what gets marshalled.
    public List<CompetitionType> getCompetitions() {
        if (competitions == null) {
            competitions = new ArrayList<CompetitionType>();
        }
        return this.competitions;
    }

}
