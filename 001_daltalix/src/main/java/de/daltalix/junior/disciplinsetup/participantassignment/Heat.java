/*
 * Extends the shared heat data with a list of starters in the order they were added; getStarters
 * returns that live list, which ParticipantAssigner edits when rebalancing a place's last heat.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;

import java.util.ArrayList;
import java.util.List;

public class Heat extends BaseHeat {
    private List<Starter> starters;

    public Heat(List<DisciplinePlaceDisciplineMapper> place, int heatNo) {
        super(place, heatNo);
        this.starters = new ArrayList<>();
    }

    public void addStarter(Starter starter) {
        this.starters.add(starter);
    }

    public List<Starter> getStarters() {
        return starters;
    }
}
