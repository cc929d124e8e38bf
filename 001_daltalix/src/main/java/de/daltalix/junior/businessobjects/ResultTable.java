/*
 * Holds the rows of one result table together with a format that records team or individual input,
 * results per row, result unit and supported result types. getInfoSoapType describes that format
 * and the ranking direction in a ResultTableType. getResultsSoapType flattens every row into one
 * AssignedResultType per result. Rows can be looked up by athlete or team id, and the copy
 * constructor gives an independent row list.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResultTable {

	/**
	 * The results count per row and the team flag live only in this object;
	 * setNumberOfResultsInRows swaps in a new instance rather than changing it.
	 */
	private AggregatorInterface format;

	public int getNumberOfResultsInRows() {
		return format.getAttempts();
	}

	private List<ResultTableRow> resultRows;
	private boolean allInputsComplete;

	/**
	 * Gibt die Ergebniszeilen zurück.
	 */
	public List<ResultTableRow> getResultRows() {
		return resultRows;
	}

	public ResultTable(int numberOfResultsInRows, boolean isTeamResult, AggregatorInterface outputInterface,
			List<ResultTableRow> resultRows, boolean allInputsComplete) {
		// The format takes its unit and supported types from outputInterface, but its team flag
		// and results count from the arguments.
		format = new AggregatorInterface(isTeamResult, numberOfResultsInRows, outputInterface.getResultUnit(),
				outputInterface.getSupportedResultTypes());

		// The row list is kept as passed, so later changes made by the caller show up here.
		this.resultRows = resultRows;
		this.allInputsComplete = allInputsComplete;
	}

	public ResultTable(ResultTable copySrc) {
		format = new AggregatorInterface(copySrc.format);
		// Rows are copied one by one, so adding rows or team ids in the copy leaves the source
		// alone, while the Result objects are shared.
		resultRows = new ArrayList<>();
		for (ResultTableRow rtr : copySrc.getResultRows()) {
			resultRows.add(new ResultTableRow(rtr));
		}
		allInputsComplete = copySrc.allInputsComplete;
	}

	public boolean isTeamResult() {
		return format.isTeamInput();
	}

	public ResultTableRow getAthleteIdsResult(ID athleteId) {
		// Returns the first row whose athlete id equals the argument, or null; rows without an
		// athlete are skipped.
		for (ResultTableRow row : resultRows) {
			if (row.getAthleteID() != null && row.getAthleteID().equals(athleteId)) {
				return row;
			}
		}
		return null;
	}

	public ResultTableRow getTeamIdsResult(ID teamId) {
		// Returns the first row whose team set holds teamId, or null when none does.
		for (ResultTableRow row : resultRows) {
			if (row.getTeamIds().contains(teamId)) {
				return row;
			}
		}
		return null;
	}

	public ResultTableType getInfoSoapType() {
		ResultTableType resultTableType = new ResultTableType();
		resultTableType.setTeam(isTeamResult());
		resultTableType.setResultsPerRow(getNumberOfResultsInRows());
		resultTableType.setAllInputsComplete(isAllInputsComplete());

		ResultUnit unit = format.getResultUnit();
		if (unit != null) {
			resultTableType.setResultUnitPattern(unit.getPatternString());
			resultTableType.setLowerValuesAreHigherRanked(unit.lowerValuesAreBetterRank());
		} else {
			// Without a unit, lower values rank higher only if every supported type says so, and
			// an empty set also counts as true. In the other case the flag is left unset.
			if (checkLowerRanked(format.getSupportedResultTypes())) {
				resultTableType.setLowerValuesAreHigherRanked(true);
			}
		}
		return resultTableType;
	}

	private boolean checkLowerRanked(Set<Result.ResultType> supportedResultTypes) {
		for (Result.ResultType res : supportedResultTypes) {
			if (!res.isLowerValueHigherRanked()) {
				return false;
			}
		}
		return true;
	}

	public List<AssignedResultType> getResultsSoapType() {
		List<AssignedResultType> result = new ArrayList<AssignedResultType>();

		for (ResultTableRow rtr : getResultRows()) {
			ID athleteId = rtr.getAthleteID();
			Set<ID> teamIds = rtr.getTeamIds();

			// Attempt numbers are one-based list positions, so the third result of a row is
			// attempt 3. Each entry also gets the row's athlete id, all of its team ids and its
			// sub-team index.
			for (int attempt = 1; attempt <= rtr.getResults().size(); attempt++) {
				Result res = rtr.getResults().get(attempt - 1);
				AssignedResultType soapType = res.getSoapType();
				soapType.setAttempt(attempt);
				if (athleteId != null) {
					soapType.setAthleteId(athleteId.getSoapId());
				}
				for (ID teamId : teamIds) {
					soapType.getTeamId().add(teamId.getSoapId());
				}
				Integer subTeamIndex = rtr.getSubTeamIndex();
				if (subTeamIndex != null) {
					soapType.setSubTeamIndex(BigInteger.valueOf(subTeamIndex));
				}

				result.add(soapType);
			}
		}
		return result;
	}

	public void setAllInputsComplete(boolean allInputsComplete) {
		this.allInputsComplete = allInputsComplete;
	}

	public boolean isAllInputsComplete() {
		return allInputsComplete;
	}

	public void setNumberOfResultsInRows(int numberOfResultsInRows) {
		format = new AggregatorInterface(format.isTeamInput(), numberOfResultsInRows, format.getResultUnit(),
				format.getSupportedResultTypes());
	}
}
