/*
 * Reply wrapper for createCompetition; the runtime reads its Competition child and returns it from
 * the interface method, so a reply without that element yields null.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competition"
})
@XmlRootElement(name = "createCompetitionResponse")
public class CreateCompetitionResponse {

    @XmlElement(name = "Competition")
    protected CompetitionType competition;

    public CompetitionType getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

}
