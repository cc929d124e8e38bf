/*
 * Groups the disciplines of one age class with a team count and a print state. isMissingResults
 * combines the missing-result sets of the individual disciplines into one flag.
 */
package de.daltalix.rest.services.classes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.daltalix.daltalix.junior.AgeClassType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

public class AgeClassDisciplines {

	private AgeClassType ageClass;
	@Schema(required = true)
	private List<Discipline> disciplines = new ArrayList<>();
	/**
	 * Jackson leaves this field out of JSON, and the constructor starts it at 0.
	 */
	@JsonIgnore
	private int noOfTeams;
	private PrintState printState;

	public AgeClassDisciplines() {
		noOfTeams = 0;
	}

	public AgeClassType getAgeClass() {
		return ageClass;
	}

	public void setAgeClass(AgeClassType ageClass) {
		this.ageClass = ageClass;
	}

	public List<Discipline> getDisciplines() {
		return disciplines;
	}

	/**
	 * Returns true at the first discipline with a missing heat and false for an empty list. The
	 * Schema annotation makes it a required property in the API model.
	 */
	@Schema(required = true)
	public boolean isMissingResults() {
		for (Discipline disc : disciplines) {
			if (disc.hasMissingResults()) {
				return true;
			}
		}
		return false;
	}

	public int getNoOfTeams() {
		return noOfTeams;
	}

	public void setNoOfTeams(int noOfTeams) {
		this.noOfTeams = noOfTeams;
	}

	public PrintState getPrintState() {
		return printState;
	}

	public void setPrintState(PrintState printState) {
		this.printState = printState;
	}

}
