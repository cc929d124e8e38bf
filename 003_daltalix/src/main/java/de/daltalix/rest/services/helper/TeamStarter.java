/*
 * Immutable pair of a discipline ID and a sub-team index, equal when both numbers match.
 */
package de.daltalix.rest.services.helper;

/**
 * Starter einer Mannschaft in einer Disziplin (Disziplin-ID und Index der Teilmannschaft)
 */
public class TeamStarter {
	private final int discId;
	private final int subTeamIndex;

	public TeamStarter(int discId, int subTeamIndex) {
		this.discId = discId;
		this.subTeamIndex = subTeamIndex;
	}

	public int getDiscId() {
		return discId;
	}

	public int getSubTeamIndex() {
		return subTeamIndex;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TeamStarter && ((TeamStarter) o).discId == discId && ((TeamStarter) o).subTeamIndex == subTeamIndex;
	}

	@Override
	public int hashCode() {
		// Different pairs can share a hash: (1, 0) and (0, 31) both give 31, and equals still
		// tells them apart.
		return 31 * discId + subTeamIndex;
	}
}
