/*
 * Describes one discipline with its participant counts, the heat numbers that still lack results,
 * and an optional schedule item and print state. AgeClassDisciplines asks each Discipline through
 * hasMissingResults.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Discipline {
	@Schema(required = true)
	private DiscParticipantInfo participantInfo;
	@Schema(required = true)
	private DisciplinType discipline;
	/**
	 * A set, so recording the same heat number twice keeps one entry.
	 */
	@Schema(required = true)
	private Set<Integer> missingResults;
	private OrderedScheduleItem scheduleItem;
	private PrintState printState;

	/**
	 * The schedule item is set to null explicitly, and printState also starts null.
	 */
	public Discipline(DisciplinType disciplinType, int noOfTeams, int noOfStarters) {
		this.missingResults = new HashSet<>();
		discipline = disciplinType;
		participantInfo = new DiscParticipantInfo(noOfTeams, noOfStarters);
		this.scheduleItem = null;
	}

	public DiscParticipantInfo getParticipantInfo() {
		return participantInfo;
	}

	public DisciplinType getDiscipline() {
		return discipline;
	}

	/**
	 * Returns a sorted copy. For example, heats added as 3, 1, 3 come back as [1, 3], and changes
	 * to the returned list do not touch the set.
	 */
	public List<Integer> getMissingResults() {
		ArrayList<Integer> result = new ArrayList<>(missingResults);
		Collections.sort(result);
		return result;
	}

	public void addMissingResults(Integer heatNo) {
		missingResults.add(heatNo);
	}

	public boolean hasMissingResults() {
		return !missingResults.isEmpty();
	}

	public OrderedScheduleItem getScheduleItem() {
		return scheduleItem;
	}

	public void setScheduleItem(OrderedScheduleItem orderedScheduleItem) {
		this.scheduleItem = orderedScheduleItem;
	}

	public PrintState getPrintState() {
		return printState;
	}

	public void setPrintState(PrintState printState) {
		this.printState = printState;
	}
}
