package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;

import java.util.HashMap;
import java.util.Map;

public class TeamResultTableRow {
    private TeamType team = null;
    private Map<String, AssignedResultType> results = new HashMap<>();

    public TeamResultTableRow(String mappingId, AssignedResultType result) {
        addResult(mappingId, result);
    }

    public void addResult(String mappingId, AssignedResultType result) {
        this.results.put(mappingId, result);
    }

    public AssignedResultType getResult(String mappingId) {
        return results.get(mappingId);
    }

    public void setTeam(Map<Integer, TeamType> teams) throws APJRestException {
        this.team = teams.get(results.entrySet().iterator().next().getValue().getTeamId().get(0));
        if (this.team == null)
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_TEAM_NOT_FOUND);
    }
    public TeamType getTeam() {
        return team;
    }
}
