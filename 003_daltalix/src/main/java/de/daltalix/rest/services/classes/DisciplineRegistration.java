/*
 * Outcome of registering for a discipline: an assigned flag, a result string, and relay assignment
 * information.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.TeamAssignmentType;

public class DisciplineRegistration {
	/**
	 * Package-private, unlike the other fields, and false until setAssigned runs.
	 */
	boolean assigned;
	private String registrationResult;
	private TeamAssignmentType relayInfo;


	public boolean isAssigned() {
		return assigned;
	}

	public void setAssigned(boolean assigned) {
		this.assigned = assigned;
	}

	public String getRegistrationResult() {
		return registrationResult;
	}

	public void setRegistrationResult(String registrationResult) {
		this.registrationResult = registrationResult;
	}

	public TeamAssignmentType getRelayInfo() {
		return relayInfo;
	}

	public void setRelayInfo(TeamAssignmentType relayInfo) {
		this.relayInfo = relayInfo;
	}

}
