/*
 * Builds lookup tables for one cup between its cup items and the competition items assigned to
 * them, covering age classes, teams and athletes. The constructor loads every cup item of each
 * kind once and records both directions: a reverse map from a competition item's ID to its cup
 * item, and a forward map from the cup item to a copy of its competition items. No method changes
 * the maps after construction, so later assignments are not reflected until a new cache is built.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that implements the cache for both directions
 *         C<-E (get CupObject)
 *         E<-C (get corresponding CompItems)
 */
class CupCache {

    private Cup cup;
    private Map<ID, CupAgeClass> ageCache;
    private Map<ID, CupTeam> teamCache;
    private Map<ID, CupAthlete> athleteCache;
    private Map<CupAgeClass, Collection<AgeClass>> ageStraightCache;
    private Map<CupTeam, Collection<Team>> teamStraightCache;
    private Map<CupAthlete, Collection<Athlete>> athleteStraightCache;

    public CupCache(Cup cup)throws  PersistenceException{
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        this.cup = cup;
        ageCache = new HashMap<ID, CupAgeClass>();
        ageStraightCache = new HashMap<CupAgeClass, Collection<AgeClass>>();

        teamCache = new HashMap<ID, CupTeam>();
        teamStraightCache = new HashMap<CupTeam, Collection<Team>>();

        athleteCache = new HashMap<ID, CupAthlete>();
        athleteStraightCache = new HashMap<CupAthlete, Collection<Athlete>>();

        fillCacheMap(CupAgeClass.class, ageCache, ageStraightCache);
        fillCacheMap(CupTeam.class, teamCache, teamStraightCache);
        fillCacheMap(CupAthlete.class, athleteCache, athleteStraightCache);

    }

    /**
     * fill the map with cup class and corresponding competition items
     *
     * @param <T>
     * @param <C>
     * @param cupClass
     * @param cacheMap
     * @param straightMap
     * @throws PersistenceException
     */
    private <T extends ApjDataBaseObject,C extends CupAssociationHandler<T>> void fillCacheMap(Class<C> cupClass,Map<ID, C> cacheMap,Map<C, Collection<T>> straightMap)throws PersistenceException{
        // Loads all cup items of the given type for this cup, and each forward entry gets its own
        // ArrayList copy. If one competition item appears under two cup items, the later put wins
        // in the reverse map.
        List<C> cupItems = PersistenceProviderImpl.getInstance().getDatabaseObjects(cupClass, cup,false);
        for(C cItem : cupItems){

            Collection<T> compItems = new ArrayList<T>();
            compItems.addAll(cItem.getCompetitionItems());

            straightMap.put(cItem, compItems);

            for(T item : cItem.getCompetitionItems()){
                cacheMap.put(item.getId(), cItem);
            }
        }
    }

    /**
     * Returns null for an ID that no cup item held when the cache was built.
     */
    public CupAgeClass getCupAgeClass(ID ageClassId){
        return ageCache.get(ageClassId);
    }
    public CupTeam getCupTeam(ID teamId){
        return teamCache.get(teamId);
    }
    public CupAthlete getCupAthlete(ID athleteId){
        return athleteCache.get(athleteId);
    }

    /**
     * Falls back to asking the cup item directly when it was not present at construction; cached
     * results are returned as read-only views.
     */
    public Collection<AgeClass> getAgeClassOfCupClasses(CupAgeClass cupAgeClass)throws PersistenceException{
        Collection<AgeClass> items = ageStraightCache.get(cupAgeClass);
        if (items == null){
            return cupAgeClass.getCompetitionItems();
        }
        return Collections.unmodifiableCollection(items);
    }

    public Collection<Team> getTeamsOfCupTeams(CupTeam cupTeam)throws PersistenceException{
        Collection<Team> items = teamStraightCache.get(cupTeam);
        if (items == null){
             return cupTeam.getCompetitionItems();
        }
        return Collections.unmodifiableCollection(items);
    }

    public Collection<Athlete> getAthletesOfCupAthletes(CupAthlete cupAthlete)throws PersistenceException{
        Collection<Athlete> items = athleteStraightCache.get(cupAthlete);
        if (items == null){
            return cupAthlete.getCompetitionItems();
        }
        return Collections.unmodifiableCollection(items);
    }

    /**
     * Returns a new list of the cup items known at construction, in no fixed order because the
     * keys come from a HashMap.
     */
    public Collection<CupAgeClass> getCupAgeClasses(){
        Collection<CupAgeClass> result = new ArrayList<CupAgeClass>();
        result.addAll(ageStraightCache.keySet());
        return result;
    }

    public Collection<CupTeam> getCupTeams(){
        Collection<CupTeam> result = new ArrayList<CupTeam>();
        result.addAll(teamStraightCache.keySet());
        return result;
    }

    public Collection<CupAthlete> getCupAthletes(){
        Collection<CupAthlete> result = new ArrayList<CupAthlete>();
        result.addAll(athleteStraightCache.keySet());
        return result;
    }
}
