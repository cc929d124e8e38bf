/*
 * Result row for one athlete that finds its athlete through the athlete id stored in its results.
 */
package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;

import java.util.Map;

/**
 * Represents a row of minimum information for an Athlete
 *
 */
public class AthleteResultTableRow extends AbstractResultTableRow<AthleteType> {

    public AthleteResultTableRow(String mappingId, AssignedResultType result) {
        super(mappingId, result);
        setAbstractAthlete(null);
    }

    @Override
    public void setAbstractAthleteFromMap(Map<Object, AthleteType> athletes) throws APJRestException {
        // Reads the athlete id from whichever result the iterator gives first; the constructor
        // guarantees at least one result, and AthleteResultTable keys rows by that id.
        setAbstractAthlete(athletes.get(getResults().entrySet().iterator().next().getValue().getAthleteId()));
        // Throws when the id is absent, so a row either ends with a non-null athlete or table
        // construction fails.
        if (getAbstractAthlete() == null) {
            throw new APJRestException(KnownWebClientExceptions.RESULT_TABLE_ATHLETE_NOT_FOUND);
        }
    }
}
