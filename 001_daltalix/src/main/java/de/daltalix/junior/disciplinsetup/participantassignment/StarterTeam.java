package de.daltalix.junior.disciplinsetup.participantassignment;

import java.util.ArrayList;
import java.util.List;

/**
 * This class takes one ore more starters and remembers the best of them by registration result.
 * <p>
 * Starters are added with the method {@link StarterTeam#addStarter}; teams are ordered by their best starter
 * with {@link StarterTeam#compareTo(StarterTeam)}.
 * <p>
 *
 * @see Comparable
 */
public class StarterTeam implements Comparable<StarterTeam> {
    private List<Starter> starters = new ArrayList<>();
    private Starter bestStarter = null;

    public void addStarter(Starter starter) {
        starters.add(starter);

        if (bestStarter == null) {
            bestStarter = starter;
        } else {
            // Only a strictly better result replaces the best. Ties keep the earlier starter, and
            // a starter without a result never displaces one that has a result.
            if (bestStarter.compareRegistrationResult(starter) > 0) {
                bestStarter = starter;
            }
        }
    }

    public List<Starter> getStarters() {
        return starters;
    }

    @Override
    public int compareTo(StarterTeam oth) {
        Starter othBestStarter = oth.bestStarter;
        // A team without starters sorts after any team that has one.
        if (bestStarter == null) {
            if (othBestStarter == null) {
                return 0;
            }
            return 1;
        }

        if (othBestStarter == null) {
            // we have a bestStarter set, but other does not
            return -1;
        }

        return bestStarter.compareRegistrationResult(othBestStarter);
    }
}
