/*
 * Keeps a process-wide registry of template aggregators keyed by ID, filled once by the static
 * initializer with twenty instances under IDs 101 to 120. Lookups read that map, and the set
 * accessor hands out a fresh copy.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.persistence.ID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TemplateAggregatorStore {

	/**
	 * Written only by registerTemplateAggregator, which only the static initializer calls, so the
	 * map is complete once the class is initialized.
	 */
	private static Map<ID, AbstractResultAggregator> templateAggregators = new HashMap<ID, AbstractResultAggregator>();
    
    /**
     * Returns null for an ID that was never registered.
     */
    public static AbstractResultAggregator getTemplateAggregator(ID templateId) {
    	return templateAggregators.get(templateId);
    }

    /**
     * Rejects a second aggregator whose ID is already present, leaving the first in place; since
     * it runs inside the static initializer, the exception would surface as an error when this
     * class is loaded.
     */
    private static void registerTemplateAggregator(AbstractResultAggregator resAggregator) throws IdAlreadyExistsException {
        if (templateAggregators.containsKey(resAggregator.getId()))
            throw new IdAlreadyExistsException();
        templateAggregators.put(resAggregator.getId(), resAggregator);
    }

    public static Set<AbstractResultAggregator> getRegisteredTemplateAggregators() {
    	// A new HashSet on each call, so callers can change it without touching the registry; its
    	// iteration order is unspecified.
    	Set<AbstractResultAggregator> result = new HashSet<AbstractResultAggregator>();
    	result.addAll(templateAggregators.values());
        return result;
    }

    static {
    	registerTemplateAggregator(new ResAggToTeam(new ID(101L)));
    	registerTemplateAggregator(new ResAggBestNAttempts(new ID(102L)));
    	registerTemplateAggregator(new ResAggToRank(new ID(103L)));
    	registerTemplateAggregator(new ResAggSumRow(new ID(104L)));
    	registerTemplateAggregator(new ResAggRankToPenaltyTime(new ID(105L)));
    	registerTemplateAggregator(new ResAggFirstLastN(new ID(106L)));
    	registerTemplateAggregator(new ResAggRankToPenaltyTimeEx(new ID(107L)));
    	registerTemplateAggregator(new ResAggTeamToAthletes(new ID(108L)));
    	registerTemplateAggregator(new ResAggFilterGender(new ID(109L)));
    	registerTemplateAggregator(new ResAggFilterAge(new ID(110L)));
    	registerTemplateAggregator(new ResAggRankToPenaltyTimeDlv(new ID(111L)));
    	registerTemplateAggregator(new ResAggResultToWaldenbuchPoints(new ID(112L)));
    	registerTemplateAggregator(new ResAggRankToPenaltyTimeDlvExtended(new ID(113L)));
    	registerTemplateAggregator(new ResAggLinearScaling(new ID(114L)));
    	registerTemplateAggregator(new ResAggBestLtNAttempts(new ID(115L)));
    	registerTemplateAggregator(new ResAggIntermediateRanking(new ID(116L)));
    	registerTemplateAggregator(new ResAggCountValidRow(new ID(117L)));
    	registerTemplateAggregator(new ResAggFilterAgeClass(new ID(118L)));
    	registerTemplateAggregator(new ResAggFilterAgeRange(new ID(119L)));
    	registerTemplateAggregator(new ResAggAthleteToAgeLabel(new ID(120L)));
    }
}
