package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Holder;

/**
 * Generic result table class to extend for athletes and teams
 * @param <T> result table row type
 * @param <S> athlete type
 */
public abstract class AbstractResultTable<T extends AbstractResultTableRow<S>, S> {

    /**
     * Rows keyed by the id chosen in addToResultRows, not the row id; all loaded tables add into
     * the same row per key.
     */
    private Map<Object, T> rows = new HashMap<>();

    /**
     * Holds the type of every table passed to the constructor, including tables skipped for rows.
     */
    private Map<String, ResultTableType> resultTableTypes = new HashMap<>();

    /**
     * Get all the ResultTables for the UI results.
     *
     * @param dr                  the Data Retrieval Port client
     * @param ageClassId          id of the ageClass to retrieve the tables for
     * @param competitionId       id of the competition for which the ageClass is
     * @param checkResults        whether to check the results for errors which would prevent upload and provide this information
     *                            in a different form
     * @return list of the result tables
     * @throws de.daltalix.rest.exceptions.APJRestException if no UI results were configured
     */
    protected static List<ResultTable> getResultTables(DataRetrievalPortType dr, int ageClassId, Integer competitionId,
                                                       boolean checkResults) throws APJRestException, ApException {
        // Selects UI infos by the age class id; the special result mappings are built from these.
        UiInfoKey key = new UiInfoKey();
        key.setAssotiatedId(ageClassId);

        List<SpecialResultMapping> specialResultMappings = SpecialResultMapping.createFromUIInfo(
                dr.getUiInfos(Collections.singletonList(key)));
        List<ResultTable> resultTables = new ArrayList<>();
        List<Integer> resProvIDs = new ArrayList<>();

        // Only team mappings fetch a result table, but every mapping's aggregator id is collected
        // for the checks below.
        for (SpecialResultMapping specialResultMapping : specialResultMappings) {
            if (specialResultMapping.isTeam()) {
                Holder<ResultTableType> resultTableType = new Holder<>();
                Holder<List<AssignedResultType>> results = new Holder<>();
                dr.getResultTable(specialResultMapping.getAssociatedAggregatorId(), resultTableType, results);
                ResultTable resultTable = new ResultTable(specialResultMapping.getId(),
                        specialResultMapping.getDisplayName(), resultTableType.value, results.value);
                resultTables.add(resultTable);
            }
            resProvIDs.add(specialResultMapping.getAssociatedAggregatorId());
        }

        // No mappings means no aggregators, so there is nothing to load or check.
        if (resProvIDs.isEmpty()) {
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_NOT_AGGS);
        }

