/*
 * Holds two optional BigInteger positions, written as SubTeamIndex and then SubAthletePosition in
 * the XML. BigInteger is not limited to the int range. If an element is absent from the input, its
 * field stays null.
 */
package de.daltalix.daltalix.junior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeamAssignmentType", propOrder = { "subTeamIndex", "subAthletePosition" })
public class TeamAssignmentType {

	@XmlElement(name = "SubTeamIndex")
	protected BigInteger subTeamIndex;
	@XmlElement(name = "SubAthletePosition")
	protected BigInteger subAthletePosition;

	public BigInteger getSubTeamIndex() {
		return subTeamIndex;
	}

	public void setSubTeamIndex(BigInteger value) {
		this.subTeamIndex = value;
	}

	public BigInteger getSubAthletePosition() {
		return subAthletePosition;
	}

	public void setSubAthletePosition(BigInteger value) {
		this.subAthletePosition = value;
	}

}
