/*
 * Holds one result table row: its list of results plus the athlete id, team ids and sub-team index
 * it belongs to. The team ids sit in a private set that only the add and clear methods change,
 * because getTeamIds hands out a copy.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResultTableRow {

	public List<Result> getResults() {
		return results;
	}

	private ID associatedAthleteId = null;
	private Set<ID> associatedTeamIds;
	private Integer subTeamIndex;

	private List<Result> results;

	/**
	 * The list is stored as given and returned as is by getResults, while the athlete id and
	 * sub-team index start as null.
	 */
	public ResultTableRow(List<Result> results) {
		this.results = results;
		associatedTeamIds = new HashSet<>();
	}

	/**
	 * Builds new collections for the team ids and results, but the ID and Result objects
	 * themselves are shared with rtr.
	 */
	public ResultTableRow(ResultTableRow rtr) {
		associatedAthleteId = rtr.getAthleteID();
		subTeamIndex = rtr.getSubTeamIndex();
		associatedTeamIds = new HashSet<>(rtr.getTeamIds());
		results = new ArrayList<>(rtr.getResults());
	}

	public Set<ID> getTeamIds() {
		Set<ID> result = new HashSet<>();
		result.addAll(associatedTeamIds);
		return result;
	}

	public void addAssociatedTeamId(ID assotiatedTeamId) {
		associatedTeamIds.add(assotiatedTeamId);
	}

	public void addAssociatedTeamIds(Collection<ID> teamIds) {
		associatedTeamIds.addAll(teamIds);
	}

	public void clearAssociatedTeamIds() {
		associatedTeamIds.clear();
	}

	public ID getAthleteID() {
		return associatedAthleteId;
	}

	public void setAssociatedAthleteId(ID assotiatedAthleteId) {
		associatedAthleteId = assotiatedAthleteId;
	}

	public Integer getSubTeamIndex() {
		return subTeamIndex;
	}

	public void setSubTeamIndex(Integer subTeamIndex) {
		this.subTeamIndex = subTeamIndex;
	}

}
