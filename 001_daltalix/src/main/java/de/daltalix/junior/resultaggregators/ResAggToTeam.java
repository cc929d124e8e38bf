/*
 * Gathers individual starters' rows into one row per team. Every team ID on an input row gets a
 * copy of that row's results, so a starter listed for two teams counts for both. All team rows are
 * then padded with EMPTY results to a shared width. That width is the largest number of rows seen
 * for one team times the input column count. The declared output interface uses a fixed factor on
 * the input attempts rather than this counted width.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResAggToTeam extends AbstractResultAggregator {

	public ResAggToTeam(ID id) {
		super(id, "Starter*innen zu Teamtabelle", new String[] {}, new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null), new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null));
	}

	public boolean isTeamResult(ResultAggregator instance) {
		return true;
	}

	public int getMaxAttempts(ResultAggregator instance) throws ApjRuntimeException, PersistenceException {

		ResultTable inputTable = instance.getInputTable();

		return getMaxAttempts(inputTable);
	}

	private int getMaxAttempts(ResultTable inputTable) {
		// Counts input rows per team ID, one count for every team a row names.
		Map<ID, Integer> starterPerTeam = new HashMap<ID, Integer>();
		// determine the maximum number of starters of all teams
		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			for (ID teamId : inputRow.getTeamIds()) {
				Integer count = starterPerTeam.get(teamId);
				if (count == null) {
					starterPerTeam.put(teamId, 1);
				} else {
					starterPerTeam.put(teamId, count + 1);
				}
			}
		}

		// Starts at 1, so a table without team IDs still reports one row's worth of columns.
		Integer maxStartersPerTeam = 1;
		for (Integer c : starterPerTeam.values()) {
			if (c > maxStartersPerTeam) {
				maxStartersPerTeam = c;
			}
		}
		// Example: team A with 3 rows and team B with 2, at 2 columns each, gives 3 × 2 = 6.
		return maxStartersPerTeam * inputTable.getNumberOfResultsInRows();
	}

	public ResultTable getResult(ResultAggregator instance)
			throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {

		getParamsChecked(instance, 0);
		ResultTable inputTable = instance.getInputTable();

		Map<ID, ResultTableRow> teamResults = new HashMap<ID, ResultTableRow>();

		for (ResultTableRow inputRow : inputTable.getResultRows()) {
			for (ID teamID : inputRow.getTeamIds()) {

				ResultTableRow outputRow = teamResults.get(teamID);
				if (outputRow == null) {
					outputRow = new ResultTableRow(new ArrayList<Result>());
					outputRow.addAssociatedTeamId(teamID);
					teamResults.put(teamID, outputRow);
				}

				// Results are appended in input row order, so a team's starters line up one after
				// another.
				outputRow.getResults().addAll(inputRow.getResults());
			}
		}

		// Computed from the same input table as the grouping, so no team row has more results than
		// maxCols.
		int maxCols = getMaxAttempts(inputTable);
		List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();
		for (ResultTableRow row : teamResults.values()) {
			// make maxCols values each
			int size = row.getResults().size();
			// With maxCols 6, team B's 4 results get 2 EMPTY results appended.
			for (int i = 0; i < (maxCols - size); i++) {
				row.getResults().add(new Result(null, Result.ResultType.EMPTY));
			}
			// Rows come out in HashMap iteration order, which follows no input or team order.
			resultRows.add(row);
		}

		// Always a team table; the column count is the padded width, not the input's.
		ResultTable result = new ResultTable(maxCols, true, getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
		return result;

	}

	public AggregatorInterface getOutputInterface(ResultAggregator instance)
			throws InvalidParamsException, ApjRuntimeException, PersistenceException {

		AggregatorInterface inputTableFormat = instance.getInputTableFormat();

		int noOfAttempts = inputTableFormat.getAttempts();
		int maxNoOfAthletesInTeam = 11;
		// Multiplies the input attempts by the fixed 11 set just above, independent of the
		// starters counted in getMaxAttempts.
		noOfAttempts = noOfAttempts * maxNoOfAthletesInTeam;
		return new AggregatorInterface(true, noOfAttempts, inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}

}
