/*
 * Combines a discipline list, which grows one entry at a time through addDiscipline, with a
 * participant list that setParticipants replaces as a whole.
 */
package de.daltalix.rest.services.classes;

import java.util.ArrayList;
import java.util.List;

public class RegistrationMatrix {
	
	private List<TeamRegistrationDiscipline> disciplines = new ArrayList<>();
	/**
	 * Unlike disciplines, this list is null until setParticipants is called.
	 */
	private List<RegisteredParticipant> participants;
	
	
	public List<TeamRegistrationDiscipline> getDisciplines() {
		return disciplines;
	}
	public void addDiscipline(TeamRegistrationDiscipline disciplines) {
		this.disciplines.add(disciplines);
	}
	public List<RegisteredParticipant> getParticipants() {
		return participants;
	}
	public void setParticipants(List<RegisteredParticipant> participants) {
		this.participants = participants;
	}

}
