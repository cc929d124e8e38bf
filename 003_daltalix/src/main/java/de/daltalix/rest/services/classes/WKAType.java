/*
 * Bean for one facility type. The id, name and the wkas and events lists are marked required in
 * the OpenAPI schema, while color is optional. Both lists start empty and have getters but no
 * setters, so callers fill them through the list objects the getters return.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Typ von Wettkampfanlagen (wkaTypes.json) mit seinen Anlagen und deren Zeitplaneinträgen
 */
public class WKAType {
	@Schema(required = true)
	private String id;
	@Schema(required = true)
	private String name;
	private String color;
	@Schema(required = true)
	private List<WKA> wkas = new ArrayList<>();
	@Schema(required = true)
	private List<ScheduleEvent> events = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public List<WKA> getWkas() {
		return wkas;
	}

	public List<ScheduleEvent> getEvents() {
		return events;
	}
}
