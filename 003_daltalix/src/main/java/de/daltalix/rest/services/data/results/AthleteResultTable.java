/*
 * Adapts the generic result table to single athletes. Rows are keyed by the athlete id of each
 * result, and team tables are skipped because isTeam returns false. Each row is then linked to its
 * athlete through the same id. When sorted results tie, surname and then given name decide the
 * order.
 */
package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.rest.exceptions.APJRestException;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a result table of the results
 * They are mapped to athletes only
 */
public class AthleteResultTable extends AbstractResultTable<AthleteResultTableRow, AthleteType> {

    @Override
    protected Comparator<AthleteType> getComperator() {
        return new Comparator<AthleteType>() {
            @Override
            public int compare(AthleteType first, AthleteType second) {
                // Surnames decide first, and equal surnames fall through to given names, so two
                // rows with the same surname are ordered by given name; String.compareTo compares
                // by character value, so case matters.
                int comp = first.getName().getSurName().compareTo(second.getName().getSurName());
                if (comp == 0) {
                    comp = first.getName().getGivenName().compareTo(second.getName().getGivenName());
                }
                return comp;
            }
        };
    }

    /**
     * Public constructor to build the result table
     *
     * @param athletes     The athletes participating in the competition
     * @param resultTables The tables of results of the competition
     */
    public AthleteResultTable(List<AthleteType> athletes, List<ResultTable> resultTables) throws APJRestException {
        // Individual tables have no relay participants, so an empty map is passed; addToResultRows
        // here never reads it.
        super(athletes, resultTables, new HashMap<SubTeamIdType, List<AthleteType>>());
    }

    @Override
    protected Object getId(AthleteType abstractAthlete) {
        // This key has to equal the result's athlete id as a map key, since the row looks its
        // athlete up by that id.
        return abstractAthlete.getAthleteID();
    }

    @Override
    protected void addToResultRows(Map<Object, AthleteResultTableRow> resultRows, ResultTable resultTable,
                                   AssignedResultType result, Map<SubTeamIdType, List<AthleteType>> relayParticipantMap)
            throws APJRestException {
        // Merges one athlete's results from several tables into one row: the first result creates
        // the row and later ones are added under their table id, so a second result from the same
        // table replaces the earlier one.
        Integer athleteId = result.getAthleteId();
        AthleteResultTableRow row = resultRows.get(athleteId);
        if (row == null) {
            resultRows.put(athleteId, new AthleteResultTableRow(resultTable.getId(), result));
        } else {
            row.addResult(resultTable.getId(), result);
        }
    }

    @Override
    protected boolean isTeam() {
        // Returning false makes the base constructor keep only non-team tables with one result per
        // row.
        return false;
    }
}
