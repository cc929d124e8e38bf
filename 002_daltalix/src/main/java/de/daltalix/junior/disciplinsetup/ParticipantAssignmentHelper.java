/*
 * Maintains a discipline's start list: which athletes or teams sit in which heat and at which
 * position. It inserts, removes, swaps and shifts entrants, and reorganizes whole squads of heats.
 * Insertion loads the current list items once and places each entrant through
 * insertAthleteIntoDiscipline into the emptiest heat of its squad or into a new heat, collecting
 * the affected SquadHeatGroups. reorgDisc then merges those groups per squad, rebalances their
 * heats through HeatAssignmentHelper objects according to the squad assignment mode, moves the
 * squad's heats next to neighbouring squads and closes numbering gaps. All reads and writes go
 * through the PersistenceProviderImpl singleton; heat number 0 and position -1 mean removal from
 * the list.
 */
package de.daltalix.junior.disciplinsetup;

import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.disciplinsetup.comparators.DisciplinListByHeatAndSquadComp;
import de.daltalix.junior.disciplinsetup.comparators.ParticipantListComp;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinList;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.ws.Holder;

/**
 * All members are static; apart from the two comparators no state survives between calls, and
 * every method reads current heat data from the persistence provider.
 */
public class ParticipantAssignmentHelper
{
    /**
     * Same as the overload below with suppressReorg false, so the discipline is always reorganized
     * after the insertion.
     */
    public static Set<SquadHeatGroup> insertAbstractAthletesToDisc(AbstractAthleteList athletes,
                                                                   Disciplin disciplin) throws PersistenceException, ApjRuntimeException
    {
        return insertAbstractAthletesToDisc(athletes, disciplin, false);
    }

    /**
     * Orders start-list items. The code relies on this sort for ascending heat order, reading the
     * last item as the one with the highest heat, and the gap search in
     * insertAthleteIntoDiscipline relies on ascending positions within a heat.
     */
    private static Comparator<DisciplinListItem> participantListComp = new ParticipantListComp();
    /**
     * Orders heat helpers; reorgRandomDistribution hands every moved athlete to the helper that
     * sorts last, and reorgDistributed processes helpers in this order.
     */
    private static Comparator<HeatAssignmentHelper> heatDifferenceComp = new HeatDifferenceComp();

    /**
     * Inserts every entrant of the list into the discipline. The current items are loaded and
     * sorted once, and insertAthleteIntoDiscipline appends each placed entrant to that in-memory
     * list, so later entrants of the same call see the earlier ones when the emptiest heat is
     * chosen. With suppressReorg true the heats stay as placed until reorgDisc is called with the
     * returned groups. When reorgDisc runs here it rewrites this set in place, so the returned set
     * holds the merged groups.
     */
    public static Set<SquadHeatGroup> insertAbstractAthletesToDisc(AbstractAthleteList athletes,
                                                                   Disciplin disciplin,
                                                                   boolean suppressReorg) throws PersistenceException, ApjRuntimeException
    {
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        HashSet<SquadHeatGroup> affectedSquadHeatGroups = new HashSet<SquadHeatGroup>();

        List<DisciplinListItem> curParticipants = new ArrayList<DisciplinListItem>();
        // The provider returns a Set; copying it into a list allows sorting it and appending
        // entries during the loop.
        curParticipants.addAll(
                PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, null));
        Collections.sort(curParticipants, participantListComp);

        // For team results only Team entries are inserted. Each entrant's own squad is used, while
        // getTeams and getAthletes receive the squad assignment mode.
        if (disciplin.isTeamResult())
        {
            for (Team team : athletes.getTeams(disciplin.getSquadAssignment()))
            {
                affectedSquadHeatGroups.add(insertAthleteIntoDiscipline(team, team.getSquad(), disciplin, curParticipants));
            }
        } else
        {
            for (Athlete athlete : athletes.getAthletes(disciplin.getSquadAssignment()))
            {
                affectedSquadHeatGroups.add(insertAthleteIntoDiscipline(athlete, athlete.getSquad(), disciplin, curParticipants));
            }
        }

        if (!suppressReorg)
        {
            reorgDisc(disciplin, affectedSquadHeatGroups, false);
        }