        // Checks run in a fixed order and stop at the first one with findings; every failure
        // carries the full id list, not just the ids with findings.
        if (checkResults) {
            // first check for warnings and throw an exception if some exist
            // this list also contains all errors which would abort the upload so it is sufficient to check these only
            UiInfoKey compkey = new UiInfoKey();
            compkey.setAssotiatedId(competitionId);
            CompetitionInfo competitionInfo = new CompetitionInfo(null, dr.getUiInfos(Collections.singletonList(compkey)));
            // squadMode comes from the competition's UI infos, not the age class.
            MetaData<Boolean> metaData = competitionInfo.getMeta("squadMode", Boolean.class);

            if (dr.getMissingResults(resProvIDs, null).size() > 0) {
                throw generateErrorWithIds(resProvIDs);
            }
            // Single-result and plausibility checks run only when squadMode is present and true.
            if (metaData != null && metaData.getValue()) {
                if (dr.getAthletesWithoutValidSingleResults(resProvIDs).size() > 0) {
                    throw generateErrorWithIds(resProvIDs);
                }
                if (dr.checkResultRankingPlausibility(resProvIDs, null).size() > 0) {
                    throw generateErrorWithIds(resProvIDs);
                }
            }
        }
        return resultTables;
    }

    /**
     * Helper method to generate the error message with warning result provider ids as payload
     * @param resProvIDs list of result table ids for which warnings were found
     * @return exception to throw
     */
    protected static APJRestException generateErrorWithIds(List<Integer> resProvIDs) {
        // Builds ",3,7" and drops the leading comma, giving "3,7". Expects a non-empty list;
        // getResultTables only calls this after its empty check.
        String ids = "";
        for (Integer id : resProvIDs) {
            ids += "," + id;
        }
        return new APJRestException(KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getHttpStatusCode(),
                KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getId().toString(), ids.substring(1));
    }

    /**
     * Public constructor which connects all the result entries together
     *
     * @param abstractAthletes     The Athletes participating in the competition
     * @param resultTables         The result tables of the competition
     * @param relayParticipantMap  The map of team ids to the athletes participating in them
     * @throws de.daltalix.rest.exceptions.APJRestException  thrown when a result cannot be connected to its
     *                                                          abstract athlete
     */
    public AbstractResultTable(List<S> abstractAthletes, List<ResultTable> resultTables,
                               Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) throws APJRestException {
        // The type is stored before the filter so getResultTableType also answers for tables whose
        // rows are skipped.
        for (ResultTable resultTable : resultTables) {
            resultTableTypes.put(resultTable.getId(), resultTable.getResultTableType());
            // Only tables matching this subclass's team flag and holding exactly one result per
            // row contribute rows.
            if (resultTable.getResultTableType().isTeam() != isTeam()
                    || resultTable.getResultTableType().getResultsPerRow() != 1) {
                continue;
            }
            for (AssignedResultType result : resultTable.getResultTable()) {
                addToResultRows(rows, resultTable, result, relayParticipantMap);
            }
            // Lookup of athletes by the same id type that getId returns; a row whose athlete is
            // not found throws here.
            Map<Object, S> abstractAthleteMap = new HashMap<>();
            for (S abstractAthlete : abstractAthletes) {
                abstractAthleteMap.put(getId(abstractAthlete), abstractAthlete);
            }
            // All rows gathered so far are re-resolved after each loaded table, so rows from
            // earlier tables are resolved again.
            for (Map.Entry<Object, T> entry : rows.entrySet()) {
                entry.getValue().setAbstractAthleteFromMap(abstractAthleteMap);
            }
        }
    }

    /**
     * Decides which result tables the constructor loads rows from.
     */
    protected abstract boolean isTeam();

    /**
     * Adds a new result to the resultRows
     *
     * @param resultRows           Map of rows to add the new results to, map key used for id, does not have to be the same as the rowid
     * @param resultTable          The result table the result is from
     * @param result               The result for a row
     * @param relayParticipantMap  The map of team ids to the athletes participating in them
     */
    protected abstract void addToResultRows(Map<Object, T> resultRows, ResultTable resultTable, AssignedResultType result,
                                            Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) throws APJRestException;

    /**
     * Get the id to use in the map for an given abstractAthlete
     * @param abstractAthlete athlete to get the id
     * @return id of  athlete
     */
    protected abstract Object getId(S abstractAthlete);

    /**
     * @return method to compare two rows of the table
     */
    protected abstract Comparator<S> getComperator();

    /**
     * Get the ResultTableType to a given id
     *
     * @param mappingId         The id of the ResultTable
     * @return type to id
     */
    public ResultTableType getResultTableType(String mappingId) {
        // Returns null for an id not passed to the constructor.
        return resultTableTypes.get(mappingId);
    }

    /**
     * Sort and get a list sorted according to the given mappingId
     *
     * @param mappingIdToSort       The id of the ResultTable to sort after
     * @return list of rows in sorted order
     */
    public List<T> sort(String mappingIdToSort) {
        // Copied out of a HashMap, so order before sorting is unspecified; rows equal in result
        // and athlete keep that order.
        List<T> result = new ArrayList<>();
        for (Map.Entry<Object, T> entry : rows.entrySet()) {
            result.add(entry.getValue());
        }
        result.sort(new Comparator<T>() {
            @Override
            public int compare(T first, T second) {
                // A row without a result for this table gets null here and sorts after rows with
                // valid results.
                int comp = compareResult(first.getResult(mappingIdToSort), second.getResult(mappingIdToSort));
                if (comp == 0) {
                    // Equal results fall back to the subclass's athlete ordering.
                    return getComperator().compare(first.getAbstractAthlete(), second.getAbstractAthlete());
                }
                return comp;
            }

            // Valid results (distance, rank, penalties, time) sort before invalid ones (info,
            // disqualifications) and missing ones. Same type: distance descending, rank ascending,
            // penalties and time ascending by seconds. Two invalid or missing results compare
            // equal.
            private int compareResult(AssignedResultType first, AssignedResultType second) {
                if (first == null) {
                    return compareInvalid(second);
                } else if (second == null || first.getType() != second.getType()) {
                    switch (first.getType()) {
                        case DISTANCE:
                        case RANK:
                        case PENALTY_1:
                        case PENALTY_2:
                        case PENALTY_3:
                        case PENALTY_4:
                        case PENALTY_5:
                        case PENALTY_6:
                        case PENALTY_7:
                        case PENALTY_8:
                        case PENALTY_9:
                        case PENALTY_10:
                        case PENALTY_11:
                        case PENALTY_12:
                        case PENALTY_13:
                        case PENALTY_14:
                        case PENALTY_15:
                        case PENALTY_16:
                        case PENALTY_17:
                        case PENALTY_18:
                        case PENALTY_19:
                        case PENALTY_20:
                        case TIME:
                            return compareValid(first, second);
                        case INFO_STRING:
                        case DISTANCE_DISQ:
                        case TIME_DISQ:
                        case INFO:
                            return compareInvalid(second);
                    }
                } else {
                    switch (first.getType()) {
                        case DISTANCE:
                            // Arguments swapped on purpose: a longer distance sorts first, e.g.
                            // 6.10 m before 5.80 m.
                            return second.getDistanceInMeter().compareTo(first.getDistanceInMeter());
                        case RANK:
                            return first.getRank().compareTo(second.getRank());
                        case PENALTY_1:
                        case PENALTY_2:
                        case PENALTY_3:
                        case PENALTY_4:
                        case PENALTY_5:
                        case PENALTY_6:
                        case PENALTY_7:
                        case PENALTY_8:
                        case PENALTY_9:
                        case PENALTY_10:
                        case PENALTY_11:
                        case PENALTY_12:
                        case PENALTY_13:
                        case PENALTY_14:
                        case PENALTY_15:
                        case PENALTY_16:
                        case PENALTY_17:
                        case PENALTY_18:
                        case PENALTY_19:
                        case PENALTY_20:
                        case TIME:
                            return first.getTimeInSeconds().compareTo(second.getTimeInSeconds());
                        case INFO_STRING:
                        case DISTANCE_DISQ:
                        case TIME_DISQ:
                        case INFO:
                            return 0;
                    }
                }
                // Only reached for a type not listed in the switch, treated as equal.
                return 0;
            }

            // First side is invalid or missing: it sorts after any valid result and ties with
            // other invalid or missing ones.
            private int compareInvalid(AssignedResultType second) {
                if (second == null) {
                    return 0;
                } else {
                    switch (second.getType()) {
                        case DISTANCE:
                        case RANK:
                        case PENALTY_1:
                        case PENALTY_2:
                        case PENALTY_3:
                        case PENALTY_4:
                        case PENALTY_5:
                        case PENALTY_6:
                        case PENALTY_7:
                        case PENALTY_8:
                        case PENALTY_9:
                        case PENALTY_10:
                        case PENALTY_11:
                        case PENALTY_12:
                        case PENALTY_13:
                        case PENALTY_14:
                        case PENALTY_15:
                        case PENALTY_16:
                        case PENALTY_17:
                        case PENALTY_18:
                        case PENALTY_19:
                        case PENALTY_20:
                        case TIME:
                            return 1;
                        case INFO_STRING:
                        case DISTANCE_DISQ:
                        case TIME_DISQ:
                        case INFO:
                            return 0;
                    }
                }
                return 0;
            }

            // First side is valid: it sorts before a missing or invalid result. Against distance
            // or rank it ties, against penalty or time it compares by seconds.
            private int compareValid(AssignedResultType first, AssignedResultType second) {
                if (second == null) {
                    return -1;
                } else {
                    switch (second.getType()) {
                        case DISTANCE:
                        case RANK:
                            return 0;
                        case PENALTY_1:
                        case PENALTY_2:
                        case PENALTY_3:
                        case PENALTY_4:
                        case PENALTY_5:
                        case PENALTY_6:
                        case PENALTY_7:
                        case PENALTY_8:
                        case PENALTY_9:
                        case PENALTY_10:
                        case PENALTY_11:
                        case PENALTY_12:
                        case PENALTY_13:
                        case PENALTY_14:
                        case PENALTY_15:
                        case PENALTY_16:
                        case PENALTY_17:
                        case PENALTY_18:
                        case PENALTY_19:
                        case PENALTY_20:
                        case TIME:
                            // Both sides must carry a time in seconds here, even when first is a
                            // distance or rank result.
                            return first.getTimeInSeconds().compareTo(second.getTimeInSeconds());
                        case INFO_STRING:
                        case DISTANCE_DISQ:
                        case TIME_DISQ:
                        case INFO:
                            return -1;
                    }
                }
                return 0;
            }
        });
        return result;
    }
}
