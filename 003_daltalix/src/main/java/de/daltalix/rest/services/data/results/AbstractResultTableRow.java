package de.daltalix.rest.services.data.results;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.rest.exceptions.APJRestException;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a row of minimum information for an abstract athlete
 *
 * @param <S> specific athlete type
 */
public abstract class AbstractResultTableRow<S> {
    private S abstractAthlete;
    /**
     * Keyed by result table id; at most one result per table, and a later add for the same id
     * replaces the earlier one.
     */
    private Map<String, AssignedResultType> results;

    public AbstractResultTableRow(String mappingId, AssignedResultType result) {
        results = new HashMap<>();
        // Every row holds at least one result from construction on; subclasses rely on this to
        // find their athlete.
        addResult(mappingId, result);
    }

    /**
     * Add a result to this row.
     *
     * @param mappingId The id of the result table from which the result was taken
     * @param result    The result to add
     */
    public void addResult(String mappingId, AssignedResultType result) {
        results.put(mappingId, result);
    }

    /**
     * Get a result from this row
     *
     * @param mappingId The id of the result table from which the result was taken
     * @return The result with this id
     */
    public AssignedResultType getResult(String mappingId) {
        return results.get(mappingId);
    }

    /**
     * Returns the live map, so changes made through it affect this row.
     */
    protected Map<String, AssignedResultType> getResults() {
        return results;
    }

    /**
     * Sets the abstract athlete of this row by looking it up in the given map
     *
     * @param abstractAthletes The abstract athletes by their id
     * @throws de.daltalix.rest.exceptions.APJRestException if no matching abstract athlete is found
     */
    public abstract void setAbstractAthleteFromMap(Map<Object, S> abstractAthletes) throws APJRestException;

    public S getAbstractAthlete() {
        return this.abstractAthlete;
    }

    protected void setAbstractAthlete(S abstractAthlete) {
        this.abstractAthlete = abstractAthlete;
    }

}
