package de.daltalix.junior.dataretrieval;

import de.daltalix.daltalix.junior.HeatParticipantsType;

/**
 * Heat participants that can be sorted by heat number.
 * 
 */
public class HeatParticipantsTypeSortable extends HeatParticipantsType implements Comparable<HeatParticipantsType> {

	@Override
	public int compareTo(HeatParticipantsType o) {
		// Ascending heat number. It accepts any HeatParticipantsType, not only sortable ones.
		return Integer.valueOf(getHeatNo()).compareTo(Integer.valueOf(o.getHeatNo()));
	}
}
