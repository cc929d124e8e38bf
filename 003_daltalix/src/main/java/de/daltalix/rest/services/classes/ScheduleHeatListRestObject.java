/*
 * Builds a ScheduleHeatList from JSON text in its constructor using a new Jackson ObjectMapper,
 * and exposes the result. The API schema documents it as a ScheduleHeatList.
 */
package de.daltalix.rest.services.classes;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(implementation = ScheduleHeatList.class)
public class ScheduleHeatListRestObject {
	private ScheduleHeatList discHeat;

	public ScheduleHeatListRestObject(String text) throws JsonMappingException, JsonProcessingException {
		// Malformed JSON or unknown properties make readValue throw, so construction fails instead
		// of producing an empty object.
		this.discHeat = new ObjectMapper().readValue(text,ScheduleHeatList.class);
	}

	public ScheduleHeatList getDiscHeat() {
		return discHeat;
	}
}
