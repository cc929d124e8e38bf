package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gives each starter of a heat a position number, either a lane or a place in a group. The number
 * is fixed when the object is built.
 */
public class PlacedHeat extends BaseHeat {
    private Map<Integer, Starter> startersMap;

    public PlacedHeat(Heat baseHeat) {
        super(baseHeat.getPlace(), baseHeat.getHeatNo());

        // Only the first place's discipline place decides. A max group size wins over lanes, and
        // missing or empty lanes also fall back to group placement.
        if (baseHeat.getPlace().get(0).getDisciplinePlace().getMaxGroupSize() != null) {
            startersMap = placeByGroup(baseHeat.getStarters());
        } else {
            List<Integer> availableLanes = baseHeat.getPlace().get(0).getDisciplinePlace().getAvailableLanes();
            if (availableLanes == null || availableLanes.isEmpty()) {
                startersMap = placeByGroup(baseHeat.getStarters());
            } else {
                startersMap = placeByLane(baseHeat.getStarters());
            }
        }
    }

    public Map<Integer, Starter> getStarters() {
        return startersMap;
    }

    /**
     * Positions count downward: with three starters the first gets 3 and the last gets 1. An empty
     * list gives an empty map.
     */
    private Map<Integer, Starter> placeByGroup(List<Starter> starters) {
        Map<Integer, Starter> posMap = new HashMap<>();

        for (int i = 0; i < starters.size(); i++) {
            posMap.put(starters.size() - i, starters.get(i));
        }

        return posMap;
    }

    /**
     * Be carefull with refactoring here, small changes can destroy correct placing.
     *
     * @param starters list of starters without any order
     * @return a map with the correct lane and the corresponding starter
     */
    private Map<Integer, Starter> placeByLane(List<Starter> starters) {

        // Phase 1: Collect number of competitors per discipline
        HashMap<ID, Integer> discIdNoOfStarterMap = new HashMap<>();
        // Each discipline is added once, when its first starter is seen.
        List<Disciplin> disciplines = new ArrayList<>();
        for (Starter starter : starters) {
            ID discId = starter.getDiscipline().getId();

            Integer noOfStarters = discIdNoOfStarterMap.get(discId);
            if (noOfStarters == null) {
                noOfStarters = 0;
                disciplines.add(starter.getDiscipline());
            }
            noOfStarters++;

            discIdNoOfStarterMap.put(discId, noOfStarters);
        }
        // Disciplines are laid out left to right by full name, not in order of first appearance.
        disciplines.sort((item1, item2) -> item1.getSoapType().getFullName().compareTo(item2.getSoapType().getFullName()));

        // Phase 2: spread disciplines to lanes
        Map<Integer, Starter> posMap = new HashMap<>();
        // Sorted copy, so the discipline place's own list is left unchanged. There must be at
        // least as many lanes as starters, otherwise a get below throws.
        List<Integer> lanes = new ArrayList<>(getPlace().get(0).getDisciplinePlace().getAvailableLanes());
        Collections.sort(lanes);

        // read if we can add a space lane between each discipline
        boolean spaceBetween = (lanes.size() >= (starters.size() + (discIdNoOfStarterMap.size() - 1)));
        int spaces = (spaceBetween) ? discIdNoOfStarterMap.size() - 1 : 0;
        // read correct origin to start from
        int laneOffset = (lanes.size() - starters.size() - spaces) / 2;

        for (Disciplin discipline : disciplines) {
            // compute all lanes for one discipline and place the starters
            Integer noOfStarters = discIdNoOfStarterMap.get(discipline.getId());

            List<Integer> laneSetOrder;
            if (discIdNoOfStarterMap.size() == 1) {
                // if there is only one discipline in this heat we may use all available lanes
                laneSetOrder = generateLaneSetOrder(lanes.size());
                // With a single discipline the order spans all lanes, so the starters gather
                // around the middle lane and no offset is needed.
                laneOffset = 0;
            } else {
                // if there are more we need to group the competitors to this lane block
                laneSetOrder = generateLaneSetOrder(noOfStarters);
            }

            // run through all starters and fill block with correct one
            int i = 0;
            // Starters keep their list order: the first one of a discipline gets the middle lane
            // of its block.
            for (Starter starter : starters) {
                if (discipline.getId().equals(starter.getDiscipline().getId())) {
                    // Order entries are 1-based, hence the minus one.
                    posMap.put(lanes.get(laneOffset + laneSetOrder.get(i) - 1), starter);
                    i++;
                }
            }

            // set correct offset to place next discipline
            laneOffset = laneOffset + noOfStarters;
            if (spaceBetween) {
                laneOffset++;
            }
        }

        return posMap;
    }

    /**
     * Generates a list of integer with the correct order to place them in lanes.
     * <p>
     * example: 5 - [3,4,2,5,1]
     * 6 - [3,4,2,5,1,6]
     *
     * @param maxPartPerHeat number of members in list
     * @return order with lane offset 1 for the first element
     */
    private static List<Integer> generateLaneSetOrder(int maxPartPerHeat) {
        List<Integer> laneList = new ArrayList<>();
        // Example: 5 gives middle 3 and the order [3,4,2,5,1]. Zero gives an empty list.
        int middleLane = (int) Math.round(Math.ceil(maxPartPerHeat / 2.0));

        boolean leftAdd = false;
        int leftMarker = middleLane + 1;
        int rightMarker = middleLane;

        for (int i = 0; i < maxPartPerHeat; i++) {
            if (leftAdd) {
                laneList.add(leftMarker);
                leftMarker++;
            } else {
                laneList.add(rightMarker);
                rightMarker--;
            }
            leftAdd = !leftAdd;
        }

        return laneList;
    }

    /**
     * Disciplines that occur several times collapse into one entry by their equals.
     */
    public Set<Disciplin> getAffectedDisciplines() {
        Set<Disciplin> affectedDisciplines = new HashSet<>();
        for (Starter starter : startersMap.values()) {
            affectedDisciplines.add(starter.getDiscipline());
        }
        return affectedDisciplines;
    }
}
