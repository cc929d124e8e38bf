/*
 * Groups the team registrations of one discipline. Both are set once by the constructor and have
 * no setters.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class TeamRegistrationDiscipline {

	@Schema(required = true)
	private DisciplinType discipline;

	/**
	 * This list is not marked as required in the schema and is stored exactly as passed in, so it
	 * may be null.
	 */
	private List<TeamRegistration> teamRegistrations;

	public TeamRegistrationDiscipline(DisciplinType discipline, List<TeamRegistration> teamRegistrations) {
		this.discipline = discipline;
		this.teamRegistrations = teamRegistrations;
	}

	public DisciplinType getDiscipline() {
		return discipline;
	}

	public List<TeamRegistration> getTeamRegistrations() {
		return teamRegistrations;
	}

}
