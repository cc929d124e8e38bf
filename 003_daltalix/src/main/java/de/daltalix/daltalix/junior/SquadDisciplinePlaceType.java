/*
 * Named type that only wraps a repeated DisciplinePlaces element of PlaceOfDisciplineType entries.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SquadDisciplinePlaceType", propOrder = { "disciplinePlaces" })
public class SquadDisciplinePlaceType {

	@XmlElement(name = "DisciplinePlaces")
	protected List<PlaceOfDisciplineType> disciplinePlaces;

	// Creates the list on first call, so it never returns null. Entries are added to the returned
	// list directly.
	public List<PlaceOfDisciplineType> getDisciplinePlaces() {
		if (disciplinePlaces == null) {
			disciplinePlaces = new ArrayList<PlaceOfDisciplineType>();
		}
		return this.disciplinePlaces;
	}

}
