/*
 * Groups schedule items under one discipline place. The place is fixed by the constructor, and the
 * item list starts empty and grows only through the list that getScheduleItems returns.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinePlaceType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

public class EnhancedDisciplinePlaceScheduleType {


	@Schema(required = true)
	private DisciplinePlaceType disciplinePlace;

	@Schema(required = true)
	private List<EnhancedScheduleItemType> scheduleItems = new ArrayList<>();

	public EnhancedDisciplinePlaceScheduleType(DisciplinePlaceType disciplinePlace) {
		this.disciplinePlace = disciplinePlace;
	}

	public List<EnhancedScheduleItemType> getScheduleItems() {
		return scheduleItems;
	}

	public DisciplinePlaceType getDisciplinePlace() {
		return disciplinePlace;
	}
}
