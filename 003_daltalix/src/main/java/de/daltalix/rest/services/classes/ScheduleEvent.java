/*
 * Extends SimpleScheduleEvent with a title, an optional color index and participant info, all of
 * which are set through setters after construction.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class ScheduleEvent extends SimpleScheduleEvent {

	@Schema(required = true)
	private String title;
	/**
	 * This is a nullable Integer and, unlike title and participantInfo, it is not marked as
	 * required in the schema.
	 */
	private Integer colorIndex;
	@Schema(required = true)
	private DiscParticipantInfo participantInfo;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Integer getColorIndex() {
		return colorIndex;
	}
	public void setColorIndex(Integer colorIndex) {
		this.colorIndex = colorIndex;
	}
	public DiscParticipantInfo getParticipantInfo() {
		return participantInfo;
	}
	public void setParticipantInfo(DiscParticipantInfo participantInfo) {
		this.participantInfo = participantInfo;
	}


}
