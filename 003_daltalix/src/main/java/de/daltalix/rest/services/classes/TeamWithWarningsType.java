/*
 * Wraps a team with two independent flags, one for a warning and one for having no starters, and
 * both are false until set. It also holds two optional text fields, vl and betreuer, which stay
 * null unless their setters are called.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.TeamType;

import io.swagger.v3.oas.annotations.media.Schema;

public class TeamWithWarningsType {
	@Schema(required = true)
	private boolean hasWarning = false;
	@Schema(required = true)
	private boolean hasNoStarters = false;
	@Schema(required = true)
	private TeamType team;
	private String vl;
	private String betreuer;

	public TeamWithWarningsType(TeamType t) {
		this.team = t;
	}

	/**
	 * Because this boolean getter uses the is-prefix, bean-based serializers expose it as the
	 * property hasWarning.
	 */
	public boolean isHasWarning() {
		return hasWarning;
	}
 
	public void setHasWarning(boolean hasWarning) {
		this.hasWarning = hasWarning;
	}

	public TeamType getTeam() {
		return team;
	}

	public boolean isHasNoStarters() {
		return hasNoStarters;
	}

	public void setHasNoStarters(boolean hasNoStarters) {
		this.hasNoStarters = hasNoStarters;
	}

	public String getVl() {
		return vl;
	}

	public void setVl(String vl) {
		this.vl = vl;
	}

	public String getBetreuer() {
		return betreuer;
	}

	public void setBetreuer(String betreuer) {
		this.betreuer = betreuer;
	}

}
