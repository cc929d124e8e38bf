/*
 * Pairs an athlete registration with the results assigned to it. Both are fixed at construction
 * and have no setters.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteRegistrationType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DisciplineResult {
	@Schema(required = true)
	private AthleteRegistrationType registration;
	@Schema(required = true)
	private List<AssignedResultType> results;

	/**
	 * The arguments come in the order results then registration, the reverse of the field order.
	 * Swapping them is a compile error because the types differ.
	 */
	public DisciplineResult(List<AssignedResultType> results, AthleteRegistrationType registration) {
		this.results = results;
		this.registration = registration;
	}

	public List<AssignedResultType> getResults() {
		return results;
	}

	public AthleteRegistrationType getRegistration() {
		return registration;
	}
}
