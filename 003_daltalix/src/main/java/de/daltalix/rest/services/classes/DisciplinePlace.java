/*
 * Pairs a discipline place with a list of per-lane availability flags.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinePlaceType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

public class DisciplinePlace {

	@Schema(required = true)
	private DisciplinePlaceType disciplinePlace;
	private List<Boolean> availableLanes;

	/**
	 * Creates an empty list on first read, so this never returns null. With no setter, callers
	 * fill the list through the returned reference.
	 */
	public List<Boolean> getAvailableLanes() {
		if (availableLanes == null) {
			availableLanes = new ArrayList<>();
		}
		return availableLanes;
	}

	public DisciplinePlaceType getDisciplinePlace() {
		return disciplinePlace;
	}

	public void setDisciplinePlace(DisciplinePlaceType disciplinePlace) {
		this.disciplinePlace = disciplinePlace;
	}
	
}
