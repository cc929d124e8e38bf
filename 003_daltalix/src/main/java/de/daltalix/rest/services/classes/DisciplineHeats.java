/*
 * Mutable holder for a discipline's heat view. It carries the discipline places, result table and
 * result type, lock state, a nested structure of participants, the places of the heats, the places
 * still available, and a flag for changes since automatic distribution. No field is initialised,
 * so each getter returns null until its setter runs, and the boolean returns false. The class only
 * stores and returns values; it does no checking or derivation.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.templates.ResultTypeType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DisciplineHeats {
	@Schema(required = true)
	private List<EnhancedPlaceOfDisciplineType> places;
	@Schema(required = true)
	private ResultTableType resultTableType;
	/**
	 * Comes from the templates package, while the other enum-like types come from the junior
	 * package.
	 */
	@Schema(required = true)
	private ResultTypeType resultType;
	@Schema(required = true)
	private LockType locked;
	/**
	 * Three nesting levels of DisciplineParticipant. setLanes receives its value under the
	 * parameter name lines.
	 */
	@Schema(required = true)
	private List<List<List<DisciplineParticipant>>> lanes;
	@Schema(required = true)
	private List<DisciplinePlaceType> placesOfHeats;
	@Schema(required = true)
	private List<PlaceOfDisciplineType> availablePlaces;
	/**
	 * A primitive, so it is false until setChangedSinceAutoDistribution(true) runs.
	 */
	@Schema(required = true)
	private boolean changedSinceAutoDistribution;
	

	public List<EnhancedPlaceOfDisciplineType> getPlaces() {
		return places;
	}

	public void setPlaces(List<EnhancedPlaceOfDisciplineType> places) {
		this.places = places;
	}

	public boolean isChangedSinceAutoDistribution() {
		return changedSinceAutoDistribution;
	}

	public void setChangedSinceAutoDistribution(boolean changedSinceAutoDistribution) {
		this.changedSinceAutoDistribution = changedSinceAutoDistribution;
	}

	public ResultTableType getResultTableType() {
		return resultTableType;
	}

	public void setResultTableType(ResultTableType resultTableType) {
		this.resultTableType = resultTableType;
	}

	public LockType getLocked() {
		return locked;
	}

	public void setLocked(LockType locked) {
		this.locked = locked;
	}

	public List<List<List<DisciplineParticipant>>> getLanes() {
		return lanes;
	}

	public void setLanes(List<List<List<DisciplineParticipant>>> lines) {
		this.lanes = lines;
	}

	public List<DisciplinePlaceType> getPlacesOfHeats() {
		return placesOfHeats;
	}

	public void setPlacesOfHeats(List<DisciplinePlaceType> placesOfHeats) {
		this.placesOfHeats = placesOfHeats;
	}

	public ResultTypeType getResultType() {
		return resultType;
	}

	public void setResultType(ResultTypeType resultType) {
		this.resultType = resultType;
	}

	public List<PlaceOfDisciplineType> getAvailablePlaces() {
		return availablePlaces;
	}

	public void setAvailablePlaces(List<PlaceOfDisciplineType> availablePlaces) {
		this.availablePlaces = availablePlaces;
	}

}
