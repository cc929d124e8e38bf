/*
 * Bean holding a list of Wettkampfklasse values, a list of Mannschaftsart values and the integers
 * offset and step, which stay 0 when never set. The class stores these values and computes
 * nothing.
 */
package de.daltalix.tools;

import de.daltalix.rest.portal.generated.model.Mannschaftsart;
import de.daltalix.rest.portal.generated.model.Wettkampfklasse;

import java.util.ArrayList;
import java.util.List;

/**
 * Sonder-Höhenliste (Anfangshöhe und Steigerung) für Wettkampfklassen und Mannschaftsarten (heightLists.json)
 */
public class HeightList {

    /**
     * Lists start empty rather than null, but the setters accept any list, including null.
     */
    private List<Wettkampfklasse> wkKlassen = new ArrayList<>();
    private List<Mannschaftsart> teamType = new ArrayList<>();
    private int offset;
    private int step;

    public List<Wettkampfklasse> getWkKlassen() {
        return wkKlassen;
    }

    public void setWkKlassen(List<Wettkampfklasse> wkKlassen) {
        this.wkKlassen = wkKlassen;
    }

    public List<Mannschaftsart> getTeamType() {
        return teamType;
    }

    public void setTeamType(List<Mannschaftsart> teamType) {
        this.teamType = teamType;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
