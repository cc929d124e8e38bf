package de.daltalix.junior.dataaquisition;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.List;
import java.util.Set;

/**
 * provides some services for data aquisition.
 * 
 */
public class DataAquisitionIntermediateLayer {

	/**
	 * Removes every assigned bib whose number is not contained in the list of
	 * new bib numbers.
	 * 
	 * @param assignedBibs
	 *            the currently assigned bibs
	 * @param newBibs
	 *            the bib numbers to keep
	 * @param forceRemoveBibs
	 *            if set, results assigned to a removed bib are removed as well
	 * @throws PersistenceException
	 *             if bibs are already assigned to results and removal is not
	 *             forced
	 */
	public static void removeOldBibs(Set<Bib> assignedBibs, List<Integer> newBibs, boolean forceRemoveBibs)
			throws PersistenceException {
		// A bib is kept when its number is in newBibs. The first bib that cannot be removed throws
		// and ends the loop, but bibs removed before it stay removed.
		for (Bib bib : assignedBibs)
			if (!newBibs.contains(bib.getBib()))
				removeBib(bib, forceRemoveBibs);
	}

	/**
	 * Removes the bib from the database. Results assigned to the bib are
	 * removed before if removal is forced.
	 * 
	 * @param bib
	 *            the bib to remove
	 * @param forceRemoveBib
	 *            if set, assigned results are removed as well
	 * @throws PersistenceException
	 *             if results are assigned to the bib and removal is not forced
	 */
	static void removeBib(Bib bib, boolean forceRemoveBib) throws PersistenceException {
		// Called with true because this method deletes objects.
		PersistenceProviderImpl.getInstance().checkTransaction(true);

		// Results must be gone before the bib is deleted. Without force the method refuses rather
		// than silently dropping results.
		Set<ResultMapper> assignedResults = PersistenceProviderImpl.getInstance().getResults(bib);
		if (!assignedResults.isEmpty()) {
			if (!forceRemoveBib)
				throw new PersistenceException(KnownExceptions.BIB_RESULTS_ALREADY_ASSIGNED);
			else
				for (ResultMapper resMap : assignedResults)
					PersistenceProviderImpl.getInstance().removeResult(resMap);
		}
		
		// Reached only when the bib has no results, or when its results were just removed.
		PersistenceProviderImpl.getInstance().removeObject(bib);
	}
}
