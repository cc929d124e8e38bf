/*
 * Bundles one participant's placement in a discipline (disc id, lane and heat) with that
 * participant's results. Each raw result is wrapped in a ResultStructure during construction, so
 * the response carries both the raw and the UI form. The Schema annotations mark which fields the
 * API description lists as required.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.VersionedParticipantsType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.stream.Collectors;

public class ParticipantResult {
	
	@Schema(required = true)
	private int discId;
	@Schema(required = true)
	private int laneNo;
	@Schema(required = true)
	private int heatNo;
	private VersionedParticipantsType participant;
	@Schema(required = true)
	private List<ResultStructure> result;

	public ParticipantResult(int discId,int laneNo, int heatNo, VersionedParticipantsType vp, List<ResultType> rl) {
		this.discId = discId;
		this.laneNo = laneNo;
		this.heatNo = heatNo;
		this.participant = vp;
		// The list is built once from rl. A null rl throws NullPointerException, and an empty rl
		// gives an empty result list.
		this.result =
				rl.stream().map(res -> new ResultStructure(res)).collect(Collectors.toList());
	}

	public VersionedParticipantsType getParticipant() {
		return participant;
	}

	public List<ResultStructure> getResult() {
		return result;
	}

	public int getLaneNo() {
		return laneNo;
	}

	public int getHeatNo() {
		return heatNo;
	}

	public int getDiscId() {
		return discId;
	}
}
