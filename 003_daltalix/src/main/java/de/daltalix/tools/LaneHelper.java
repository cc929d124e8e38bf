/*
 * Finds the largest lane count among the places of a set of disciplines, starting from a
 * caller-supplied minimum.
 */
package de.daltalix.tools;

import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

public class LaneHelper {

    /**
     * For each place, the highest available lane number is used, or maxGroupSize when no lanes are
     * listed, and places with neither are skipped. The result only grows: with currentMax 6 and
     * lanes 1 to 8 it becomes 8, and an empty list returns currentMax unchanged.
     */
    public static int getMaxLane(int currentMax, List<PlaceOfDisciplineType> list) {
        for (PlaceOfDisciplineType placeOfDisc : list)
        {
            DisciplinePlaceType place = placeOfDisc.getPlace();
            List<BigInteger> availableLanes = place.getAvailableLanes();

            Integer discNoOfLanes = null;
            if (!availableLanes.isEmpty())
            {
                discNoOfLanes = Collections.max(availableLanes).intValue();
            }
            else if (place.getMaxGroupSize()!=null)
            {
                discNoOfLanes = place.getMaxGroupSize().intValue();
            }

            if (discNoOfLanes != null && discNoOfLanes > currentMax)
            {
                currentMax = discNoOfLanes;
            }
        }
        return currentMax;
    }
}
