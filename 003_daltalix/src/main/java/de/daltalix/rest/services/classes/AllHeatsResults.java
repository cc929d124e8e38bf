/*
 * Adds nested participant results to the shared result table type and choices.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultTableType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class AllHeatsResults extends AbstractResults {

	/**
	 * Holds one inner list of participant results per outer entry, where HeatResults holds a
	 * single flat list.
	 */
	@Schema(required = true)
	private List<List<ParticipantResult>> laneResults;

	public AllHeatsResults(ResultTableType resultTableType, List<ResultChoice> resultChoices, List<List<ParticipantResult>> laneResults) {
		super(resultTableType, resultChoices);
		this.laneResults = laneResults;
	}

	public List<List<ParticipantResult>> getLaneResults() {
		return laneResults;
	}

}
