/*
 * Named type describing one starter: an athlete or team ID, an optional sub-team index, an
 * optional registration result and the IDs of the athletes making up the starter, in that element
 * order.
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
@XmlType(name = "StarterInformationType", propOrder = { "athleteOrTeamId", "subTeamIndex", "registrationResult", "athleteIdsOfStarter" })
public class StarterInformationType {

	@XmlElement(name = "AthleteOrTeamId")
	protected int athleteOrTeamId;
	// The BigInteger and Double fields are wrappers, so both may be null and are then omitted. The
	// int ID, by contrast, is always sent.
	@XmlElement(name = "SubTeamIndex")
	protected BigInteger subTeamIndex;
	@XmlElement(name = "RegistrationResult")
	protected Double registrationResult;
	// type = Integer.class tells JAXB that each list item is an Integer, written as one
	// AthleteIdsOfStarter element per ID.
	@XmlElement(name = "AthleteIdsOfStarter", type = Integer.class)
	protected List<Integer> athleteIdsOfStarter;

	public int getAthleteOrTeamId() {
		return athleteOrTeamId;
	}

	public void setAthleteOrTeamId(int value) {
		this.athleteOrTeamId = value;
	}

	public BigInteger getSubTeamIndex() {
		return subTeamIndex;
	}

	public void setSubTeamIndex(BigInteger value) {
		this.subTeamIndex = value;
	}

	public Double getRegistrationResult() {
		return registrationResult;
	}

	public void setRegistrationResult(Double value) {
		this.registrationResult = value;
	}

	public List<Integer> getAthleteIdsOfStarter() {
		if (athleteIdsOfStarter == null) {
			athleteIdsOfStarter = new ArrayList<Integer>();
		}
		return this.athleteIdsOfStarter;
	}

}
