/*
 * Adds one flat list of participant results to the shared result table type and choices, where
 * AllHeatsResults uses nested lists.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultTableType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class HeatResults extends AbstractResults {

	@Schema(required = true)
	private List<ParticipantResult> results;

	public HeatResults(ResultTableType resultTableType, List<ResultChoice> resultChoices, List<ParticipantResult> results) {
		super(resultTableType, resultChoices);
		this.results = results;
	}

	public List<ParticipantResult> getResults() {
		return results;
	}

}
