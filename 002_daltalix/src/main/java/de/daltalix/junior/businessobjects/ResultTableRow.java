/*
 * One row of a result table: an optional athlete ID, a set of team IDs and a list of results. The
 * team IDs change only through the add and clear methods and are read out as a copy. The results
 * list is held and returned as the live list.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Enthält die Ergebnisse einer Zeile des <ResultTable> Objekts.
 *
 */
public class ResultTableRow {

	/**
	 * Stays null until it is set; ResultTable's athlete lookup skips rows where it is null.
	 */
	private ID associatedAthleteId = null;
	private Set<ID> associatedTeamIds;
	private List<Result> results;

	public List<Result> getResults() {
		return results;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in the row.
	 */
	public ResultTableRow(List<Result> results) {
		this.results = results;
		this.associatedTeamIds = new HashSet<ID>();
	}

	/**
	 * Builds a new set and a new list, but the ID and Result objects are shared with the source
	 * row.
	 */
	public ResultTableRow(ResultTableRow rtr) {
		this.associatedAthleteId = rtr.getAthleteID();
		this.associatedTeamIds = new HashSet<ID>(rtr.getTeamIds());
		this.results = new ArrayList<Result>(rtr.getResults());
	}

	/**
	 * Returns a new set, so changes to it do not reach the row. Adding an ID twice leaves only one
	 * entry.
	 */
	public Set<ID> getTeamIds() {
		Set<ID> result = new HashSet<ID>();
		result.addAll(associatedTeamIds);
		return result;
	}

	public void addAssociatedTeamId(ID assotiatedTeamId) {
		this.associatedTeamIds.add(assotiatedTeamId);
	}
	
	public void addAssociatedTeamIds(Collection<ID> teamIds){
		this.associatedTeamIds.addAll(teamIds);
	}

	public void clearAssociatedTeamIds() {
		this.associatedTeamIds.clear();
	}

	public ID getAthleteID() {
		return associatedAthleteId;
	}

	public void setAssociatedAthleteId(ID assotiatedAthleteId) {
		this.associatedAthleteId = assotiatedAthleteId;
	}

}
