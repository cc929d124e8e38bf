/*
 * Extends AthleteType with the CompetitionAthleteType entries assigned to it, written as repeated
 * AssignedAthletes elements after the inherited ones.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CupAthleteType", propOrder = { "assignedAthletes" })
public class CupAthleteType extends AthleteType {

	@XmlElement(name = "AssignedAthletes")
	protected List<CompetitionAthleteType> assignedAthletes;

	// Never returns null. An empty list is made on first access and the same list is returned
	// afterwards, so callers edit it in place.
	public List<CompetitionAthleteType> getAssignedAthletes() {
		if (assignedAthletes == null) {
			assignedAthletes = new ArrayList<CompetitionAthleteType>();
		}
		return this.assignedAthletes;
	}

}
