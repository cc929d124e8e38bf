/*
 * Pairs a CupAthleteType with a list of CupTeamType entries. The required Athlete element comes
 * first, followed by the repeated Teams elements.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinisherType", propOrder = { "athlete", "teams" })
public class FinisherType {

	@XmlElement(name = "Athlete", required = true)
	protected CupAthleteType athlete;
	@XmlElement(name = "Teams")
	protected List<CupTeamType> teams;

	public CupAthleteType getAthlete() {
		return athlete;
	}

	public void setAthlete(CupAthleteType value) {
		this.athlete = value;
	}

	// Lazily created and returned by reference, so it never returns null and callers add teams
	// through it.
	public List<CupTeamType> getTeams() {
		if (teams == null) {
			teams = new ArrayList<CupTeamType>();
		}
		return this.teams;
	}

}
