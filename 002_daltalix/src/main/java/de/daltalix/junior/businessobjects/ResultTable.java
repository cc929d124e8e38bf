/*
 * Holds the rows of a result table together with a format object that gives the team flag, results
 * per row, unit and result types. Lookups search the rows in order and return the first row that
 * matches an athlete ID or a team ID. The table also converts to SOAP types: one header object and
 * a flat list with one entry per result. The copy constructor gives the new table its own rows,
 * and changing the number of results per row swaps in a new format object.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResultTable {

	//
	// Data
	//

	private AggregatorInterface format;
	private List<ResultTableRow> resultRows;
	private boolean allInputsComplete;

	//
	// Getters
	//

	public int getNumberOfResultsInRows() {
		// The number of results per row is the attempts value of the format.
		return format.getAttempts();
	}

	public List<ResultTableRow> getResultRows() {
		return resultRows;
	}

	//
	// Ctors
	//

	public ResultTable(int numberOfResultsInRows, boolean isTeamResult,
			ResultUnit unit, List<ResultTableRow> resultRows) {
		// No result types are passed, so the format gets the defaults DISTANCE, TIME and RANK.
		// allInputsComplete stays false.
		format = new AggregatorInterface(isTeamResult, numberOfResultsInRows,
				unit);
		this.resultRows = resultRows;
	}

	public ResultTable(int numberOfResultsInRows, boolean isTeamResult, AggregatorInterface outputInterface,
			List<ResultTableRow> resultRows, boolean allInputsComplete) {
		// Only the unit and the types are taken from outputInterface. The team flag and the
		// attempts come from the parameters.
		format = new AggregatorInterface(isTeamResult, numberOfResultsInRows, outputInterface.getResultUnit(),
				outputInterface.getSupportedResultTypes());
		this.resultRows = resultRows;
		this.allInputsComplete = allInputsComplete;
	}

	/**
	 * Each row goes through ResultTableRow's copy constructor, so the copy has its own row list
	 * and team ID sets. The Result objects are still shared with the source.
	 */
	public ResultTable(ResultTable copySrc) {
		format = new AggregatorInterface(copySrc.format);
		this.resultRows = new ArrayList<ResultTableRow>();
		for (ResultTableRow rtr : copySrc.getResultRows())
			this.resultRows.add(new ResultTableRow(rtr));
		allInputsComplete = copySrc.allInputsComplete;
	}

	//
	// Public
	//

	public boolean isAllInputsComplete() {
		return allInputsComplete;
	}

	public boolean isTeamResult() {
		return format.isTeamInput();
	}

	/**
	 * Rows without an athlete ID, such as team rows, are skipped. The method returns null when no
	 * row matches.
	 */
	public ResultTableRow getAthleteIdsResult(ID athleteId) {
		for (ResultTableRow row : resultRows)
			if (row.getAthleteID() != null && row.getAthleteID().equals(athleteId))
				return row;
		return null;
	}

	/**
	 * getTeamIds builds a new set on each call, so the row's own set is not touched here.
	 */
	public ResultTableRow getTeamIdsResult(ID teamId) {
		for (ResultTableRow row : resultRows)
			if (row.getTeamIds().contains(teamId))
				return row;
		return null;
	}

	public ResultTableType getInfoSoapType() {
		ResultTableType resultTableType = new ResultTableType();

		resultTableType.setTeam(isTeamResult());
		resultTableType.setResultsPerRow(getNumberOfResultsInRows());
		ResultUnit unit = format.getResultUnit();
		// Without a unit, the pattern and the ranking direction are left unset on the SOAP object.
		if (unit != null) {
			resultTableType.setResultUnitPattern(unit.getPatternString());
			resultTableType.setLowerValuesAreHigherRanked(unit
					.lowerValuesAreBetterRank());
		}

		return resultTableType;
	}
	

	/**
	 * Flattens the rows into one entry per result. The attempt number is the 1-based position of
	 * the result in its row. For example, a row with 3 results gives attempts 1, 2 and 3, and each
	 * of them carries the row's athlete ID and all of its team IDs. The row's list length is used
	 * here, not getNumberOfResultsInRows.
	 */
	public List<AssignedResultType> getResultsSoapType() {
		List<AssignedResultType> result = new ArrayList<AssignedResultType>();
		for (ResultTableRow rtr : getResultRows()) {
			ID athleteId = rtr.getAthleteID();
			Set<ID> teamIds = rtr.getTeamIds();
			for (int attempt = 1; attempt <= rtr.getResults().size(); attempt++) {
				Result res = rtr.getResults().get(attempt - 1);
				AssignedResultType soapType = res.getSoapType();
				soapType.setAttempt(attempt);
				if (athleteId != null)
					soapType.setAthleteId(athleteId.getSoapId());
				for (ID teamId : teamIds) {
					soapType.getTeamId().add(teamId.getSoapId());
				}
				result.add(soapType);
			}

		}

		return result;
	}

	//
	// Setters
	//

	public void setNumberOfResultsInRows(int numberOfResultsInRows) {
		// Keeps the team flag, unit and types, and changes only the attempts. The types are passed
		// as a set, so no defaults are added.
		format = new AggregatorInterface(format.isTeamInput(),
				numberOfResultsInRows, format.getResultUnit(),
				format.getSupportedResultTypes());
	}

}
