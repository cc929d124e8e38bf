/*
 * Distributes the starters of a squad schedule item into numbered heats on the item's discipline
 * places and writes the result through the persistence layer. Both public entry points require a
 * transaction, collect starters together with a per-discipline map from each starter back to its
 * list item, and hand the starters to createAssignments. That method groups starters into teams,
 * shares the teams out over the places by capacity (optionally separating genders), cuts each
 * place's starters into heats and renumbers the heats from 1. writeToDB then applies heat and
 * position to each item through a callback, using the map filled during collection.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.DiscListTeamMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.DisciplinePlace;
import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.IDisciplineListItem;
import de.daltalix.junior.persistence.SquadScheduleItem;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.tools.StarterRegistrationHelper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParticipantAssigner {

    /**
     * Reassigns heats for the list items already stored for the schedule item's disciplines.
     * Collecting gives each item a negative temporary position, the mappers' heat lists are
     * emptied, and the callback overwrites each placed item's heat number and position in place.
     */
    public static void createAssignmentsForScheduleItem(final SquadScheduleItem scheduleItem,
                                                        boolean bestHeatFirst)
            throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Map<Disciplin, Map<Starter, IDisciplineListItem>> discList = new HashMap<>();
        List<Starter> startersOfScheduleItem = collectStarters(scheduleItem, discList);
        List<PlacedHeat> placedHeats = createAssignments(startersOfScheduleItem, scheduleItem,
                bestHeatFirst);
        // Runs after the heats are computed and before writing, so only the numbers added by
        // writeToDB remain on each mapper.
        clearHeatFlags(scheduleItem.getDisciplinePlace());
        writeToDB(placedHeats, discList, (heat, posInHeat, discListItem) -> {
            discListItem.setHeatNo(heat.getHeatNo());
            discListItem.setPosInHeat(posInHeat);
        });
    }

    /**
     * Works on list items passed in by the caller instead of loaded ones, using only disciplines
     * that appear on the schedule item's places and leaving their positions untouched. Each placed
     * starter gets a newly created list item, and heat numbers are appended to the mappers without
     * clearing them first.
     */
    public static void setHeatsForNewDisciplines(final SquadScheduleItem scheduleItem,
                                                 final Map<Disciplin, ? extends List<? extends IDisciplineListItem>> discListItems,
                                                 boolean bestHeatFirst)
            throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Map<Disciplin, Map<Starter, IDisciplineListItem>> discList = new HashMap<>();
        List<Starter> startersOfScheduleItem = new ArrayList<>();
        Set<Disciplin> disciplinesOfScheduleItem = new HashSet<>();
        for (DisciplinePlaceDisciplineMapper place : scheduleItem.getDisciplinePlace()) {
            disciplinesOfScheduleItem.add(place.getDiscipline());
        }
        for (Map.Entry<Disciplin, ? extends List<? extends IDisciplineListItem>> entry : discListItems
                .entrySet()) {
            Disciplin disc = entry.getKey();
            if (disciplinesOfScheduleItem.contains(disc)) {
                startersOfScheduleItem
                        .addAll(collectStartersFromDiscList$(disc, discList, entry.getValue(), false));
            }
        }
        List<PlacedHeat> placedHeats = createAssignments(startersOfScheduleItem, scheduleItem,
                bestHeatFirst);
        writeToDB(placedHeats, discList, (heat, posInHeat, discListItem) -> {
            DisciplinListItem newListItem = PersistenceProviderImpl.getInstance().createDisciplinList(
                    discListItem.getAbstractAthlete(), discListItem.getDisciplin(),
                    heat.getHeatNo(), posInHeat, null);
            DiscListMapper mapper = newListItem.getMapper();
            List<Athlete> members = discListItem.getMembers();
            // Members and starter index are copied only when the source has members and the
            // created item's mapper is a team mapper.
            if (!members.isEmpty() && mapper instanceof DiscListTeamMapper) {
                DiscListTeamMapper discListTeamMapper = (DiscListTeamMapper) mapper;
                discListTeamMapper.setAssignedAthletes(members);
                discListTeamMapper.setStarterIndex(discListItem.getStarterIndex());
            }
        });
    }

    /**
     * Calls dbOperation once per placed starter with the heat, the starter's position key and its
     * list item, then adds the heat's number to each mapper of that heat. Finally it throws on the
     * first list item in discList whose position is below zero; in
     * createAssignmentsForScheduleItem that is an item that kept its temporary position.
     */
    private static void writeToDB(List<PlacedHeat> placedHeats,
                                  Map<Disciplin, Map<Starter, IDisciplineListItem>> discList,
                                  TriDBConsumer<PlacedHeat, Integer, IDisciplineListItem> dbOperation)
            throws PersistenceException {
        for (PlacedHeat heat : placedHeats) {
            for (Map.Entry<Integer, Starter> starterEntry : heat.getStarters().entrySet()) {
                int posInHeat = starterEntry.getKey();
                Starter starter = starterEntry.getValue();
                // The map key is a second Starter built from the same list item, so this lookup
                // depends on Starter's equals and hashCode treating the two as equal.
                IDisciplineListItem disciplinListItem = discList.get(starter.getDiscipline())
                        .get(starter);
                dbOperation.apply(heat, posInHeat, disciplinListItem);
            }
            for (DisciplinePlaceDisciplineMapper place : heat.getPlace()) {
                place.getHeats().add(heat.getHeatNo());
            }
        }
        for (Map<Starter, IDisciplineListItem> map : discList.values()) {
            for (IDisciplineListItem dli : map.values()) {
                if (dli.getPosInHeat() < 0) {
                    throw new PersistenceException(
                            KnownExceptions.AUTODISTRIBUTION_NOT_COMPLETED_P4,
                            dli.getAbstractAthlete().getName(), dli.getDisciplin().getName(),
                            String.valueOf(dli.getHeatNo()), String.valueOf(dli.getPosInHeat()));
                }
            }
        }
    }

    /**
     * Sets club and team indices on the starters, builds and sorts teams, cuts them into heats per
     * place and returns the heats renumbered from 1 in the order bestHeatFirst selects; nothing is
     * persisted here.
     */
    public static List<PlacedHeat> createAssignments(List<Starter> starters,
                                                     SquadScheduleItem scheduleItem, boolean bestHeatFirst)
            throws PersistenceException {
        generateClubTeamSortIndices(starters);
        List<StarterTeam> team = new ArrayList<>(generateTeamList(starters));
        // Team order decides which teams fill the biggest places first in distributeTeamsOnPlaces.
        Collections.sort(team);
        int firstHeatNo = 1;
        StarterGroups superGroupsOfHeats = generateStarterGroups(team, starters.size(), scheduleItem,
                firstHeatNo);
        List<PlacedHeat> placedHeats = new ArrayList<>();
        for (List<Heat> superGroup : superGroupsOfHeats.getStarters()) {
            for (Heat heat : superGroup) {
                placedHeats.add(new PlacedHeat(heat));
            }
        }
        sortHeatList(placedHeats, bestHeatFirst, firstHeatNo);
        return placedHeats;
    }

    private static Collection<StarterTeam> generateTeamList(List<Starter> starters) {
        Map<ID, StarterTeam> teamIdMap = new HashMap<>();
        for (Starter starter : starters) {
            // Starters sharing a team ID form one team; starters with a null team ID also share
            // one team, since HashMap accepts a null key.
            ID teamId = starter.getTeamId();
            StarterTeam starterTeam = teamIdMap.get(teamId);
            if (starterTeam == null) {
                starterTeam = new StarterTeam();
                teamIdMap.put(teamId, starterTeam);
            }
            starterTeam.addStarter(starter);
        }
        return teamIdMap.values();
    }

    /**
     * Orders heats by current number, ascending when bestHeatFirst is set and descending
     * otherwise, then overwrites the numbers consecutively from firstHeatNo. Example: heats 0, 1,
     * 2 with bestHeatFirst false become 2, 1, 0 and are renumbered 1, 2, 3.
     */
    private static void sortHeatList(List<PlacedHeat> newHeats, boolean bestHeatFirst,
                                     int firstHeatNo) {
        Collections.sort(newHeats, (heat1, heat2) -> {
            int comp = Integer.compare(heat1.getHeatNo(), heat2.getHeatNo());
            if (!bestHeatFirst) {
                comp = -comp;
            }
            return comp;
        });
        int HeatNo = firstHeatNo;
        for (PlacedHeat heat : newHeats) {
            heat.setHeatNo(HeatNo);
            HeatNo++;
        }
    }

    private static void clearHeatFlags(List<DisciplinePlaceDisciplineMapper> disciplinePlaces) {
        for (DisciplinePlaceDisciplineMapper place : disciplinePlaces) {
            place.getHeats().clear();
        }
    }

    /**
     * Groups the item's mappers by DisciplinePlace, computes a starter target per place,
     * distributes whole teams on the places and cuts each place's sorted starters into heats of at
     * most the place's capacity. The result holds one heat list per place and firstHeat plus the
     * number of heats made.
     */
    private static StarterGroups generateStarterGroups(List<StarterTeam> teams, int noOfParticipant,
                                                       final SquadScheduleItem scheduleItem, final int firstHeat) {
        Map<DisciplinePlace, List<DisciplinePlaceDisciplineMapper>> disciplinePlaces = new HashMap<>();
        boolean splitStarterByGender = false;
        for (DisciplinePlaceDisciplineMapper place : scheduleItem.getDisciplinePlace()) {
            DisciplinePlace disciplinePlace = place.getDisciplinePlace();
            // One place of this type turns gender splitting on for the whole item, affecting both
            // team distribution and starter sort order.
            if ("kugel".equals(disciplinePlace.getTypeId())) {
                splitStarterByGender = true;
            }
            List<DisciplinePlaceDisciplineMapper> list = disciplinePlaces.get(disciplinePlace);
            if (list == null) {
                list = new ArrayList<>();
                disciplinePlaces.put(disciplinePlace, list);
            }
            list.add(place);
        }
        Map<DisciplinePlace, Integer> starterPerPlace = getStarterPerPlace(noOfParticipant,
                disciplinePlaces.keySet());
        Map<DisciplinePlace, List<Starter>> startersOfPlace = distributeTeamsOnPlaces(teams,
                starterPerPlace, splitStarterByGender);
        List<List<Heat>> heatsInSuperGroups = new ArrayList<>();
        // heatCounter runs across all places, so heat numbers are unique within the item; places
        // are visited in HashMap order, so which place gets the lower numbers is not fixed.
        int heatCounter = 0;
        for (Map.Entry<DisciplinePlace, List<Starter>> placeStarters : startersOfPlace.entrySet()) {
            DisciplinePlace place = placeStarters.getKey();
            List<Starter> superGroup = placeStarters.getValue();
            sortStarters(superGroup, splitStarterByGender);
            List<Heat> heatsOfPlace = new ArrayList<>();
            // starterIt.remove() empties the place's list as starters move into heats, and a new
            // heat starts while any remain.
            Iterator<Starter> starterIt = superGroup.iterator();
            while (starterIt.hasNext()) {
                Heat heat = new Heat(disciplinePlaces.get(place), heatCounter);
                // For an unlimited place (Integer.MAX_VALUE) this loop ends only at the break,
                // giving one heat with all of the place's starters.
                for (int i = 0; i < getMaxStarterOfPlace(place); i++) {
                    if (starterIt.hasNext()) {
                        heat.addStarter(starterIt.next());
                        starterIt.remove();
                    } else {
                        // When starters run out and the new heat holds just one, the previous
                        // heat's last starter moves into it. Example: 7 starters at capacity 3
                        // give 3, 3, 1, rebalanced to 3, 2, 2.
                        if (heat.getStarters().size() == 1) {
                            if (heatsOfPlace.size() > 0) {
                                Heat lastHeat = heatsOfPlace.get(heatsOfPlace.size() - 1);
                                if (!lastHeat.getStarters().isEmpty()) {
                                    Starter lastStarter = lastHeat.getStarters()
                                            .remove(lastHeat.getStarters().size() - 1);
                                    heat.addStarter(lastStarter);
                                }
                            }
                        }
                        break;
                    }
                }
                if (!heat.getStarters().isEmpty()) {
                    heatsOfPlace.add(heat);
                    heatCounter++;
                }
            }
            heatsInSuperGroups.add(heatsOfPlace);
        }
        // firstHeat + heatCounter is the first number after the created heats, e.g. 1 + 5 = 6 for
        // five heats.
        return new StarterGroups(heatsInSuperGroups, firstHeat + heatCounter);
    }

    /**
     * Assigns whole teams to places, biggest capacity first, until each reaches its target.
     * Without gender split every place draws from one team list in its given order. With split,
     * the first half of the places (rounded down) draws female sub-teams, the next half male
     * sub-teams, and a trailing odd place draws the leftovers of both.
     */
    private static Map<DisciplinePlace, List<Starter>> distributeTeamsOnPlaces(List<StarterTeam> teams,
                                                                               Map<DisciplinePlace, Integer> starterPerPlace, boolean splitStarterByGenderFirst) {
        List<DisciplinePlace> sortedDisciplinePlaces = sortPlacesBiggestFirst(
                starterPerPlace.keySet());
        List<StarterTeam> maleStarters = new ArrayList<>();
        List<StarterTeam> femaleStarters = new ArrayList<>();
        List<StarterTeam> allStarters = new ArrayList<>();
        boolean genderSplit = splitStarterByGenderFirst && (sortedDisciplinePlaces.size() > 1);
        int placePerGender = genderPreSort(teams, starterPerPlace, sortedDisciplinePlaces, maleStarters,
                femaleStarters, allStarters, genderSplit);
        Map<DisciplinePlace, List<Starter>> result = new HashMap<>();
        // Starting at 0 when not splitting makes the first pass switch straight to the combined
        // list; with split the first places draw from femaleStarters.
        int genderPlaceCounter = genderSplit ? placePerGender : 0;
        Iterator<StarterTeam> teamIt = femaleStarters.iterator();
        for (DisciplinePlace place : sortedDisciplinePlaces) {
            if (genderPlaceCounter == 0) {
                // First switch: remaining female sub-teams are parked in allStarters and the male
                // half begins; clearing genderSplit sends the next switch to the combined list.
                if (genderSplit) {
                    allStarters.addAll(femaleStarters);
                    teamIt = maleStarters.iterator();
                    genderPlaceCounter = placePerGender;
                    genderSplit = false;
                } else {
                    allStarters.addAll(maleStarters);
                    teamIt = allStarters.iterator();
                }
            }
            List<Starter> starters = new ArrayList<>();
            // Whole teams are taken while the place is under target, so it can overshoot by up to
            // one team less one starter. Example: target 5 with teams of 3 gives 3, then 6
            // starters. Taken teams leave their source list.
            while (starters.size() < starterPerPlace.get(place) && teamIt.hasNext()) {
                StarterTeam teamStarters = teamIt.next();
                starters.addAll(teamStarters.getStarters());
                teamIt.remove();
            }
            result.put(place, starters);
            genderPlaceCounter--;
        }
        return result;
    }

    /**
     * With genderSplit each team is split into a male and a female sub-team, any gender other than
     * FEMALE counting as male, so a team lacking one gender adds an empty sub-team; without it
     * teams go unchanged into allStarters. With split it also raises, never lowers, the targets in
     * starterPerPlace. Returns half the place count, rounded down.
     */
    private static int genderPreSort(List<StarterTeam> teams,
                                     Map<DisciplinePlace, Integer> starterPerPlace,
                                     List<DisciplinePlace> sortedDisciplinePlaces, List<StarterTeam> maleStarters,
                                     List<StarterTeam> femaleStarters, List<StarterTeam> allStarters, boolean genderSplit) {
        int femaleStarterCount = 0;
        int maleStarterCount = 0;
        for (StarterTeam team : teams) {
            if (genderSplit) {
                StarterTeam maleTeamMembers = new StarterTeam();
                StarterTeam femaleTeamMembers = new StarterTeam();
                for (Starter s : team.getStarters()) {
                    if (GenderType.FEMALE.equals(s.getGender())) {
                        femaleTeamMembers.addStarter(s);
                        femaleStarterCount++;
                    } else {
                        maleTeamMembers.addStarter(s);
                        maleStarterCount++;
                    }
                }
                maleStarters.add(maleTeamMembers);
                femaleStarters.add(femaleTeamMembers);
            } else {
                allStarters.add(team);
            }
        }
        Collections.sort(femaleStarters);
        Collections.sort(maleStarters);
        int placePerGender = sortedDisciplinePlaces.size() / 2;
        if (genderSplit) {
            int genderPlaceCounter = placePerGender;
            // The target divides by the unrounded half: 4 places and 10 females give ceil(10 /
            // 2.0) = 5, while 3 places give ceil(10 / 1.5) = 7.
            int requiredStarters = Double
                    .valueOf(Math.ceil(femaleStarterCount / (sortedDisciplinePlaces.size() / 2.0)))
                    .intValue();
            for (DisciplinePlace place : sortedDisciplinePlaces) {
                // The counter resets to placePerGender each time it reaches 0, so the male target
                // also covers a trailing odd place.
                if (genderPlaceCounter == 0) {
                    requiredStarters = Double
                            .valueOf(Math.ceil(maleStarterCount / (sortedDisciplinePlaces.size() / 2.0)))
                            .intValue();
                    genderPlaceCounter = placePerGender;
                }
                // This is the same map distributeTeamsOnPlaces reads next.
                if (starterPerPlace.get(place) < requiredStarters) {
                    starterPerPlace.put(place, requiredStarters);
                }
                genderPlaceCounter--;
            }
        }
        return placePerGender;
    }

    /**
     * With no unlimited place each target is ceil(n * capacity / totalCapacity), e.g. 21 starters
     * on places of 6 and 4 give ceil(12.6) = 13 and ceil(8.4) = 9; with any unlimited place all
     * get ceil(n / placeCount). Rounding up makes the targets sum to at least n.
     */
    private static Map<DisciplinePlace, Integer> getStarterPerPlace(int noOfParticipant,
                                                                    Set<DisciplinePlace> disciplinePlaces) {
        int maxStarterInSuperGroup = getMaxStarterInSuperGroup(disciplinePlaces);
        Map<DisciplinePlace, Integer> starterPerPlace = new HashMap<>();
        for (DisciplinePlace place : disciplinePlaces) {
            if (maxStarterInSuperGroup == Integer.MAX_VALUE) {
                starterPerPlace.put(place,
                        Double.valueOf(Math.ceil(((double) noOfParticipant) / disciplinePlaces.size()))
                                .intValue());
            } else {
                starterPerPlace.put(place,
                        Double.valueOf(Math.ceil((double) noOfParticipant * getMaxStarterOfPlace(place) / maxStarterInSuperGroup))
                                .intValue());
            }
        }
        return starterPerPlace;
    }

    /**
     * Collections.sort is stable, so places of equal capacity keep the set's iteration order.
     */
    private static List<DisciplinePlace> sortPlacesBiggestFirst(Set<DisciplinePlace> disciplinePlaces) {
        List<DisciplinePlace> sortedDisciplinePlaces = new ArrayList<>(disciplinePlaces);
        Collections.sort(sortedDisciplinePlaces, (place1, place2) -> {
            return Integer.compare(getMaxStarterOfPlace(place2), getMaxStarterOfPlace(place1));
        });
        return sortedDisciplinePlaces;
    }

    /**
     * One unlimited place makes the result Integer.MAX_VALUE, which getStarterPerPlace takes as
     * the signal for equal shares.
     */
    private static int getMaxStarterInSuperGroup(Set<DisciplinePlace> disciplinePlaces) {
        int maxStarterInSuperGroup = 0;
        for (DisciplinePlace place : disciplinePlaces) {
            int maxStarterInPlace = 0;
            maxStarterInPlace = getMaxStarterOfPlace(place);
            if (maxStarterInPlace == Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            maxStarterInSuperGroup += maxStarterInPlace;
        }
        return maxStarterInSuperGroup;
    }

    /**
     * Capacity is maxGroupSize when set, else the number of available lanes, else
     * Integer.MAX_VALUE when the lane list is null or empty.
     */
    private static int getMaxStarterOfPlace(DisciplinePlace place) {
        Integer maxGroupSize = place.getMaxGroupSize();
        int maxStarterInPlace;
        if (maxGroupSize == null) {
            List<Integer> availableLanes = place.getAvailableLanes();
            if (availableLanes == null || availableLanes.isEmpty()) {
                maxStarterInPlace = Integer.MAX_VALUE;
            } else {
                maxStarterInPlace = availableLanes.size();
            }
        } else {
            maxStarterInPlace = maxGroupSize;
        }
        return maxStarterInPlace;
    }

    private static List<Starter> collectStarters(final SquadScheduleItem scheduleItem,
                                                 Map<Disciplin, Map<Starter, IDisciplineListItem>> discListMapOutput)
            throws PersistenceException {
        List<Starter> starters = new ArrayList<>();
        // A set, so a discipline mapped to several places is loaded once; loading it twice would
        // replace its discList entry and duplicate its starters.
        Set<Disciplin> disciplinesOfScheduleItem = new HashSet<>();
        for (DisciplinePlaceDisciplineMapper place : scheduleItem.getDisciplinePlace()) {
            disciplinesOfScheduleItem.add(place.getDiscipline());
        }
        for (Disciplin disc : disciplinesOfScheduleItem) {
            starters.addAll(collectStarters(disc, discListMapOutput));
        }
        // Runs after every loaded item has received its temporary negative position.
        PersistenceProviderImpl.getInstance().flush();
        return starters;
    }

    private static List<Starter> collectStarters(Disciplin discipline,
                                                 Map<Disciplin, Map<Starter, IDisciplineListItem>> discList)
            throws PersistenceException {
        List<IDisciplineListItem> disciplinListItems = new ArrayList<>(
                PersistenceProviderImpl.getInstance().getDisciplinListItems(discipline, null));
        return collectStartersFromDiscList$(discipline, discList, disciplinListItems, true);
    }

    /**
     * Builds one Starter per list item, with the registration result looked up by athlete ID and
     * starter index (null when the pair is missing), and stores an equal Starter as key for its
     * item under the discipline in discList, replacing any earlier map for it. With
     * setTempPosition each item gets a distinct position -1, -2, -3 in list order.
     */
    private static List<Starter> collectStartersFromDiscList$(Disciplin discipline,
                                                              Map<Disciplin, Map<Starter, IDisciplineListItem>> discList,
                                                              List<? extends IDisciplineListItem> disciplinListItems, boolean setTempPosition)
            throws PersistenceException {
        HashMap<Map.Entry<ID, Integer>, Double> starterIdRegistrationMap = StarterRegistrationHelper
                .getRegistrations(discipline);
        List<Starter> starters = new ArrayList<>();
        for (IDisciplineListItem disciplinListItem : disciplinListItems) {
            starters.add(new Starter(disciplinListItem.getAbstractAthlete(),
                    disciplinListItem.getStarterIndex(), discipline, starterIdRegistrationMap
                    .get(new AbstractMap.SimpleEntry<>(disciplinListItem.getAbstractAthlete().getId(),
                            disciplinListItem.getStarterIndex()))));
        }
        ArrayList<IDisciplineListItem> disciplineList = new ArrayList<>(
                disciplinListItems);
        int counter = 0;
        HashMap<Starter, IDisciplineListItem> discListMap = new HashMap<>();
        discList.put(discipline, discListMap);
        for (IDisciplineListItem tempDL : disciplineList) {
            counter--;
            if (setTempPosition) {
                tempDL.setPosInHeat(counter);
            }
            discListMap.put(new Starter(tempDL.getAbstractAthlete(),
                    tempDL.getStarterIndex(), tempDL.getDisciplin(),
                    starterIdRegistrationMap.get(new AbstractMap.SimpleEntry<>(
                            tempDL.getAbstractAthlete().getId(), tempDL.getStarterIndex()))),
                    tempDL);
        }
        return starters;
    }

    /**
     * Gives each starter without a registration result a 1-based running index within its club and
     * within its team, counted separately for male and female starters in list order. Example:
     * three male starters of one club get 1, 2, 3 and the next female of that club gets 1. Other
     * starters keep their indices; a null ID gives 0.
     */
    private static void generateClubTeamSortIndices(List<Starter> startersOfScheduleItem) {
        IndexMap maleClubIndexMap = new IndexMap();
        IndexMap maleTeamIndexMap = new IndexMap();
        IndexMap femaleClubIndexMap = new IndexMap();
        IndexMap femaleTeamIndexMap = new IndexMap();
        for (Starter starter : startersOfScheduleItem) {
            if (starter.getRegistrationResult() != null) {
                continue;
            }
            switch (starter.getGender()) {
                case MALE:
                    starter.setIndexOfClub(maleClubIndexMap.getNextIndex(starter.getClubId()));
                    starter.setIndexOfTeam(maleTeamIndexMap.getNextIndex(starter.getTeamId()));
                    break;
                case FEMALE:
                    starter.setIndexOfClub(femaleClubIndexMap.getNextIndex(starter.getClubId()));
                    starter.setIndexOfTeam(femaleTeamIndexMap.getNextIndex(starter.getTeamId()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sorts starters by discipline, then by gender and registration result (gender first if
     * genderSortFirst is set, otherwise registration result first), then by club index and
     * team index.
     */
    public static void sortStarters(List<Starter> startersOfScheduleItem, boolean genderSortFirst) {
        // generateStarterGroups calls this with genderSortFirst set whenever gender splitting is
        // on, and the resulting order is the order in which that place's starters fill its heats.
        Collections.sort(startersOfScheduleItem, (starter1, starter2) -> {
            int comp = starter1.compareDiscipline(starter2);
            if (comp == 0) {
                if (genderSortFirst) {
                    comp = starter1.compareGender(starter2);
                    if (comp == 0) {
                        comp = starter1.compareRegistrationResult(starter2);
                    }
                } else {
                    comp = starter1.compareRegistrationResult(starter2);
                    if (comp == 0) {
                        comp = starter1.compareGender(starter2);
                    }
                }
                if (comp == 0) {
                    comp = starter1.compareClubIndex(starter2);
                    if (comp == 0) {
                        comp = starter1.compareTeamIndex(starter2);
                    }
                }
            }
            return comp;
        });
    }

}
