/*
 * Named type pairing one team with an optional sub-team index and the athletes in it, written as
 * Team, SubTeamIndex, Athletes.
 */
package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeamWithAthletesType", propOrder = { "team", "subTeamIndex", "athletes" })
public class TeamWithAthletesType {

	@XmlElement(name = "Team", required = true)
	protected TeamType team;
	// BigInteger wrapper, so the index may be null, and its element is then left out.
	@XmlElement(name = "SubTeamIndex")
	protected BigInteger subTeamIndex;
	@XmlElement(name = "Athletes")
	protected List<AthleteType> athletes;

	public TeamType getTeam() {
		return team;
	}

	public void setTeam(TeamType value) {
		this.team = value;
	}

	public BigInteger getSubTeamIndex() {
		return subTeamIndex;
	}

	public void setSubTeamIndex(BigInteger value) {
		this.subTeamIndex = value;
	}

	// Creates the athlete list on first call. The returned list is live, so adding athletes to it
	// changes this object.
	public List<AthleteType> getAthletes() {
		if (athletes == null) {
			athletes = new ArrayList<AthleteType>();
		}
		return this.athletes;
	}

}
