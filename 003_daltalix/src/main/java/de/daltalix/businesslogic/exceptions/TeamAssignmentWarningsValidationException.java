/*
 * Checked exception that carries a list of team assignment warnings rather than a message;
 * getWarnings returns the very list passed in.
 */
package de.daltalix.businesslogic.exceptions;

import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;

import java.util.List;

public class TeamAssignmentWarningsValidationException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private List<TeamAssignmentWarningsType> warnings;

	public TeamAssignmentWarningsValidationException(List<TeamAssignmentWarningsType> warnings) {
		this.warnings = warnings;
	}
	
	public List<TeamAssignmentWarningsType> getWarnings() {
		return this.warnings;
	}	
}
