package de.daltalix.rest.services.data.results;

import java.util.Objects;

/**
 * Id type for teams and potential subteams
 */
public class SubTeamIdType {
    private int teamId;
    private Integer subTeamIndex;

    public SubTeamIdType(int teamId, Integer subTeamIndex) {
        this.teamId = teamId;
        this.subTeamIndex = subTeamIndex;
    }

    /**
     * Get the teamId
     *
     * @return teamId associated with this object
     */
    public int getTeamId() {
        return teamId;
    }

    /**
     * Get the index of the team, for relays
     *
     * @return The subteam index or null
     */
    public Integer getSubTeamIndex() {
        return subTeamIndex;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(teamId) is teamId, so team 5 with index 3 hashes to 5 ^ 3 = 6.
        if (subTeamIndex != null)
            return Integer.hashCode(teamId) ^ subTeamIndex.intValue();
        else
            return Integer.hashCode(teamId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SubTeamIdType) {
            SubTeamIdType oth = (SubTeamIdType) obj;
            // A null index equals only another null index, so the team key without an index
            // differs from every indexed subteam key.
            return (this.getTeamId() == oth.getTeamId() && Objects.equals(this.getSubTeamIndex(), oth.getSubTeamIndex()));
        } else {
            return false;
        }
    }
}
