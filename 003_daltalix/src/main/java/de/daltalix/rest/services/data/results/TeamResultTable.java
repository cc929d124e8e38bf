/*
 * Builds a result table whose rows are teams. createTeamResultTable reads the special result
 * mappings stored for an age class and fetches the result table behind every team mapping. It can
 * then run three result checks on all mapped aggregators, and it passes the competition's teams
 * and the fetched tables to the constructor. The superclass gets the teams as sub-teams, and the
 * overridden hooks group results into one row per team ID and order the teams by name.
 */
package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Holder;

public class TeamResultTable extends AbstractResultTable<TeamResultTableRow, SubTeamType> {

    public static TeamResultTable createTeamResultTable(DataRetrievalPortType dr, int ageClassId, Integer competitionId, boolean checkResults) throws ApException, APJRestException {
        // The lookup key carries only the age class id, so the mappings are read per age class.
        UiInfoKey key = new UiInfoKey();
        key.setAssotiatedId(ageClassId);
        List<SpecialResultMapping> specialResultMappings = SpecialResultMapping.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
        List<ResultTable> resultTables = new ArrayList<>();
        List<Integer> resProvIDs = new ArrayList<>();
        for (SpecialResultMapping specialResultMapping : specialResultMappings) {
            if (specialResultMapping.isTeam()) {
                // The port fills these holders as out parameters with the table type and its
                // results.
                Holder<ResultTableType> resultTableType =  new Holder<>();
                Holder<List<AssignedResultType>> results = new Holder<>();
                dr.getResultTable(specialResultMapping.getAssociatedAggregatorId(), resultTableType, results);
                ResultTable resultTable = new ResultTable(specialResultMapping.getId(), specialResultMapping.getDisplayName(),
                        resultTableType.value, results.value);
                resultTables.add(resultTable);
            }
            // Each mapping's aggregator id is collected, team or not, so the checks below also
            // cover individual aggregators; the list is empty only when no mapping exists.
            resProvIDs.add(specialResultMapping.getAssociatedAggregatorId());
        }
        if (resProvIDs.isEmpty())
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_NOT_AGGS);
        // The checks run in this order, and the first one that returns any entry throws; by then
        // every result table has already been fetched.
        if (checkResults) {
            if (dr.getAthletesWithoutValidSingleResults(resProvIDs).size() > 0)
                throw generateErrorWithIds(resProvIDs);
            if (dr.getMissingResults(resProvIDs, null).size() > 0)
                throw generateErrorWithIds(resProvIDs);
            if (dr.checkResultRankingPlausibility(resProvIDs, null).size() > 0)
                throw generateErrorWithIds(resProvIDs);
        }
        TeamResultTable teamResultTable = new TeamResultTable(dr.getTeams(competitionId, null, null, null), resultTables);
        return teamResultTable;
    }

    public TeamResultTable(List<TeamType> teams, List<ResultTable> resultTables) throws APJRestException {
        this(teams, resultTables, new HashMap<>());
    }

    public TeamResultTable(List<TeamType> teams, List<ResultTable> resultTables,
                           Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) throws APJRestException {
        super(toSubTeams(teams, relayParticipantMap), resultTables, relayParticipantMap);
    }

    private static List<SubTeamType> toSubTeams(List<TeamType> teams, Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) {
        List<SubTeamType> subTeams = new ArrayList<>();
        for (TeamType team : teams) {
            // Each team becomes a sub-team with a null second part, and its relay participants are
            // looked up under a matching id with a null second part. With the empty map from the
            // two-argument constructor, the lookup is null and is passed on as is.
            SubTeamType subTeam = new SubTeamType(team, null);
            subTeam.addAthletes(relayParticipantMap.get(new SubTeamIdType(team.getTeamID(), null)));
            subTeams.add(subTeam);
        }
        return subTeams;
    }

    @Override
    protected boolean isTeam() {
        return true;
    }

    @Override
    protected void addToResultRows(Map<Object, TeamResultTableRow> resultRows, ResultTable resultTable, AssignedResultType result,
                                   Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) throws APJRestException {
        List<Integer> teamIds = result.getTeamId();
        if (teamIds.size() != 1)  // TODO CUP results not supported yet
            throw new APJRestException(KnownWebClientExceptions.CUP_RESULT_TABLE_NOT_SUPPORTED);
        // Rows are keyed by team id. The first result for a team creates its row, and each later
        // result is added to that row under its table's id.
        TeamResultTableRow row = resultRows.get(teamIds.get(0));
        if (row == null)
            resultRows.put(teamIds.get(0), new TeamResultTableRow(resultTable.getId(), result));
        else
            row.addResult(resultTable.getId(), result);
    }

    @Override
    protected Object getId(SubTeamType subTeam) {
        // This is the same team id that addToResultRows uses as the row key, so rows and sub-teams
        // can be matched.
        return subTeam.getTeam().getTeamID();
    }

    @Override
    protected Comparator<SubTeamType> getComperator() {
        return Comparator.comparing(subTeam -> subTeam.getTeam().getName());
    }
}
