/*
 * Identifies a starter by one id that may stand for an athlete or a team, plus a sub-team index
 * that may be null.
 */
package de.daltalix.rest.services.classes;

public class Starter {
	
	private int athleteOrTeamId;
	private Integer subTeamIndex;

	public int getAthleteOrTeamId() {
		return athleteOrTeamId;
	}
	public void setAthleteOrTeamId(int athleteId) {
		this.athleteOrTeamId = athleteId;
	}
	public Integer getSubTeamIndex() {
		return subTeamIndex;
	}
	public void setSubTeamIndex(Integer subTeamIndex) {
		this.subTeamIndex = subTeamIndex;
	}
	
	


}
