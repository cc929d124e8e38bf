/*
 * Pairs a sub-team index with the text result of registering that sub-team. Both values are set
 * once by the constructor, and the class has no setters.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class TeamRegistration {

	@Schema(required = true)
	private int subTeamIndex;
	@Schema(required = true)
	private String registrationResult;

	public TeamRegistration(int subTeamIndex, String registrationResult) {
		this.subTeamIndex = subTeamIndex;
		this.registrationResult = registrationResult;
	}

	public int getSubTeamIndex() {
		return subTeamIndex;
	}

	public String getRegistrationResult() {
		return registrationResult;
	}

}
