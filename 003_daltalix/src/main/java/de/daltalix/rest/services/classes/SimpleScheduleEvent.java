/*
 * Bean for one schedule entry: a discipline ID, a start time, an optional end time and a list of
 * integers named wkas. Equality is by value over all four fields.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Zeitplaneintrag einer Disziplin auf Wettkampfanlagen (Index innerhalb des Anlagentyps) eines Typs
 */
public class SimpleScheduleEvent {

	@Schema(required = true)
	private int disciplineId;
	@Schema(required = true)
	private Date start;
	/**
	 * Not marked required, so it may stay null; equals and hashCode accept null here through
	 * Objects.
	 */
	private Date end;
	@Schema(required = true)
	private List<Integer> wkas = new ArrayList<>();

	public int getDisciplineId() {
		return disciplineId;
	}

	public void setDisciplineId(int disciplineId) {
		this.disciplineId = disciplineId;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public List<Integer> getWkas() {
		return wkas;
	}

	public void setWkas(List<Integer> wkas) {
		this.wkas = wkas;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SimpleScheduleEvent other = (SimpleScheduleEvent) o;
		// The classes must match exactly, and wkas is compared element by element in order, so
		// lists [1, 2] and [2, 1] make two different events.
		return disciplineId == other.disciplineId && Objects.equals(start, other.start) && Objects.equals(end, other.end)
				&& Objects.equals(wkas, other.wkas);
	}

	@Override
	public int hashCode() {
		return Objects.hash(disciplineId, start, end, wkas);
	}
}
