/*
 * Hands out a 1-based running number per ID: the first call for an ID returns 1, the next 2, and
 * so on, while a null ID returns 0 without being counted.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.junior.persistence.ID;

import java.util.HashMap;
import java.util.Map;

public class IndexMap {
    private Map<ID, Integer> currentIndexMap = new HashMap<>();

    public Integer getNextIndex(ID id) {
        if (id == null) {
            return 0;
        }
        Integer curIndex = currentIndexMap.get(id);
        if (curIndex == null) {
            curIndex = 0;
        }
        final Integer newIndex = curIndex += 1;
        currentIndexMap.put(id, newIndex);
        return newIndex;
    }
}
