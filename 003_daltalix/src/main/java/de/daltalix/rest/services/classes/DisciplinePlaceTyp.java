/*
 * Describes a kind of place. It has a string id and name, an optional color, a lane flag, an
 * optional maximum group size, and its discipline places.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

public class DisciplinePlaceTyp {
	@Schema(required = true)
	private String id;
	@Schema(required = true)
	private String name;
	private String color;
	private boolean laneType;
	/**
	 * Boxed, so it is null when unset.
	 */
	private Integer maxGroupSize;
	@Schema(required = true)
	private List<DisciplinePlace> disciplinePlaces;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getMaxGroupSize() {
		return maxGroupSize;
	}

	public void setMaxGroupSize(Integer maxGroupSize) {
		this.maxGroupSize = maxGroupSize;
	}

	/**
	 * Lazily creates the list, as DisciplinePlace does for lanes. With no setter, places are added
	 * through the returned list.
	 */
	public List<DisciplinePlace> getDisciplinePlaces() {
		if (disciplinePlaces == null) {
			disciplinePlaces = new ArrayList<>();
		}
		return disciplinePlaces;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isLaneType() {
		return laneType;
	}

	public void setLaneType(boolean laneType) {
		this.laneType = laneType;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}


}
