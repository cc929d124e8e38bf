/*
 * Pairs a place info data object with a list of discipline ids that starts empty and grows through
 * addDiscipline; the getter returns that same list, so later additions show up in it.
 */
package de.daltalix.businesslogic.classes;

import de.daltalix.daltalix.junior.DisciplinePlaceInfoDataType;

import java.util.ArrayList;
import java.util.List;

public class DisciplinePlaceInfo {
	private DisciplinePlaceInfoDataType disciplinePlaceInfoDataType;
	private List<Integer> associatedDisciplines;

	public DisciplinePlaceInfo(DisciplinePlaceInfoDataType disciplinePlaceInfoDataType) {
		this.disciplinePlaceInfoDataType = disciplinePlaceInfoDataType;
		this.associatedDisciplines = new ArrayList<Integer>();
	}
	
	public DisciplinePlaceInfoDataType getDisciplinePlaceInfoDataType() {
		return this.disciplinePlaceInfoDataType;
	}

	public List<Integer> getAssociatedDisciplines() {
		return associatedDisciplines;
	}

	public void addDiscipline(int id) {
		// Ids are not checked for duplicates, so adding one twice stores it twice.
		this.associatedDisciplines.add(id);
	}
}
