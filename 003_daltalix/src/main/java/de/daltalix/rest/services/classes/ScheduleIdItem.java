/*
 * Links one schedule item id to a list of discipline place map ids, and both can be read only
 * through getters.
 */
package de.daltalix.rest.services.classes;

import java.util.List;

public class ScheduleIdItem {
	
	private Integer scheduleItemId;
	private List<Integer> disciplinePlaceMapIds;

	public Integer getScheduleItemId() {
		return scheduleItemId;
	}

	public List<Integer> getDisciplinePlaceMapIds() {
		return disciplinePlaceMapIds;
	}

}
