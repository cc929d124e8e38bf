package de.daltalix.junior.tools;

import de.daltalix.junior.dataretrieval.DataRetrievalIntermediateLayer;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;

import java.util.Collection;
import java.util.Set;

/**
 * Helper class to get global parameters as in various situations
 */
public class ParamHelper {
	
	/**
	 * Gets a specific global parameter
	 * @param competition
	 * @param key
	 * @return
	 * @throws PersistenceException
	 */
	public static Double getGlobalParameter(Competition competition, String key) throws PersistenceException {
		// A null key returns before the competition is used, so a null competition is accepted in
		// that case.
		if(key == null) {
			return null;
		}
		// Built-in defaults win over stored values with the same key. The persistence layer is
		// only asked when no default matches.
		Collection<DefaultGlobalParam> defaultGlobalParams = competition.getDefaultGlobalParams();
		for(DefaultGlobalParam param : defaultGlobalParams) {
			if(key.equals(param.getKey())) {
				return param.getValue();
			}
		}
		return PersistenceProviderImpl.getInstance().getGlobalParam(competition, key);
	}
	
	/**
	 * Gets a cup global parameter, either from the default cup parameters or from the stored cup parameters
	 * @param cup
	 * @param key
	 * @throws PersistenceException
	 */
	public static Double getGlobalParameter(Cup cup, String key) throws PersistenceException {
		if(key == null) {
			return null;
		}
		// Cup defaults carry keys suffixed with the cup name (see DefaultCupParam), so the key
		// must include that suffix to match one.
		Collection<DefaultCupParam> defaultGlobalParams = cup.getDefaultGlobalParams();
		for(DefaultCupParam param : defaultGlobalParams) {
			if(key.equals(param.getKey())) {
				return param.getValue();
			}
		}
		return PersistenceProviderImpl.getInstance().getCupParam(cup, key);
	}
	
	/**
	 * Evaluates the maximum numbers of attempts for a resultAggregator. If either no disc is set or more then one top level disc is set
	 * then this method returns null
	 * @param resAgg disc aggregator
	 * @return null if no disc is set or more then one top level disc is set, otherwise the number of max attempts is returned 
	 */
	public static Double evaluateAttempts(ResultAggregator resAgg) throws PersistenceException {
		Set<Disciplin> topLevelDiscs = DataRetrievalIntermediateLayer.getToplevelDiscs(resAgg);
		// Zero or several top-level disciplines give null, because no single attempt limit applies
		// then.
		if(topLevelDiscs.size() != 1) {
			return null;
		} else {
			return (double) topLevelDiscs.iterator().next().getMaxAttempts();
		}
	}

}
