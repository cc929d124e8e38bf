/*
 * Holds what every heat shares: the discipline-place mappers it runs on and a heat number that can
 * be changed later. getPlace returns the stored list itself, not a copy.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;

import java.util.List;

public abstract class BaseHeat {
    private List<DisciplinePlaceDisciplineMapper> places;
    private int heatNo;

    public BaseHeat(List<DisciplinePlaceDisciplineMapper> places, int heatNo) {
        this.places = places;
        this.heatNo = heatNo;
    }

    public List<DisciplinePlaceDisciplineMapper> getPlace() {
        return places;
    }

    public int getHeatNo() {
        return heatNo;
    }

    public void setHeatNo(int heatNo) {
        this.heatNo = heatNo;
    }

}
