/*
 * Strips one kind of assignment warning from a list of per-team warning groups, editing the list
 * in place. Each method removes matching warnings through the inner iterator, then drops any group
 * left with no warnings, so only groups that still report something remain.
 */
package de.daltalix.businesslogic;

import de.daltalix.daltalix.junior.AssignmentWarningType;
import de.daltalix.daltalix.junior.AssignmentWarningTypeType;
import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;

import java.util.Iterator;
import java.util.List;

public class ParticipantWarningHelper {

    /**
     * Removes NO_STARTERS warnings; removal goes through the iterator of the list returned by
     * getWarnings.
     */
    public static void removeNoStartersWarnings(List<TeamAssignmentWarningsType> validationResults) {
        for (Iterator<TeamAssignmentWarningsType> iterator = validationResults.iterator(); iterator.hasNext(); ) {
            TeamAssignmentWarningsType w = iterator.next();
            for (Iterator<AssignmentWarningType> it = w.getWarnings().iterator(); it.hasNext(); ) {
                AssignmentWarningType warning = it.next();
                if (AssignmentWarningTypeType.NO_STARTERS.equals(warning.getWarningType())) {
                    it.remove();
                }
            }

            // Checked after filtering, so a group that was already empty on entry is dropped as
            // well.
            if (w.getWarnings().isEmpty()) {
                iterator.remove();
            }

        }
    }

    /**
     * Same walk as removeNoStartersWarnings, but for STARTER_PER_DISCIPLINE_UNDERSHOOT warnings.
     */
    public static void removeLowerLimitWarnings(List<TeamAssignmentWarningsType> validationResults) {
        for (Iterator<TeamAssignmentWarningsType> iterator = validationResults.iterator(); iterator.hasNext(); ) {
            TeamAssignmentWarningsType w = iterator.next();
            for (Iterator<AssignmentWarningType> it = w.getWarnings().iterator(); it.hasNext(); ) {
                AssignmentWarningType warning = it.next();
                if (AssignmentWarningTypeType.STARTER_PER_DISCIPLINE_UNDERSHOOT.equals(warning.getWarningType())) {
                    it.remove();
                }
            }

            if (w.getWarnings().isEmpty()) {
                iterator.remove();
            }

        }
    }

}
