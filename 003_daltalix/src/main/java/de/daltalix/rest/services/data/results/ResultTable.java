/*
 * Holds one named result table: its id, its display name, its table type and its list of assigned
 * results. A static renderer turns a single assigned result into display text. Distances and times
 * use the table type's unit pattern when one is set and a default unit otherwise.
 */
package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.mappings.RegistrationResult;

import java.util.List;

public class ResultTable {
    private String id;
    private String displayName;
    private ResultTableType resultTableType;
    private List<AssignedResultType> resultTable;

    public static String renderResult(AssignedResultType result, ResultTableType type) {
        // A missing result shows as "-". Any result type or info code not handled below falls
        // through to the empty string at the end.
        if(result == null)
            return "-";
        String pattern = type.getResultUnitPattern();
        switch (result.getType()) {
            case DISTANCE:
                // Without a pattern, the distance's toString is followed by " m".
                return pattern == null ? result.getDistanceInMeter().toString() + " m" : RegistrationResult.formatResult(result.getDistanceInMeter(), pattern);
            case INFO_STRING:
                return result.getInfoString();
            case RANK:
                return result.getRank().toString();
            case TIME:
                // Without a pattern, 12.345 seconds renders as "12.35 s", with the decimal mark
                // set by the default locale.
                return pattern == null ? String.format("%.2f s", result.getTimeInSeconds()) : RegistrationResult.formatResult(result.getTimeInSeconds(), pattern);
            case INFO:
                switch (result.getInfo()) {
                    case AB:
                        return "abg.";
                    case AUFG:
                        return "auf.";
                    case DISQ:
                        return "disq.";
                    case NA:
                        return "n.a.";
                    case UNG:
                        return "x";
                }
        }
        return "";
    }

    public ResultTable(String id, String displayName, ResultTableType resultTableType, List<AssignedResultType> resultTable) {
        this.id = id;
        this.displayName = displayName;
        this.resultTableType = resultTableType;
        this.resultTable = resultTable;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ResultTableType getResultTableType() {
        return resultTableType;
    }

    public List<AssignedResultType> getResultTable() {
        return resultTable;
    }
}
