/*
 * Adds a discipline id, which defaults to 0, to a registration outcome.
 */
package de.daltalix.rest.services.classes;

public class DisciplineRegistrationId extends DisciplineRegistration{

	private int disciplineId;

	public int getDisciplineId() {
		return disciplineId;
	}

	public void setDisciplineId(int disciplineId) {
		this.disciplineId = disciplineId;
	}

}
