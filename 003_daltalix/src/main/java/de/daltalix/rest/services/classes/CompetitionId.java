/*
 * Wraps a single competition id as a JSON object.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class CompetitionId {
	@Schema(required = true)
	private Integer competitionId;

	/**
	 * Leaves the id null.
	 */
	CompetitionId() {
	}

	public CompetitionId(Integer compId) {
		competitionId = compId;
	}
	
	public Integer getCompetitionId() {
		return competitionId;
	}
}
