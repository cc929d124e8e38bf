/*
 * A result-table row for one team, which resolves its team from the team id stored on one of its
 * results.
 */
package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;

import java.util.Map;

public class TeamResultTableRow extends AbstractResultTableRow<SubTeamType> {

    public TeamResultTableRow(String mappingId, AssignedResultType result) {
        super(mappingId, result);
    }

    @Override
    public void setAbstractAthleteFromMap(Map<Object, SubTeamType> teams) throws APJRestException {
        // Reads the first results entry and its first team id. For rows built by TeamResultTable,
        // that id is the only one. An empty results map makes next() throw.
        setAbstractAthlete(teams.get(getResults().entrySet().iterator().next().getValue().getTeamId().get(0)));
        if (getAbstractAthlete() == null)
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_TEAM_NOT_FOUND);
    }

    public TeamType getTeam() {
        return getAbstractAthlete() == null ? null : getAbstractAthlete().getTeam();
    }
}
