/*
 * Pairs one Disziplin, fixed at construction, with the set of Wettkampf objects gathered for it
 * during an import.
 */
package de.daltalix.rest.services.data;

import de.daltalix.rest.portal.generated.model.Disziplin;
import de.daltalix.rest.portal.generated.model.Wettkampf;

import java.util.HashSet;
import java.util.Set;

public class ImportDiscipline {
    private final Disziplin discipline;
    private final Set<Wettkampf> competitions;

    public ImportDiscipline(Disziplin discipline) {
        this.discipline = discipline;
        this.competitions = new HashSet<>();
    }

    public void addCompetition(Wettkampf wettkampf) {
        // A competition equal to one already held, by Wettkampf's equals and hashCode, is kept
        // only once.
        this.competitions.add(wettkampf);
    }

    public Disziplin getDiscipline() {
        return discipline;
    }

    public Set<Wettkampf> getCompetitions() {
        return competitions;
    }
}
