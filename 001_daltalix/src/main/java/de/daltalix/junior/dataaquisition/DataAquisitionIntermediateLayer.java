package de.daltalix.junior.dataaquisition;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Intermediate Layer for use cases in data acquisition business context
 */
public class DataAquisitionIntermediateLayer {

    /**
     * Removes all bibs whose number is not contained in the newBibs list
     * @param assignedBibs assigned bibs of current athlete
     * @param newBibs list of bibs that should stay
     * @param forceRemoveBibs if true, bibs will be removed even though results are assigned to them
     * @throws PersistenceException if a bib has results assigned and removal is not forced
     */
    public static void removeOldBibs(Set<Bib> assignedBibs, List<Integer>  newBibs, boolean forceRemoveBibs) throws PersistenceException {
        // Bibs whose number is in newBibs stay untouched. An empty newBibs removes every assigned
        // bib.
        for (Bib bib : assignedBibs) {
            if (!newBibs.contains(bib.getBib())) {
                removeBib(bib, forceRemoveBibs);
            }
        }
    }

    static void removeBib(Bib bib, boolean forceRemoveBib) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        // Without force, any assigned result aborts and the bib stays. With force, every result
        // referring to the bib is removed before the bib itself.
        Set<ResultMapper> assignedResults = PersistenceProviderImpl.getInstance().getResults(bib, Optional.empty());
        if (!assignedResults.isEmpty()) {
            if (!forceRemoveBib) {
                throw new PersistenceException(KnownExceptions.BIB_RESULTS_ALREADY_ASSIGNED);
            }
            for (ResultMapper resMap : assignedResults) {
                PersistenceProviderImpl.getInstance().removeResult(resMap);
            }
        }
        PersistenceProviderImpl.getInstance().removeObject(bib);
    }

}
