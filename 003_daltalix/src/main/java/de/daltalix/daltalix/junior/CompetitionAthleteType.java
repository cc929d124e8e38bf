/*
 * Pairs an athlete with a competition as one XML type; Athlete and Competition are both marked
 * required and are written in that order, each bound through its own type.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompetitionAthleteType", propOrder = { "athlete", "competition" })
public class CompetitionAthleteType {

	@XmlElement(name = "Athlete", required = true)
	protected AthleteType athlete;
	@XmlElement(name = "Competition", required = true)
	protected CompetitionType competition;

	public AthleteType getAthlete() {
		return athlete;
	}

	public void setAthlete(AthleteType value) {
		this.athlete = value;
	}

	public CompetitionType getCompetition() {
		return competition;
	}

	public void setCompetition(CompetitionType value) {
		this.competition = value;
	}

}
