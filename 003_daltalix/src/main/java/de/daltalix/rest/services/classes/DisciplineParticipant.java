/*
 * Wraps a versioned participant with its discipline id and an optional age-class color index.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.VersionedParticipantsType;

import io.swagger.v3.oas.annotations.media.Schema;

public class DisciplineParticipant {
	@Schema(required = true)
	private VersionedParticipantsType participant;
	@Schema(required = true)
	private int discId;
	private Integer ageClassColorIndex;

	/**
	 * discId is stored in an int, so passing null throws a NullPointerException on unboxing.
	 * getDiscId boxes the value again.
	 */
	public DisciplineParticipant(VersionedParticipantsType participant, Integer discId, Integer ageClassColorIndex) {
		this.participant = participant;
		this.discId = discId;
		this.ageClassColorIndex = ageClassColorIndex;
	}

	public VersionedParticipantsType getParticipant() {
		return participant;
	}

	public Integer getDiscId() {
		return discId;
	}

	public Integer getAgeClassColorIndex() {
		return ageClassColorIndex;
	}
}
