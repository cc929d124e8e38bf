package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.TeamType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class to hold multiple athletes belonging to a team with potential subteam index
 */
public class SubTeamType {

    private TeamType team;
    private Integer subTeamIndex;
    private List<AthleteType> athletes;

    public SubTeamType(TeamType team, Integer subTeamIndex) {
        athletes = new ArrayList<>();
        this.team = team;
        this.subTeamIndex = subTeamIndex;
    }

    public TeamType getTeam() {
        return team;
    }

    public Integer getSubTeamIndex() {
        return subTeamIndex;
    }

    public List<AthleteType> getAthletes() {
        // Returns a copy; changes to the returned list do not reach this team.
        return new ArrayList<>(athletes);
    }

    /**
     * Add a collection of athletes to this SubTeamClass
     *
     * @param athletes athletes to add
     */
    public void addAthletes(Collection<AthleteType> athletes) {
        // A null collection is ignored instead of failing.
        if (athletes != null)
            this.athletes.addAll(athletes);
    }

}
