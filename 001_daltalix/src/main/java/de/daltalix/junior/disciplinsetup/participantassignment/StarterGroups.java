/*
 * Pairs a nested list of heats with an int heat number; the constructor stores both as given and
 * the getters hand them back unchanged.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import java.util.List;

public class StarterGroups {
    private List<List<Heat>> starter;
    private int lastUsedHeat;

    public StarterGroups(List<List<Heat>> starter, int lastUsedHeat) {
        this.starter = starter;
        this.lastUsedHeat = lastUsedHeat;
    }

    public List<List<Heat>> getStarters() {
        return starter;
    }

    public int getLastUsedHeat() {
        return lastUsedHeat;
    }
}
