/*
 * Lists discipline places for one schedule item id. The list starts empty and is filled through
 * getDisciplinePlaces.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

public class EnhancedScheduleItemType {
	
	@Schema(required = true)
	private Integer scheduleItemId;
	@Schema(required = true)
	private List<EnhancedPlaceOfDisciplineType> disciplinePlaces = new ArrayList<>();
	
	public EnhancedScheduleItemType(Integer scheduleItemId) {
		this.scheduleItemId = scheduleItemId;
	}

	public List<EnhancedPlaceOfDisciplineType> getDisciplinePlaces() {
		return disciplinePlaces;
	}

	public Integer getScheduleItemId() {
		return scheduleItemId;
	}
}
