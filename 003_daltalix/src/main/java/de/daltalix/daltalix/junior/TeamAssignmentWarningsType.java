/*
 * Named type pairing one TeamType with its list of AssignmentWarningType entries, written as Team
 * then Warnings.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeamAssignmentWarningsType", propOrder = { "team", "warnings" })
public class TeamAssignmentWarningsType {

	@XmlElement(name = "Team", required = true)
	protected TeamType team;
	@XmlElement(name = "Warnings")
	protected List<AssignmentWarningType> warnings;

	public TeamType getTeam() {
		return team;
	}

	public void setTeam(TeamType value) {
		this.team = value;
	}

	// Creates the list lazily, so a team without Warnings elements yields an empty list. The list
	// returned is the one stored in this object.
	public List<AssignmentWarningType> getWarnings() {
		if (warnings == null) {
			warnings = new ArrayList<AssignmentWarningType>();
		}
		return this.warnings;
	}

}
