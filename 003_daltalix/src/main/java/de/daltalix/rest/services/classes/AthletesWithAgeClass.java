/*
 * Carries a list of athletes together with an integer-to-integer map, named for age-class color
 * indexes.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.AthleteType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AthletesWithAgeClass {

	@Schema(required = true)
	private List<AthleteType> athletes = new ArrayList<>();
	/**
	 * Not initialised, so this is null until setAgeClassColorIndexMap runs.
	 */
	private Map<Integer, Integer> ageClassColorIndexMap;

	public List<AthleteType> getAthletes() {
		return athletes;
	}

	public void setAthletes(List<AthleteType> athletes) {
		this.athletes = athletes;
	}

	/**
	 * Appends to whichever list is current. After setAthletes, that is the passed list, which must
	 * accept additions.
	 */
	public void addAthletes(List<AthleteType> athleteList) {
		athletes.addAll(athleteList);
	}

	public Map<Integer, Integer> getAgeClassColorIndexMap() {
		return ageClassColorIndexMap;
	}

	public void setAgeClassColorIndexMap(Map<Integer, Integer> ageClassColorIndexMap) {
		this.ageClassColorIndexMap = ageClassColorIndexMap;
	}

}
