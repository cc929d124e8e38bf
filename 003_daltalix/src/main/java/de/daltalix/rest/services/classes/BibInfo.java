/*
 * Reports minimum and maximum bib numbers and the maximum team size.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class BibInfo {

	/**
	 * Both bounds are boxed and may be null. The required maxTeamSize is a primitive that defaults
	 * to 0.
	 */
	Integer maxBib;
	Integer minBib;
	@Schema(required = true)
	int maxTeamSize;

	public Integer getMaxBib() {
		return maxBib;
	}

	public void setMaxBib(Integer maxBib) {
		this.maxBib = maxBib;
	}

	public int getMaxTeamSize() {
		return maxTeamSize;
	}

	public void setMaxTeamSize(int maxTeamSize) {
		this.maxTeamSize = maxTeamSize;
	}

	public Integer getMinBib() {
		return minBib;
	}

	public void setMinBib(Integer minBib) {
		this.minBib = minBib;
	}

}
