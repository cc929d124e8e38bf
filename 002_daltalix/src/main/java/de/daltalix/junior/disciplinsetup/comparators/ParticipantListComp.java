/*
 * Orders discipline list items by heat number and, within the same heat, by ascending position in
 * the heat.
 */
package de.daltalix.junior.disciplinsetup.comparators;

import de.daltalix.junior.persistence.DisciplinListItem;

import java.util.Comparator;

public class ParticipantListComp implements Comparator<DisciplinListItem> {

	@Override
	public int compare(DisciplinListItem o1, DisciplinListItem o2) {
		// compare heat numbers
		int compHeat = Integer.valueOf(o1.getHeatNo()).compareTo(
				Integer.valueOf(o2.getHeatNo()));
		// Example: heat 2 position 1 sorts before heat 2 position 3, and both sort after every
		// item of heat 1.
		if (compHeat == 0) {
			// compare position in heat
			return Integer.valueOf(o1.getPosInHeat()).compareTo(
					Integer.valueOf(o2.getPosInHeat()));

		}
		return compHeat;

	}
}