        return affectedSquadHeatGroups;
    }

    /**
     * Same as the full overload with suppressReorg false.
     */
    public static SquadHeatGroup removeAbstractAthleteFromDisc(AbstractAthlete athlete, Squad squad, boolean keepResults,
                                                               Disciplin disciplin,
                                                               boolean forceRemoveAssignedResult) throws PersistenceException
    {
        return removeAbstractAthleteFromDisc(athlete, squad, keepResults, disciplin, false, forceRemoveAssignedResult);
    }

    /**
     * Removes an entrant by setting its heat to 0 through setHeatNo, which deletes its list entry
     * and, unless keepResults is true, its results; if results exist and forceRemoveAssignedResult
     * is false, an exception is thrown instead. For individual results a Team is removed member by
     * member; for team results an Athlete is ignored. The returned group holds the heats still
     * attributed to the given squad after the removal.
     */
    public static SquadHeatGroup removeAbstractAthleteFromDisc(AbstractAthlete athlete, Squad squad, boolean keepResults,
                                                               Disciplin disciplin,
                                                               boolean suppressReorg,
                                                               boolean forceRemoveAssignedResult) throws PersistenceException
    {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        if (disciplin.isTeamResult())
        {
            // Returns without touching the persistence layer; the group has null heats and no
            // reorganization runs.
            if (athlete instanceof Athlete)
            {
                // Individual athletes in squad are not in discipline list
                return new SquadHeatGroup(null, null, squad);
            }
            if (athlete instanceof Team)
            {
                setHeatNo(athlete, null, disciplin, 0, forceRemoveAssignedResult, keepResults);
            }
            else
            {
                // A null entrant or an unknown subtype is rejected, with its class name or "null"
                // as the exception parameter.
                throw new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1,
                        athlete == null ? "null" : athlete.getClass().getCanonicalName());
            }
        }
        else if (athlete instanceof Team)
        {
            // In an individual discipline a team has no entry of its own, so each member fetched
            // from the provider is removed separately; setHeatNo does nothing for a member without
            // an entry.
            Team team = (Team)athlete;
            for (Athlete ath : PersistenceProviderImpl.getInstance().getAthletesOfTeam(team))
            {
                setHeatNo(ath, null, disciplin, 0, forceRemoveAssignedResult, keepResults);
            }
        }
        else if (athlete instanceof Athlete)
        {
            setHeatNo(athlete, null, disciplin, 0, forceRemoveAssignedResult, keepResults);
        }
        else
        {
            throw new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1,
                    athlete == null ? "null" : athlete.getClass().getCanonicalName());
        }

        // Computed after the removal so the heats reflect the remaining participants; the same
        // object is then passed to reorgDisc, which can renumber its heats.
        SquadHeatGroup result = getDisciplinListsForSquad(squad, disciplin);
        if (!suppressReorg)
        {
            HashSet<SquadHeatGroup> affectedSquadHeatGroups = new HashSet<SquadHeatGroup>();
            affectedSquadHeatGroups.add(result);

            reorgDisc(disciplin, affectedSquadHeatGroups, false);
        }

        return result;
    }

    /**
     * Returns the heats that getHeatsForSquadFromItems attributes to the squad, read fresh from
     * the persistence layer. Calls checkTransaction with false, while the writing methods pass
     * true.
     */
    public static SquadHeatGroup getDisciplinListsForSquad(Squad squad, Disciplin disciplin) throws PersistenceException
    {
        PersistenceProviderImpl.getInstance().checkTransaction(false);

        List<DisciplinListItem> disciplinLists = new ArrayList<DisciplinListItem>();
        disciplinLists.addAll(PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, null));

        return getHeatsForSquadFromItems(squad, disciplinLists);
    }

    /**
     * Collects the heat numbers belonging to a squad from a copy of the items sorted by heat and
     * squad. curHeat holds the heat being scanned and is reset to the marker -1 whenever an item
     * of another squad appears. The value is added when the next heat starts and once at the end,
     * and -1 is then removed. A heat therefore counts only if its last item in this order belongs
     * to the squad: heat 1 with items of squads S then T, plus heat 2 with S, gives {2} for squad
     * S. A null squad yields every heat; an empty list yields an empty set.
     */
    private static SquadHeatGroup getHeatsForSquadFromItems(Squad squad, Collection<DisciplinListItem> disciplinList)
    {
        // The caller's collection is copied so this sort does not reorder the list that
        // insertAthleteIntoDiscipline keeps in participant order.
        List<DisciplinListItem> disciplinLists = new ArrayList<DisciplinListItem>();
        disciplinLists.addAll(disciplinList);


        Comparator<DisciplinListItem> discByHeatAndSquad = new DisciplinListByHeatAndSquadComp();
        Collections.sort(disciplinLists, discByHeatAndSquad);

        Set<Integer> result = new HashSet<Integer>();
        Integer curHeat = -1;
        for (DisciplinListItem dli : disciplinLists)
        {
            if (!curHeat.equals(dli.getHeatNo()))
            {
                result.add(curHeat);
                curHeat = dli.getHeatNo();
            }

            if (squad != null && !squad.equals(dli.getAbstractAthlete().getSquad()))
            {
                curHeat = -1;
            }
        }

        result.add(curHeat);
        result.remove(-1);

        return new SquadHeatGroup(null, result, squad);
    }

    /**
     * Places one entrant and updates currentAthletes to match. Among the heats counted for the
     * squad it picks the one with the fewest items. When no such heat exists, or that heat already
     * holds maxPartPerHeat items, it opens a heat one above the highest existing heat. Within a
     * chosen heat it may reuse a position gap instead of appending. currentAthletes must be sorted
     * with participantListComp, because the new heat number is taken from its last item.
     */
    private static SquadHeatGroup insertAthleteIntoDiscipline(AbstractAthlete athlete, Squad squad, Disciplin disciplin,
                                                              List<DisciplinListItem> currentAthletes) throws PersistenceException, ApjRuntimeException
    {
        Squad curSquad;
        // In ALL_SQUADS_IN_ONE_HEAT mode a null squad makes every existing heat a candidate.
        if (SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT.equals(disciplin.getSquadAssignment()))
        {
            curSquad = null;
        }
        else
        {
            curSquad = squad;
        }

        // Determine the heats that exist for the squad
        SquadHeatGroup result = getHeatsForSquadFromItems(curSquad, currentAthletes);
        Set<Integer> heatsOfSquad = result.getHeats(false);

        // Organize the athletes per heat
        Map<Integer, List<DisciplinListItem>> affectedHeats = new HashMap<Integer, List<DisciplinListItem>>();
        // Groups the items of the squad's heats by heat number so their sizes can be compared.
        for (DisciplinListItem dli : currentAthletes)
        {
            if (heatsOfSquad.contains(dli.getHeatNo()))
            {
                List<DisciplinListItem> list = affectedHeats.get(dli.getHeatNo());
                if (list == null) {
                    list = new ArrayList<DisciplinListItem>();
                    affectedHeats.put(dli.getHeatNo(), list);
                }
                list.add(dli);
            }
        }

        // Search the possible "smallest" heat for insertion of the athlete
        Map.Entry<Integer, List<DisciplinListItem>> minEntry = null;
        // isSmallerHeat compares strictly, so among heats of equal size the first entry seen is
        // kept and HashMap iteration order decides ties.
        Integer minPart = Integer.MAX_VALUE;
        for (Map.Entry<Integer, List<DisciplinListItem>> entry : affectedHeats.entrySet())
        {
            if (isSmallerHeat(entry, minPart, disciplin.getSquadAssignment()))
            {
                minPart = entry.getValue().size();
                minEntry = entry;
            }
        }

        // If the found heat is filled already, a new one will be created.
        if ((minEntry != null) &&
                (disciplin.getMaxPartPerHeat() > 0) &&
                ((minEntry.getValue().size() >= disciplin.getMaxPartPerHeat())))
        {
            // Reached only with a positive maxPartPerHeat; a limit of 0 means unlimited, so then
            // the smallest heat is reused.
            minEntry = null;
        }

        Integer insertPos = 0;
        Integer heatToAdd;
        if (minEntry == null)
        {
            // Create a new heat
            if (currentAthletes.isEmpty())
            {
                // No participants yet, start with the first heat
                heatToAdd = 1;
            }
            else
            {
                // The last item of the sorted list has the highest heat; for example, heats 1 to 4
                // in use give heat 5 to the new entrant.
                heatToAdd = currentAthletes.get(currentAthletes.size() - 1).getHeatNo() + 1;
            }
            result.addHeat(heatToAdd, true);
        }
        else
        {
            heatToAdd = minEntry.getKey();
            List<DisciplinListItem> heatParts = minEntry.getValue();

            // Append or insert mode for fixed participant lists?
            boolean appendMode = (disciplin.getMaxPartPerHeat() == 0) && disciplin.getParticipantsLocked();
            boolean singleAthleteTeamGrouped = SquadAssignmentType.TEAM_GROUPED.equals(disciplin.getSquadAssignment())  &&
                    !disciplin.isTeamResult();

            boolean insertMode = !appendMode || singleAthleteTeamGrouped;
            if (insertMode)
            {
                // freeSpotsSoFar counts gaps already passed, so an item whose position exceeds its
                // 1-based index plus that count has a gap before it. Example: positions 1,2,4 give
                // a gap at i=3, and outside grouped mode insertPos becomes 3. In grouped mode a
                // gap is taken only when a neighbouring item belongs to the entrant's team;
                // otherwise the search goes on. If no gap qualifies, insertPos stays 0 and the
                // entrant is appended.
                int freeSpotsSoFar = 0;
                for (int i = 1; i <= heatParts.size(); i++)
                {
                    if (heatParts.get(i - 1).getPosInHeat() > i + freeSpotsSoFar)
                    {
                        freeSpotsSoFar++;
                        if (!singleAthleteTeamGrouped)
                        {
                            insertPos = i;
                            break;
                        }
                        if (i > 1)
                        {
                            DisciplinListItem upperNeighbor = heatParts.get(i - 2);
                            if (athlete.getTeam() != null && athlete.getTeam().equals(upperNeighbor.getAbstractAthlete().getTeam()))
                            {
                                insertPos = i;
                                break;
                            }
                        }
                        if (i < heatParts.size())
                        {
                            DisciplinListItem lowerNeighbor = heatParts.get(i);
                            if (athlete.getTeam() != null && athlete.getTeam().equals(lowerNeighbor.getAbstractAthlete().getTeam()))
                            {
                                insertPos = i;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // If all squads are in one heat, the heat is removed and added newly.
        if (SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT.equals(disciplin.getSquadAssignment()))
        {
            // In ALL_SQUADS_IN_ONE_HEAT mode the returned group is reset so it lists only the heat
            // that received the entrant.
            result.clearHeats();
            result.addHeat(heatToAdd, false);
        }

        // setHeatNo appends the entrant after the highest position of heatToAdd, and a nonzero
        // insertPos then moves it into the found gap. setHeatPos returns another entrant already
        // holding that position; that would leave two entrants on one spot, so that case is
        // rejected.
        DisciplinList discList = setHeatNo(athlete, null, disciplin, heatToAdd, false, false);
        if (insertPos > 0)
        {
            if ( setHeatPos(athlete, disciplin, insertPos, false) != null)
            {
                throw new ApjRuntimeException(new IllegalStateException("Internal error trying to set a participant on an occupied position."));
            }
        }
        else
        {
            // Without a gap, the appended position is recorded for the in-memory item.
            insertPos = discList.getPosInHeat();
        }
        // Re-sorting keeps the last item on the highest heat, so the next entrant of the same
        // batch sees this placement.
        currentAthletes.add(new DisciplinListItem(athlete, new DisciplinList(disciplin, heatToAdd, insertPos)));
        Collections.sort(currentAthletes, participantListComp);

        return result;
    }

    /**
     * True when the heat has strictly fewer items than the smallest size found so far.
     */
    private static boolean isSmallerHeat(Map.Entry<Integer, List<DisciplinListItem>> entry,
                                         Integer minPart,
                                         SquadAssignmentType squadAssignment)
    {
        return entry.getValue().size()  < minPart;
    }

    /**
     * Rebalances the heats of each affected squad group. Nothing happens for an unlocked list that
     * already has results. For each group the items are reloaded, because earlier groups may have
     * renumbered heats. They are split into the squad's items and the rest, spread over target
     * heat sizes with HeatAssignmentHelper objects, and reordered by the squad assignment mode.
     * With squadSortOnly true this rebalancing is skipped and only the heat placement below can
     * run.
     */
    public static void reorgDisc(Disciplin disciplin,
                                 Set<SquadHeatGroup> affectedSquadHeatGroups,
                                 boolean squadSortOnly) throws PersistenceException
    {
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        if (!disciplin.getParticipantsLocked() &&
            !PersistenceProviderImpl.getInstance().getResultMappers(disciplin).isEmpty())
        {
            // Do not reorganize a discipline with unlocked start list and entered results.
            return;
        }

        // Leaves one group per squad in the set; duplicate groups are combined and a null squad is
        // replaced by a group over all squads' teams.
        mergeHeatGroups(disciplin, affectedSquadHeatGroups);

        for (SquadHeatGroup shg : affectedSquadHeatGroups)
        {
            List<DisciplinListItem> disciplinListItems = new ArrayList<DisciplinListItem>();
            disciplinListItems.addAll(PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, null));
            if (disciplinListItems.size() == 0)
            {
                // Without any items there is nothing to rebalance for this group or any later one.
                break;
            }
            Collections.sort(disciplinListItems, participantListComp);
            // Highest heat in the discipline; any new heats for this squad are numbered after it.
            Integer lastHeat = disciplinListItems.get(disciplinListItems.size() - 1).getHeatNo();
            Set<Integer> heatsOfSquad = shg.getHeats(disciplin.getParticipantsLocked());

            List<DisciplinListItem> itemsForSquad = new ArrayList<DisciplinListItem>();
            Iterator<DisciplinListItem> dlIt = disciplinListItems.iterator();
            // The squad's items are removed from disciplinListItems, which then holds only other
            // squads' items for insertAndGroupSquadHeats.
            while (dlIt.hasNext())
            {
                DisciplinListItem dli = dlIt.next();
                if (heatsOfSquad.contains(dli.getHeatNo()))
                {
                    itemsForSquad.add(dli);
                    dlIt.remove();
                }
            }

            if (!squadSortOnly)
            {
                int noOfAthletes = itemsForSquad.size();
                int noOfRequiredHeats;
                if (disciplin.getMaxPartPerHeat() > 0)
                {
                    // Example: 7 athletes with at most 3 per heat need ceil(7/3) = 3 heats;
                    // without a limit, one heat takes everyone.
                    noOfRequiredHeats = (int) Math.ceil(((double) noOfAthletes) / disciplin.getMaxPartPerHeat());
                }
                else
                {
                    noOfRequiredHeats = 1;
                }

                List<Integer> heatSizes = getHeatSizes(noOfAthletes, noOfRequiredHeats);

                List<HeatAssignmentHelper> curHeats = new ArrayList<HeatAssignmentHelper>();

                List<Integer> heatsOfSquadList = new ArrayList<Integer>();
                heatsOfSquadList.addAll(heatsOfSquad);
                Collections.sort(heatsOfSquadList);
                // The squad's existing heats, ascending, receive the target sizes in order;
                // surplus existing heats get target 0 and so are emptied.
                for (int i = 0; i < heatsOfSquadList.size(); i++)
                {
                    Integer noOfPart;
                    if (i < heatSizes.size())
                    {
                        noOfPart = heatSizes.get(i);
                    }
                    else
                    {
                        noOfPart = 0;
                    }
                    curHeats.add(new HeatAssignmentHelper(heatsOfSquadList.get(i), noOfPart));
                }
                // When more heats are needed than the squad has, new heat numbers continue after
                // the highest heat of the discipline.
                for (int i = heatsOfSquadList.size(); i < heatSizes.size(); i++)
                {
                    lastHeat++;
                    curHeats.add(new HeatAssignmentHelper(lastHeat, heatSizes.get(i)));
                }

                int heatIndex = 0;
                // itemsForSquad is in heat order, so the helper index only moves forward, by one
                // step whenever an item's heat passes the current helper's heat.
                for (DisciplinListItem athlete : itemsForSquad)
                {
                    if (athlete.getHeatNo() > curHeats.get(heatIndex).getHeatNo())
                    {
                        heatIndex++;
                    }
                    curHeats.get(heatIndex).addParticipant(athlete, null);
                }

                // A mode not listed here leaves the helpers as filled above.
                switch (disciplin.getSquadAssignment())
                {
                    case RANDOM_DISTRIBUTION:
                        reorgRandomDistribution(curHeats);
                        break;
                    case ALL_SQUADS_IN_ONE_HEAT:
                    case TEAM_GROUPED:
                        reorgGrouped(disciplin, shg, curHeats);
                        break;
                    case TEAM_DISTRIBUTED:
                        reorgDistributed(curHeats);
                        break;
                }
            }

            // Only for unlocked lists that do not share one heat: the squad's heats are moved
            // beside the nearest squad by order index. The old-to-new heat mapping is applied to
            // every group so later iterations read current numbers.
            if (!disciplin.getParticipantsLocked() &&
                !SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT.equals(disciplin.getSquadAssignment()))
            {
                Map<Integer, Integer> heatMapping = insertAndGroupSquadHeats(shg, disciplinListItems, itemsForSquad);
                for (SquadHeatGroup heatGroup : affectedSquadHeatGroups)
                {
                    mapHeats(heatGroup, heatMapping);
                }
            }
        }

        if (!disciplin.getParticipantsLocked())
        {
            // Closes gaps left by emptied or moved heats.
            removeEmptyHeats(disciplin);
        }
    }

    /**
     * Renumbers heats so that the used numbers become 1, 2, 3 and so on without gaps, keeping
     * their order. latestPopulatedHeat counts the distinct heats seen, and curOffset is the
     * difference between that new number and the old one. Example: heats 1,3,5 become 1,2,3, with
     * offsets 0, -1 and -2. This needs items sorted by heat, which the sort above provides.
     */
    private static void removeEmptyHeats(Disciplin disciplin) throws PersistenceException
    {
        List<DisciplinListItem> disciplinListItems = new ArrayList<DisciplinListItem>();
        disciplinListItems.addAll(PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, null));
        Collections.sort(disciplinListItems, participantListComp);

        Integer lastHeatNo = 0;
        Integer latestPopulatedHeat = 0;
        Integer curOffset = 0;
        for (DisciplinListItem dli : disciplinListItems)
        {
            Integer heatNo = dli.getHeatNo();
            if (heatNo > lastHeatNo + 1)
            {
                // Set only when a gap is found; a run of consecutive heats after it keeps the same
                // offset.
                curOffset = latestPopulatedHeat - heatNo + 1;
            }
            if (heatNo > lastHeatNo)
            {
                latestPopulatedHeat++;
            }

            if (curOffset != 0)
            {
                dli.setHeatNo(heatNo + curOffset);
            }

            lastHeatNo = heatNo;
        }
    }

    /**
     * For TEAM_DISTRIBUTED mode. Heats are processed in heatDifferenceComp order. Surplus athletes
     * beyond each heat's target are first moved into other heats, then one athlete placed badly
     * among teammates is swapped with a suitable athlete of another heat.
     */
    private static void reorgDistributed(List<HeatAssignmentHelper> curHeats) throws PersistenceException
    {
        Collections.sort(curHeats, heatDifferenceComp);

        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            heatAHelper.removeEmptyLanes();

            // Remove additional athletes that are added maybe due to previous step
            for (int i = heatAHelper.getNoOfParticipants() - 1; i >= heatAHelper.getTargetNoOfParticipants(); i--)
            {
                DisciplinListItem curAthlete = heatAHelper.getParticipants().get(i);

                // Find Heat and reinsert
                HeatAssignmentHelper newHeat = findHeatForAthlete(curHeats, curAthlete);
                // findHeatForAthlete has already added the athlete to the other heat, so it is
                // removed here only when such a heat was found; otherwise it stays where it was.
                if (newHeat != null)
                {
                    heatAHelper.removeParticipant(i);
                }
            }

            // neighbors is filled by getNotWellDistributedItem and passed to findAndReplace, which
            // then avoids swapping in athletes of those teams.
            Set<Team> neighbors = new HashSet<Team>();
            DisciplinListItem dli = heatAHelper.getNotWellDistributedItem(neighbors);
            if (dli != null)
            {
                // Holder serves as an output parameter: findAndReplace stores the bad item's old
                // position in it, and the swapped-in athlete is placed there.
                Holder<Integer> replacementPos = new Holder<Integer>();
                DisciplinListItem replacement = findAndReplace(curHeats, heatAHelper, dli, neighbors, replacementPos);
                if (replacement != null)
                {
                    heatAHelper.exchangeParticipant(dli, replacement, replacementPos.value);
                }
            }
        }
    }

    /**
     * For TEAM_GROUPED and ALL_SQUADS_IN_ONE_HEAT. Walks positions 1 to target of each heat and
     * fills them with athletes of the squad's teams in the squad's team order, so teammates stand
     * together. When a position does not hold an athlete of the current team, the last such
     * athlete placed later in the squad is pulled forward, and the displaced one goes to the end
     * of the last heat. A squad without assigned teams is left unchanged.
     */
    private static void reorgGrouped(Disciplin disciplin,
                                     SquadHeatGroup shg,
                                     List<HeatAssignmentHelper> curHeats) throws PersistenceException
    {
        List<Team> teamsOrdered = shg.getSquad().getAssignedTeams();
        Iterator<Team> teamIt = teamsOrdered.iterator();
        Team curTeam = null;
        if (!teamIt.hasNext())
        {
            return;
        }
        curTeam = teamIt.next();

        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            DisciplinListItem dli = null;

            // The index starts at -1 because getNextDli increments before reading.
            Holder<Integer> partIndexHolder = new Holder<Integer>(-1);
            dli = getNextDli(heatAHelper.getParticipants(), partIndexHolder);
            for (int posInHeat = 1; posInHeat < heatAHelper.getTargetNoOfParticipants() + 1; posInHeat++)
            {
                if ((dli == null) || (posInHeat != dli.getPosInHeat()) || !curTeam.equals(dli.getAbstractAthlete().getTeam()))
                {
                    // Searches backwards from the squad's end and stops at dli, so only athletes
                    // behind the current position are pulled; a null dli, past the heat's last
                    // item, pulls nothing.
                    DisciplinListItem nextAthlete = getRemoveLastAthleteOfTeam(curTeam, dli, curHeats);
                    if (nextAthlete != null)
                    {
                        // The displaced occupant is re-added at the end of the last heat, so it
                        // can be placed again when its team comes up.
                        if (dli != null && (posInHeat == dli.getPosInHeat()))
                        {
                            heatAHelper.removeParticipant(dli);
                            addToEndOfSquad(dli, curHeats);
                        }
                        heatAHelper.addParticipant(nextAthlete, posInHeat, partIndexHolder.value);
                    }
                    else
                    {
                        // Advance to next team or end
                        if ((dli == null || !curTeam.equals(dli.getAbstractAthlete().getTeam())) && teamIt.hasNext())
                        {
                            // The current team has no athletes left behind this point, so the next
                            // team is tried at the same position, hence the decrement before
                            // continue.
                            curTeam = teamIt.next();
                            posInHeat--;
                            continue;
                        }

                        if (dli != null)
                        {
                            // No further team applies, or the item belongs to the current team: it
                            // is renumbered to this position, closing any gap.
                            dli.setPosInHeat(posInHeat);
                        }
                    }
                }
                dli = getNextDli(heatAHelper.getParticipants(), partIndexHolder);
            }

            // Items left beyond the target positions are moved to the last heat. The index steps
            // back after each removal so the next item is not skipped. When this heat is itself
            // the last one the loop stops, because moving would only re-append to the same list.
            while (dli != null)
            {
                if (dli.getPosInHeat() > heatAHelper.getTargetNoOfParticipants())
                {
                    heatAHelper.removeParticipant(dli);
                    partIndexHolder.value--;
                    if (heatAHelper.equals(addToEndOfSquad(dli, curHeats)))
                    {
                        break;
                    }
                }
                dli = getNextDli(heatAHelper.getParticipants(), partIndexHolder);
            }
        }

        // For individual results, isolated athletes are then moved to a heat that holds teammates.
        if (!disciplin.isTeamResult())
        {
            handleLonelyAthletes(disciplin, curHeats);
        }
    }

    /**
     * Moves each athlete reported by getLonelyAthlete to the first other heat that has room and
     * already contains a member of its team; athletes without a team stay. removeEmptyLanes then
     * runs on every heat to close the gaps left behind.
     */
    private static void handleLonelyAthletes(Disciplin disciplin, List<HeatAssignmentHelper> curHeats) throws PersistenceException
    {
        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            DisciplinListItem lonelyAthlete = heatAHelper.getLonelyAthlete();
            if (lonelyAthlete != null)
            {
                Team team = lonelyAthlete.getAbstractAthlete().getTeam();
                if (team == null)
                {
                    continue;
                }

                HeatAssignmentHelper newHeat = getOpenHeatWithAthletesOfTeam(disciplin, curHeats, team, heatAHelper);
                if (newHeat != null)
                {
                    heatAHelper.getParticipants().remove(lonelyAthlete);
                    Integer newPosInHeat = null;
                    // Position 1 is requested when the target heat does not end with a teammate;
                    // otherwise the position is left null.
                    if (!team.equals(newHeat.getParticipants().get(newHeat.getParticipants().size() - 1).getAbstractAthlete().getTeam()))
                    {
                        newPosInHeat = 1;
                    }
                    newHeat.addParticipant(lonelyAthlete, newPosInHeat, 0);
                }
            }
        }

        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            heatAHelper.removeEmptyLanes();
        }
    }

    /**
     * Advances the index held in indexHolder and returns the item there, or null once past the
     * end.
     */
    private static DisciplinListItem getNextDli(List<DisciplinListItem> participants, Holder<Integer> indexHolder)
    {
        indexHolder.value++;
        if (participants.size() > indexHolder.value)
        {
            return participants.get(indexHolder.value);
        }
        return null;
    }

    /**
     * For RANDOM_DISTRIBUTION. Removes from each heat, from its end, as many athletes as
     * getTargetDiff reports. Each goes to the heat that sorts last under heatDifferenceComp, with
     * a re-sort after every move.
     */
    private static void reorgRandomDistribution(List<HeatAssignmentHelper> curHeats) throws PersistenceException
    {
        Collections.sort(curHeats, heatDifferenceComp);

        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            List<DisciplinListItem> participants = heatAHelper.getParticipants();
            heatAHelper.removeEmptyLanes();
            int targetDiff = heatAHelper.getTargetDiff();
            for (int i = 0; i < targetDiff; i++)
            {
                DisciplinListItem curAthlete = heatAHelper.removeParticipant(participants.size() - 1);
                curHeats.get(curHeats.size() - 1).addParticipant(curAthlete, null);
                Collections.sort(curHeats, heatDifferenceComp);
            }
        }
    }

    /**
     * Replaces the group's heats by their new numbers; heats absent from the mapping keep their
     * number. Example: heats {3,4} with mapping 3 to 5 become {5,4}.
     */
    private static void mapHeats(SquadHeatGroup heatGroup, Map<Integer, Integer> heatMapping)
    {
        Set<Integer> newHeats = new HashSet<Integer>();

        for (Integer heatNo : heatGroup.getHeats(false))
        {
            Integer newHeatNo = heatMapping.get(heatNo);
            if (newHeatNo == null)
            {
                newHeats.add(heatNo);
            }
            else
            {
                newHeats.add(newHeatNo);
            }
        }

        heatGroup.setAllHeats(newHeats, false);
    }

    /**
     * Reduces the set to one group per squad: a group whose squad was already seen absorbs the
     * earlier one through mergeFrom and replaces it in the map. The caller's set is cleared and
     * refilled, so callers holding it see the merged groups.
     */
    private static void mergeHeatGroups(Disciplin disciplin, Set<SquadHeatGroup> affectedSquadHeatGroups) throws PersistenceException
    {
        Map<Squad, SquadHeatGroup> heatGroupMap = new HashMap<Squad, SquadHeatGroup>();
        for (SquadHeatGroup sgh : affectedSquadHeatGroups)
        {
            SquadHeatGroup lastGroupOfSquad = heatGroupMap.put(sgh.getSquad(), sgh);
            sgh.mergeFrom(lastGroupOfSquad);
        }

        // The null key stands for groups without a squad, such as those built in
        // ALL_SQUADS_IN_ONE_HEAT mode.
        if (heatGroupMap.containsKey(null))
        {
            // In a case where one athlete of a squad participates and the special squad "null", the squads
            // will be merged to a dummy squad.
            List<Squad> squadsForDisciplin = PersistenceProviderImpl.getInstance().getSquadsForDisciplin(disciplin);
            // The dummy squad's team list concatenates all squads' assigned teams; reorgGrouped
            // later uses it as the team order.
            DummySquad dummySquad = new DummySquad(null, 0, "", null);
            for (Squad squad : squadsForDisciplin)
            {
                dummySquad.addTeams(squad.getAssignedTeams());
            }

            SquadHeatGroup sgh = new SquadHeatGroup(null, null, dummySquad);
            sgh.mergeFrom(heatGroupMap.get(null));
            heatGroupMap.put(null, sgh);
        }

        affectedSquadHeatGroups.clear();
        affectedSquadHeatGroups.addAll(heatGroupMap.values());
    }

    /**
     * Adds the athlete to a heat with a negative getTargetDiff, trying the last heats first, and
     * returns that heat; returns null when no heat qualifies. Three passes relax the team rule:
     * append after an athlete of another team, then insert between two non-teammates, then append
     * anywhere. A teamless athlete is taken by the first pass whenever any heat qualifies, so the
     * later passes never compare a null team.
     */
    private static HeatAssignmentHelper findHeatForAthlete(List<HeatAssignmentHelper> curHeats,
                                                           DisciplinListItem athlete) throws PersistenceException
    {
        Team team = athlete.getAbstractAthlete().getTeam();

        // 1st try: Just append after last position without colliding teams.
        for (int i = curHeats.size() - 1; i >= 0; i--)
        {
            HeatAssignmentHelper heatAHelper = curHeats.get(i);
            if (heatAHelper.getTargetDiff() < 0)
            {
                if (team == null)
                {
                  // Athletes without team cannot collide, so they are simply appended.
                  heatAHelper.addParticipant(athlete, null);
                  return heatAHelper;
                }

                DisciplinListItem lastAthlete = heatAHelper.getLastAthlete();
                if (lastAthlete == null)
                {
                    // An open heat with zero participants in squad mode. We can append here.
                    heatAHelper.addParticipant(athlete, null);
                    return heatAHelper;
                }

                if (!team.equals(lastAthlete.getAbstractAthlete().getTeam()))
                {
                    // Last athlete is of another team, so appending is allowed
                    heatAHelper.addParticipant(athlete, null);
                    return heatAHelper;
                }
            }
        }

        // 2nd try: Insert before any athlete of other team.
        for (int i = curHeats.size() - 1; i >= 0; i--)
        {
            HeatAssignmentHelper heatAHelper = curHeats.get(i);
            if (heatAHelper.getTargetDiff() < 0)
            {
                // Try to insert athlete after any athlete up or at the end
                for (int j = heatAHelper.getParticipants().size() - 2; j >= -1; j--)
                {
                    if (j >= 0)
                    {
                        DisciplinListItem upperneighbor = heatAHelper.getParticipants().get(j);
                        if (team.equals(upperneighbor.getAbstractAthlete().getTeam()))
                        {
                            continue;
                        }
                    }
                    DisciplinListItem lowerneighbor = heatAHelper.getParticipants().get(j + 1);
                    if (!team.equals(lowerneighbor.getAbstractAthlete().getTeam()))
                    {
                        heatAHelper.insertParticipant(athlete, lowerneighbor);
                        return heatAHelper;
                    }
                }
            }
        }

        //3rd try: Inserting somewhere in heat, because heat is required,
        for (int i = curHeats.size() - 1; i >= 0; i--)
        {
            HeatAssignmentHelper heatAHelper = curHeats.get(i);
            if (heatAHelper.getTargetDiff() < 0)
            {
                heatAHelper.addParticipant(athlete, null);
                return heatAHelper;
            }
        }

        return null;
    }

    /**
     * Looks in the other heats for an athlete to trade places with the badly placed item, passed
     * as replacement. The match's team must be neither the item's team nor in neighbors, and the
     * match must not stand directly after or before a teammate of the item. The item is exchanged
     * into the match's heat at the match's position, its old position goes to replacementPos, and
     * the match is returned for the caller to place there. Items without a team are not moved.
     */
    private static DisciplinListItem findAndReplace(List<HeatAssignmentHelper> curHeats,
                                                    HeatAssignmentHelper except,
                                                    DisciplinListItem replacement,
                                                    Set<Team> neighbors, Holder<Integer> replacementPos) throws PersistenceException
    {
        Team team = replacement.getAbstractAthlete().getTeam();
        if (team == null)
        {
            return null;
        }
        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            if (except.equals(heatAHelper))
            {
                continue;
            }
            Iterator<DisciplinListItem> it = heatAHelper.getParticipants().iterator();
            if (it.hasNext())
            {
                DisciplinListItem dli = it.next();
                while (true)
                {
                    Team curTeam = dli.getAbstractAthlete().getTeam();
                    if (team.equals(curTeam))
                    {
                        // Also skip the athlete following a member of the same team
                        if (it.hasNext())
                        {
                            dli = it.next();
                        }
                        else
                        {
                            break;
                        }
                    }
                    else if (!neighbors.contains(curTeam))
                    {
                        DisciplinListItem lowerNeighbor = null;
                        if (it.hasNext())
                        {
                            lowerNeighbor = it.next();
                            if (team.equals(lowerNeighbor.getAbstractAthlete().getTeam()))
                            {
                                // A teammate below the candidate makes it unfit; continuing with
                                // that teammate also skips the athlete after it.
                                dli = lowerNeighbor;
                                continue;
                            }
                        }
                        replacementPos.value = replacement.getPosInHeat();
                        heatAHelper.exchangeParticipant(dli, replacement, dli.getPosInHeat());
                        return dli;
                    }
                    if (it.hasNext())
                    {
                        dli = it.next();
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first heat in list order, other than exceptHeat, that is below maxPartPerHeat
     * (any size when the limit is 0 or less) and already contains an athlete of the team. Returns
     * null if there is none or the team is null.
     */
    private static HeatAssignmentHelper getOpenHeatWithAthletesOfTeam(Disciplin disciplin,
                                                                      List<HeatAssignmentHelper> curHeats,
                                                                      Team team, HeatAssignmentHelper exceptHeat)
    {
        if (team == null)
        {
            return null;
        }

        for (HeatAssignmentHelper heatAHelper : curHeats)
        {
            if (heatAHelper.equals(exceptHeat))
            {
                continue;
            }
            if ((disciplin.getMaxPartPerHeat() > 0) && (heatAHelper.getParticipants().size() >= disciplin.getMaxPartPerHeat()))
            {
                continue;
            }
            for (DisciplinListItem dli : heatAHelper.getParticipants())
            {
                if (team.equals(dli.getAbstractAthlete().getTeam()))
                {
                    return heatAHelper;
                }
            }
        }
        return null;
    }

    /**
     * Removes and returns the last athlete of curTeam, scanning backwards from the end of the last
     * heat. The scan stops at searchAfter, so only athletes placed after it are candidates.
     * Returns null when none was found before it, or when searchAfter is null.
     */
    private static DisciplinListItem getRemoveLastAthleteOfTeam(Team curTeam, DisciplinListItem searchAfter,
                                                                List<HeatAssignmentHelper> curHeats)
    {
        if (searchAfter == null)
        {
            return null;
        }

        for (int heatIndex = curHeats.size() -1; heatIndex >= 0; heatIndex--)
        {
            HeatAssignmentHelper heat = curHeats.get(heatIndex);
            for (int partIndex = heat.getParticipants().size() - 1; partIndex >= 0; partIndex--)
            {
                DisciplinListItem curAthlete = heat.getParticipants().get(partIndex);
                if (curAthlete.equals(searchAfter))
                {
                    return null;
                }
                if (curTeam.equals(curAthlete.getAbstractAthlete().getTeam()))
                {
                    heat.removeParticipant(partIndex);
                    return curAthlete;
                }
            }
        }
        return null;
    }

    /**
     * Appends to the last heat in list order and returns it, so callers can check whether the item
     * landed in the heat they are processing.
     */
    private static HeatAssignmentHelper addToEndOfSquad(DisciplinListItem dli,
                                                        List<HeatAssignmentHelper> curHeats) throws PersistenceException
    {
        HeatAssignmentHelper lastHeat = curHeats.get(curHeats.size() - 1);
        lastHeat.addParticipant(dli, null);

        return lastHeat;
    }

    /**
     * Splits athletes into heats whose sizes differ by at most one, larger heats first: each heat
     * takes the ceiling of remaining athletes over remaining heats. Example: 7 athletes in 3 heats
     * gives ceil(7/3)=3, ceil(4/2)=2, ceil(2/1)=2, so [3,2,2]. Zero heats give an empty list.
     */
    private static List<Integer> getHeatSizes(int noOfAthletes, int noOfRequiredHeats)
    {
        List<Integer> result = new ArrayList<Integer>();
        double noOfAth = noOfAthletes;
        double noOfHeats = noOfRequiredHeats;
        for (int i = 0; i < noOfRequiredHeats; i++)
        {
            double noInHeat = Math.ceil(noOfAth / noOfHeats);
            result.add((int)noInHeat);
            noOfAth -= noInHeat;
            noOfHeats--;
        }

        return result;
    }

    /**
     * Moves the squad's heats to the start heat chosen by findSquadHeatsPosition. Other items from
     * that heat on are shifted up by the span of the squad's heats. Each squad item then gets
     * newPos plus its distance from the squad's lowest heat, so gaps inside the squad's range are
     * kept. Example: squad heats {5,6}, newPos 2, others in heats 2 to 4: the others move to 4 to
     * 6 and the squad to 2 and 3. Returns the old-to-new mapping of every renumbered heat.
     */
    private static Map<Integer, Integer> insertAndGroupSquadHeats(SquadHeatGroup shg,
                                                                  List<DisciplinListItem> otherDisciplinListItems,
                                                                  List<DisciplinListItem> itemsToMove) throws PersistenceException
    {
        int newPos = findSquadHeatsPosition(shg.getSquad(), otherDisciplinListItems);

        Set<Integer> heatsOfSquad = shg.getHeats(false);
        Integer minPosBefore = Integer.MAX_VALUE;
        Integer maxPosBefore = Integer.MIN_VALUE;
        for (Integer i : heatsOfSquad)
        {
            if (i < minPosBefore)
            {
                minPosBefore = i;
            }
            if (i > maxPosBefore)
            {
                maxPosBefore = i;
            }
        }

        Map<Integer, Integer> result = shiftHeats(newPos, maxPosBefore - minPosBefore + 1, otherDisciplinListItems);

        for (DisciplinListItem dli : itemsToMove)
        {
            Integer newHeatNo = newPos + dli.getHeatNo() - minPosBefore;
            result.put(dli.getHeatNo(), newHeatNo);
            dli.setHeatNo(newHeatNo);
        }

        return result;
    }

    /**
     * Chooses the heat where the squad's block should start. For each other squad it records the
     * first heat of its items and a max that grows only while heats stay consecutive; it also
     * tracks the highest heat overall. The squad nearest by order index decides: a lower order
     * index places the block at that squad's first heat, otherwise right after its consecutive
     * run. Example: squad A (order 1) in heats 1 and 2 with target order 2 gives heat 3. Without
     * another squad, the highest heat is returned, which is 1 for an empty list.
     */
    private static int findSquadHeatsPosition(Squad squad, List<DisciplinListItem> disciplinListItems) throws PersistenceException
    {
        Map<Squad, MinMaxHeatNo> heatMapping = new HashMap<Squad, MinMaxHeatNo>();
        Integer maxHeat = 1;
        for (DisciplinListItem dli : disciplinListItems)
        {
            MinMaxHeatNo minMaxHeatNo = heatMapping.get(dli.getAbstractAthlete().getSquad());
            int curHeatNo = dli.getHeatNo();
            if (minMaxHeatNo == null)
            {
                minMaxHeatNo = new MinMaxHeatNo(curHeatNo);
                heatMapping.put(dli.getAbstractAthlete().getSquad(), minMaxHeatNo);
            }

            // A later, separate run of the same squad does not move max; for example, heats 1,2,5
            // give min 1 and max 2.
            if (curHeatNo <= minMaxHeatNo.max + 1)
            {
                minMaxHeatNo.max = dli.getHeatNo();
            }

            if (curHeatNo > maxHeat)
            {
                maxHeat = curHeatNo;
            }
        }

        // Items without a squad are not used as neighbours.
        heatMapping.remove(null);

        Integer minDist = Integer.MAX_VALUE;
        Integer orderIndex = squad.getOrderIndex();
        Map.Entry<Squad, MinMaxHeatNo> nearestEntry = null;
        for (Map.Entry<Squad, MinMaxHeatNo> entry : heatMapping.entrySet())
        {
            Squad curSquad = entry.getKey();
            Integer dist = Math.abs(curSquad.getOrderIndex() - orderIndex);
            // Ties keep the first entry in HashMap iteration order.
            if (dist < minDist)
            {
                minDist = dist;
                nearestEntry = entry;
            }
        }

        int result = maxHeat;
        if (nearestEntry != null)
        {
            if (orderIndex < nearestEntry.getKey().getOrderIndex())
            {
                result = nearestEntry.getValue().min;
            }
            else
            {
                result = nearestEntry.getValue().max + 1;
            }
        }

        return result;
    }

    /**
     * Shifts items at or after startHeatNo up by offset, except that unused heat numbers in that
     * range use up part of the shift. Example: start 2, offset 2, items in heats 2 and 5: heat 2
     * becomes 4, then the two free numbers 3 and 4 before heat 5 reduce the offset to 0, so heat 5
     * and all later heats stay. Items must be sorted by heat. Returns the old-to-new mapping of
     * moved heats; an offset of 0 or less moves nothing.
     */
    private static Map<Integer, Integer> shiftHeats(Integer startHeatNo,
                                                    Integer offset,
                                                    List<DisciplinListItem> disciplinListItems) throws PersistenceException
    {
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();

        if (offset <= 0)
        {
            return result;
        }

        Integer curOffset = offset;
        Integer lastHeatNo = startHeatNo - 1;
        for (DisciplinListItem dli : disciplinListItems)
        {
            int heatNo = dli.getHeatNo();
            if (heatNo >= startHeatNo)
            {
                if (heatNo > lastHeatNo + 1)
                {
                    curOffset -= (heatNo - lastHeatNo - 1);
                    if (curOffset == 0)
                    {
                        return result;
                    }
                }
                result.put(heatNo, heatNo + curOffset);
                dli.setHeatNo(heatNo + curOffset);
                lastHeatNo = heatNo;
            }
        }

        return result;
    }

    /**
     * Moves an entrant to heatNo and appends it after the highest position there, creating its
     * list entry when it is missing. heatNo 0 removes the entry; unless keepResultsOnRemoving is
     * set, results are handled first, and an existing result with forceRemoveAssignedResults false
     * throws before anything is deleted. Returns the entry: for heat 0 this is the removed entry,
     * or null when none existed.
     */
    static DisciplinList setHeatNo(AbstractAthlete abstractAthlete,
                                   Integer starterIndex,
                                   Disciplin disciplin,
                                   int heatNo,
                                   boolean forceRemoveAssignedResults,
                                   boolean keepResultsOnRemoving) throws PersistenceException
    {
        Set<DisciplinListItem> disciplinListItems = PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, heatNo);
        // max includes the entrant's own position when it already sits in this heat, so it still
        // moves behind everyone: positions 1 to 4 with the entrant at 2 put it at 5.
        int max = 0;
        for (DisciplinListItem dli : disciplinListItems)
        {
            if (dli.getPosInHeat() > max)
            {
                max = dli.getPosInHeat();
            }
        }

        DisciplinList disciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(abstractAthlete, disciplin, starterIndex);
        if (disciplinList == null)
        {
            if (heatNo != 0)
            {
                // Created with position 0, then given max + 1 below.
                disciplinList = PersistenceProviderImpl.getInstance()
                        .createDisciplinList(abstractAthlete, disciplin, heatNo, 0, starterIndex);
            }
        }
        else
        {
            if (heatNo == 0)
            {
                if (!keepResultsOnRemoving)
                {
                    removeAssignedResults$(abstractAthlete, disciplin, forceRemoveAssignedResults);
                }

                PersistenceProviderImpl.getInstance().removeDisciplinList(disciplinList);
            }
            else
            {
                disciplinList.setHeatNo(heatNo);
            }
        }
        if (heatNo != 0)
        {
            disciplinList.setPosInHeat(max + 1);
        }

        return disciplinList;
    }

    /**
     * Sets an entrant's position within its current heat and returns any other entrant already at
     * that position, or null. Position -1 removes the entrant, deleting its results first only for
     * result assignment BY_ATHLETE_OR_TEAM; an absent entrant is then ignored. Any other position
     * for an absent entrant throws. The occupant keeps its position, so two entries share it until
     * the caller moves one.
     */
    private static AbstractAthlete setHeatPos(AbstractAthlete abstractAthlete, Disciplin disciplin, int posInHeat,
                                              boolean forceRemoveAssignedResult) throws PersistenceException
    {
        // If posInHeat == -1: Athlete removed from discipline.
        DisciplinList disciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(abstractAthlete, disciplin);
        if (disciplinList == null)
        {
            if (posInHeat == -1)
            {
                return null;
            }
            throw new PersistenceException(KnownExceptions.SETTING_POSITION_OF_ABSTRACTATHLETE_NOT_IN_HEAT_P2,
                    abstractAthlete.getName(), disciplin.getName());
        }
        else if (posInHeat == -1)
        {
            if ( ResultAssignmentType.BY_ATHLETE_OR_TEAM.equals(disciplin.getAssignmentType()))
            {
                removeAssignedResults$(abstractAthlete, disciplin, forceRemoveAssignedResult);
            }

            PersistenceProviderImpl.getInstance().removeDisciplinList(disciplinList);
            return null;
        }
        else
        {
            // The occupant is looked up before the position is written, so the entrant itself is
            // found only when it already held that position.
            AbstractAthlete occupied =
                    PersistenceProviderImpl.getInstance().getAbstractAthlete(disciplin,
                                                                             disciplinList.getHeatNo(),
                                                                             posInHeat);
            disciplinList.setPosInHeat(posInHeat);
            if (abstractAthlete.equals(occupied))
            {
                return null;
            }
            else
            {
                return occupied;
            }
        }
    }

    /**
     * With force, deletes all of the entrant's results in the discipline. Without force, any
     * existing result makes it throw an exception for team or athlete, and nothing is deleted.
     * With no results it has no effect.
     */
    public static void removeAssignedResults$(AbstractAthlete abstractAthlete, Disciplin disciplin,
                                              boolean forceRemoveAssignedResult) throws PersistenceException
    {
        Set<ResultMapper> resultsFromAthlete = PersistenceProviderImpl.getInstance().getResults(disciplin, abstractAthlete);
        if (!resultsFromAthlete.isEmpty())
        {
            if (!forceRemoveAssignedResult)
            {
                if (abstractAthlete instanceof Team)
                {
                    throw new PersistenceException(KnownExceptions.TEAM_HAS_RESULTS_ASSIGNED);
                }
                else if (abstractAthlete instanceof Athlete)
                {
                    throw new PersistenceException(KnownExceptions.ATHLETE_HAS_RESULTS_ASSIGNED);
                }
                else
                {
                    throw new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1,
                            abstractAthlete == null ? "null" : abstractAthlete.getClass().getCanonicalName());
                }
            }
            else
            {
                for (ResultMapper rm : resultsFromAthlete)
                {
                    PersistenceProviderImpl.getInstance().removeResult(rm);
                }
            }
        }
    }

    /**
     * Swaps the entrant with the starter whose ID is given, looked up as Team or Athlete depending
     * on the result type. If the entrant has no entry, the starter leaves the list and the entrant
     * takes its place; otherwise the starter moves to the entrant's old heat and position.
     * Occupants returned by setHeatPos are ignored because the overlaps are transient. Example: A
     * in heat 1 at position 2 and B in heat 2 at position 3 end as B in heat 1 at 2 and A in heat
     * 2 at 3.
     */
    static void setHeatPosChanging(Disciplin disciplin, AbstractAthlete abstractAthlete, Integer newPosAthleteOrTeamID,
                                   boolean forceRemoveAssignedResult) throws PersistenceException
    {
        AbstractAthlete newPosAthl;
        if (disciplin.isTeamResult())
        {
            newPosAthl = PersistenceProviderImpl.getInstance()
                    .getDataBaseObjectById(new ID(newPosAthleteOrTeamID), Team.class);
        }
        else
        {
            newPosAthl = PersistenceProviderImpl.getInstance()
                    .getDataBaseObjectById(new ID(newPosAthleteOrTeamID), Athlete.class);
        }

        DisciplinList newPosDisciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(newPosAthl, disciplin);
        if (newPosDisciplinList == null)
        {
            // The starter to swap with must itself be on the list.
            throw new PersistenceException(KnownExceptions.POS_MOVE_NOT_ASSIGNED_P2,
                    newPosAthl.getName(), abstractAthlete.getName());
        }

        // the entry of the other starter changes below: keep its place
        int newHeatNo = newPosDisciplinList.getHeatNo();
        int newPosInHeat = newPosDisciplinList.getPosInHeat();
        DisciplinList oldPosDisciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(abstractAthlete, disciplin);
        if (oldPosDisciplinList == null)
        {
            setHeatPos(newPosAthl, disciplin, -1, forceRemoveAssignedResult);
        }
        else
        {
            setHeatNo(newPosAthl, null, disciplin, oldPosDisciplinList.getHeatNo(), false, false);
            setHeatPos(newPosAthl, disciplin, oldPosDisciplinList.getPosInHeat(), false);
        }
        setHeatNo(abstractAthlete, null, disciplin, newHeatNo, forceRemoveAssignedResult, false);
        setHeatPos(abstractAthlete, disciplin, newPosInHeat, forceRemoveAssignedResult);
    }

    /**
     * Places the entrant at posInHeat and, recursively, pushes each occupant one position further
     * until a free position is reached. Example: with A, B, C at 1 to 3, placing X at 2 moves B to
     * 3 and C to 4. Returns true if anyone was pushed; the recursion depth equals the length of
     * the run of occupied positions.
     */
    static boolean setHeatPosShifting(Disciplin disciplin, AbstractAthlete abstractAthlete, int posInHeat,
                                      boolean forceRemoveAssignedResult) throws PersistenceException
    {
        AbstractAthlete occupied = setHeatPos(abstractAthlete, disciplin, posInHeat, forceRemoveAssignedResult);
        if (occupied != null)
        {
            setHeatPosShifting(disciplin, occupied, posInHeat + 1, false);
            return true;
        }
        else
        {
            return false;
        }
    }
}
