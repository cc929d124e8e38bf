package de.daltalix.junior.dataretrieval;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * provides some services for data retrieval.
 * 
 */
public class DataRetrievalIntermediateLayer {

	/**
	 * Walks through the result provider assignments recursively and collect
	 * every touched {@link Disciplin} object. Recursion ends with
	 * {@link Disciplin} objects.
	 * 
	 * @param resultAggregatorId
	 *            the ID of the result aggregator object for that the disciplins
	 *            are retrieved
	 * @return a set of {@link Disciplin} objects for that are results assigned
	 *         for the given aggregator
	 * @throws PersistenceException
	 *             if no result aggregator with given ID can be found in
	 *             database
	 */
	public static Set<Disciplin> getToplevelDiscs(long resultAggregatorId) throws PersistenceException {
		// Called with false; this method only reads.
		PersistenceProviderImpl.getInstance().checkTransaction(false);

		// Any provider with this ID is accepted. If the ID belongs to a Disciplin, the result
		// holds just that disciplin.
		ResultProvider resultProvider = PersistenceProviderImpl.getInstance().getResultProvider(new ID(resultAggregatorId));
		if (resultProvider == null)
			throw new PersistenceException(KnownExceptions.PROVIDER_ID_NOT_FOUND);

		return getToplevelDiscs(resultProvider);
	}

	/**
	 * Walks through the result provider assignments recursively and collect
	 * every touched {@link Disciplin} object. Recursion ends with
	 * {@link Disciplin} objects.
	 * 
	 * @param resultProvider
	 *            the result aggregator object for that the disciplins are
	 *            retrieved
	 * @return a set of {@link Disciplin} objects for that are results assigned
	 *         for the given aggregator
	 * @throws PersistenceException
	 *             if a result provider of unknown type is found
	 */
	public static Set<Disciplin> getToplevelDiscs(ResultProvider resultProvider) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(false);

		// A set, so a disciplin reached through several aggregators appears only once.
		Set<Disciplin> tlDisciplines = new HashSet<>();
		getToplevelDisc$(tlDisciplines, resultProvider);
		return tlDisciplines;
	}

	/**
	 * Depth-first walk with Disciplin as the leaf. An aggregator without inputs adds nothing. A
	 * null or unknown provider anywhere aborts the whole walk with an exception.
	 */
	private static void getToplevelDisc$(Set<Disciplin> result, ResultProvider resultProvider) throws PersistenceException {
		if (resultProvider instanceof Disciplin)
			result.add((Disciplin) resultProvider);
		else if (resultProvider instanceof ResultAggregator) {
			Set<ResultProvider> connectedResAggInputs = PersistenceProviderImpl.getInstance().getConnectedResAggInputs((ResultAggregator) resultProvider);
			for (ResultProvider rp : connectedResAggInputs)
				getToplevelDisc$(result, rp);
		} else
			throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1, resultProvider == null ? "null" : resultProvider.getClass().getCanonicalName());
	}
}
