/*
 * Orders discipline list items by heat number, then within a heat by the squad of each item's
 * athlete, using TeamGroupedTeamComp.compareSquads, which puts null squads first.
 */
package de.daltalix.junior.disciplinsetup.comparators;

import de.daltalix.junior.persistence.DisciplinListItem;

import java.util.Comparator;

public class DisciplinListByHeatAndSquadComp implements Comparator<DisciplinListItem> {

	@Override
	public int compare(DisciplinListItem o1, DisciplinListItem o2) {
		int compHeat = Integer.valueOf(o1.getHeatNo()).compareTo(Integer.valueOf(o2.getHeatNo()));
		if (compHeat == 0) {
			return TeamGroupedTeamComp.compareSquads(o1.getAbstractAthlete().getSquad(), o2.getAbstractAthlete().getSquad());
		}
		return compHeat;
	}

}
