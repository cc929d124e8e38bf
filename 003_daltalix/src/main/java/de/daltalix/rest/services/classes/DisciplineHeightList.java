/*
 * Pairs a discipline with a list of heights and a default number of heights.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DisciplineHeightList {
	/**
	 * A primitive that defaults to 0. Nothing ties it to the size of heights, which stays null
	 * until setHeights runs.
	 */
	@Schema(required = true)
	private int defaultNoOfHeights;
	@Schema(required = true)
	private DisciplinType discipline;
	@Schema(required = true)
	private List<Integer> heights;

	public DisciplinType getDiscipline() {
		return discipline;
	}

	public void setDiscipline(DisciplinType discipline) {
		this.discipline = discipline;
	}

	public List<Integer> getHeights() {
		return heights;
	}

	public void setHeights(List<Integer> heights) {
		this.heights = heights;
	}

	public int getDefaultNoOfHeights() {
		return defaultNoOfHeights;
	}

	public void setDefaultNoOfHeights(int defaultNoOfHeights) {
		this.defaultNoOfHeights = defaultNoOfHeights;
	}
}
