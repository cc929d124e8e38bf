/*
 * Names a schedule item by id, with an optional list of heats. The no-argument constructor lets
 * Jackson build an instance from JSON.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class ScheduleHeatList {
	
	@Schema(required = true)
	private Integer scheId;
	private List<Integer> heats;

	public ScheduleHeatList() {
	} 

	public ScheduleHeatList(Integer scheId) {
		this.scheId = scheId;
		// Heats start as null, not as an empty list, until setHeats is called.
		this.heats = null;
	}
	
	public Integer getScheId() {
		return scheId;
	}

	public void setScheId(Integer scheduleItemId) {
		this.scheId = scheduleItemId;
	}

	public List<Integer> getHeats() {
		return heats;
	}

	public void setHeats(List<Integer> heats) {
		this.heats = heats;
	}


}
