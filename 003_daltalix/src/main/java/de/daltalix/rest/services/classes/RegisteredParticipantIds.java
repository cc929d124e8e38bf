/*
 * Carries an athlete id with that athlete's discipline registrations given as ids; values can be
 * read only through the getters.
 */
package de.daltalix.rest.services.classes;

import java.util.List;

public class RegisteredParticipantIds {
	
	private int athleteId;
	private List<DisciplineRegistrationId> registrations;

	public int getAthleteId() {
		return athleteId;
	}

	public List<DisciplineRegistrationId> getRegistrations() {
		return registrations;
	}
	
}
