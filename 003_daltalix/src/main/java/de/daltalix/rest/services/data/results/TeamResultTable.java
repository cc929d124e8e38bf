package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignedResultType;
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

public class TeamResultTable {
    private Map<Integer, TeamResultTableRow> rows = new HashMap<>();

    public static TeamResultTable createTeamResultTable(DataRetrievalPortType dr, int ageClassId, Integer competitionId, boolean checkResults) throws ApException, APJRestException {
        UiInfoKey key = new UiInfoKey();
        key.setAssotiatedId(ageClassId);
        List<SpecialResultMapping> specialResultMappings = SpecialResultMapping.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
        List<ResultTable> resultTables = new ArrayList<>();
        List<Integer> resProvIDs = new ArrayList<>();
        for (SpecialResultMapping specialResultMapping : specialResultMappings) {
            if (specialResultMapping.isTeam()) {
                Holder<ResultTableType> resultTableType =  new Holder<>();
                Holder<List<AssignedResultType>> results = new Holder<>();
                dr.getResultTable(specialResultMapping.getAssociatedAggregatorId(), resultTableType, results);
                ResultTable resultTable = new ResultTable(specialResultMapping.getId(), specialResultMapping.getDisplayName(),
                        resultTableType.value, results.value);
                resultTables.add(resultTable);
            }
            resProvIDs.add(specialResultMapping.getAssociatedAggregatorId());
        }
        if (resProvIDs.isEmpty())
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_NOT_AGGS);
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

    private static APJRestException generateErrorWithIds(List<Integer> resProvIDs) {
        String ids = "";
        for (Integer id : resProvIDs) {
            ids += "," + id;
        }
        return new APJRestException(KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getHttpStatusCode(),
                KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getId().toString(), ids.substring(1));
    }

    public TeamResultTable(List<TeamType> teams, List<ResultTable> resultTables) throws APJRestException {
        for (ResultTable resultTable : resultTables) {
            if(!resultTable.getResultTableType().isTeam() || resultTable.getResultTableType().getResultsPerRow() != 1)  // TODO CUP results not supported yet
                continue;
            for (AssignedResultType result : resultTable.getResultTable()) {
                List<Integer> teamIds = result.getTeamId();
                if (teamIds.size() != 1)
                    throw new APJRestException(KnownWebClientExceptions.CUP_RESULT_TABLE_NOT_SUPPORTED);
                TeamResultTableRow row = rows.get(teamIds.get(0));
                if (row == null)
                    rows.put(teamIds.get(0), new TeamResultTableRow(resultTable.getId(), result));
                else
                    row.addResult(resultTable.getId(), result);
            }
            Map<Integer, TeamType> teamMap = new HashMap<>();
            for (TeamType team : teams) {
                teamMap.put(team.getTeamID(), team);
            }
            for (Map.Entry<Integer, TeamResultTableRow> entry : rows.entrySet()) {
                entry.getValue().setTeam(teamMap);
            }
        }
    }

    public List<TeamResultTableRow> sort(String mappingIdToSort) {
        List<TeamResultTableRow> result = new ArrayList<>();
        for (Map.Entry<Integer, TeamResultTableRow> entry : rows.entrySet()) {
            result.add(entry.getValue());
        }
        result.sort(new Comparator<TeamResultTableRow>() {
            @Override
            public int compare(TeamResultTableRow first, TeamResultTableRow second) {
                int comp = compareResult(first.getResult(mappingIdToSort), second.getResult(mappingIdToSort));
                if (comp == 0) {
                    return first.getTeam().getName().compareTo(second.getTeam().getName());
                }
                return comp;
            }

            private int compareResult(AssignedResultType first, AssignedResultType second) {
                if (first == null)
                    return compareInvalid(second);
                if (second == null || first.getType() != second.getType()) {
                    switch (first.getType()) {
                        case DISTANCE:
                        case TIME:
                        case RANK:
                            return compareValid(second);
                        case INFO:
                        case INFO_STRING:
                            return compareInvalid(second);
                    }
                } else {
                    switch (first.getType()) {
                        case DISTANCE:
                            return second.getDistanceInMeter().compareTo(first.getDistanceInMeter());
                        case TIME:
                            return first.getTimeInSeconds().compareTo(second.getTimeInSeconds());
                        case RANK:
                            return first.getRank().compareTo(second.getRank());
                        case INFO:
                        case INFO_STRING:
                            return 0;
                    }
                }
                return 0;
            }

            private int compareInvalid(AssignedResultType other) {
                if(other == null)
                    return 0;
                switch (other.getType()) {
                    case DISTANCE:
                    case TIME:
                    case RANK:
                        return 1;
                    case INFO:
                    case INFO_STRING:
                        return 0;
                }
                return 0;
            }

            private int compareValid(AssignedResultType other) {
                if(other == null)
                    return -1;
                switch (other.getType()) {
                    case DISTANCE:
                    case TIME:
                    case RANK:
                        return 0;
                    case INFO:
                    case INFO_STRING:
                        return -1;
                }
                return 0;
            }
        });
        return result;
    }


}
