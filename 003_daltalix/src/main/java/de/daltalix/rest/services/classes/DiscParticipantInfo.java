/*
 * Holds a team count and a starter count for one discipline. Both are fixed in the constructor and
 * have no setters, so an instance cannot change after creation.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class DiscParticipantInfo {
	@Schema(required = true)
	private int noOfTeams;
	@Schema(required = true)
	private int noOfStarters;

	public DiscParticipantInfo(int noOfTeams, int noOfStarters) {
		this.noOfTeams = noOfTeams;
		this.noOfStarters = noOfStarters;
	}

	public int getNoOfTeams() {
		return noOfTeams;
	}

	public int getNoOfStarters() {
		return noOfStarters;
	}
}
