/*
 * Carries an old discipline id, a new discipline id and a new participant id as nullable Integers
 * that can be read only through getters.
 */
package de.daltalix.rest.services.classes;

public class RegistrationReplacementData {
	
	private Integer oldDisciplineId;
	private Integer newDisciplineId;
	private Integer newParticipantId;
	
	public Integer getOldDisciplineId() {
		return oldDisciplineId;
	}
	public Integer getNewDisciplineId() {
		return newDisciplineId;
	}
	public Integer getNewParticipantId() {
		return newParticipantId;
	}

}
