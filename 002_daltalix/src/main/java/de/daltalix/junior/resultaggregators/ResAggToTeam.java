/*
 * Merges athlete result rows into one row per team: every result of an athlete row is appended to
 * the row of each team ID that row carries. Each team row is then padded with EMPTY results to a
 * common width. That width is the largest team's athlete count times the results per input row,
 * while the declared output interface allows eleven times the input attempts. getMaxAttempts and
 * getResult both recount teams from the same input table.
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
        super(id, "Athleten zu Teamtabelle", new String[] {}, new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
    }

    @Override
    public boolean isTeamResult(ResultAggregator instance) {
        return true; // We are aggregating athlete results to team results
    }

	@Override
	public int getMaxAttempts(ResultAggregator instance)
			throws de.daltalix.exceptions.ApjRuntimeException, PersistenceException {
		ResultTable inputTable = instance.getInputTable();
		return getMaxAttempts(inputTable);
	}
    
    /**
     * Counts input rows per team ID, then multiplies the largest count by the results per row;
     * e.g. teams of 3 and 2 athletes with 2 results each give 3 * 2 = 6.
     */
    private int getMaxAttempts(ResultTable inputTable) {
		Map<ID, Integer> athletesPerTeam = new HashMap<ID, Integer>();
    	for (ResultTableRow inputRow : inputTable.getResultRows()) {
    		for(ID teamID : inputRow.getTeamIds()) {
    			Integer c = athletesPerTeam.get(teamID);
    			if (c==null) {
    				athletesPerTeam.put(teamID, 1);
    			} else {
    				athletesPerTeam.put(teamID, c + 1);
    			}
    		}
    	}
    	// Starting at 1 means an input with no team IDs still yields one row's worth of columns.
    	Integer maxAthletesPerTeam = 1;
    	for(Integer c : athletesPerTeam.values()) {
    		if (c > maxAthletesPerTeam) {
    			maxAthletesPerTeam = c;
    		}
    	}
    	return maxAthletesPerTeam * inputTable.getNumberOfResultsInRows();
    }

    @Override
    public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    	getParamsChecked(instance, 0);
        ResultTable inputTable = instance.getInputTable();
        
        Map<ID, ResultTableRow> teamResults = new HashMap<ID, ResultTableRow>();
        for (ResultTableRow inputRow : inputTable.getResultRows()) {
        	// A row with several team IDs adds its results to every one of those teams, and a row
        	// with no team IDs is dropped.
        	for (ID teamID : inputRow.getTeamIds()) {
                ResultTableRow outputRow = teamResults.get(teamID);
                if (outputRow == null) {
                	outputRow = new ResultTableRow(new ArrayList<Result>());
                	outputRow.addAssociatedTeamId(teamID);
                	teamResults.put(teamID, outputRow);
                }
                outputRow.getResults().addAll(inputRow.getResults());
	        }
        }
        // Padding target; in the 6-column example a two-athlete team holding 4 results gets 2
        // EMPTY results appended.
        int maxCols = getMaxAttempts(inputTable);
        List<ResultTableRow> resultRows = new ArrayList<ResultTableRow>();
        // Rows come out in HashMap iteration order, not in input order.
        for(ResultTableRow row : teamResults.values()) {
        	int size = row.getResults().size();
        	for(int i=0; i<(maxCols-size);++i) {
        		row.getResults().add(new Result(null, Result.ResultType.EMPTY));
        	}
        	resultRows.add(row);
        }

		ResultTable result = new ResultTable(maxCols, true, getOutputInterface(instance).getResultUnit(), resultRows);
        return result;
    }

	@Override
	public AggregatorInterface getOutputInterface(ResultAggregator instance)
			throws InvalidParamsException, ApjRuntimeException, PersistenceException {
		AggregatorInterface inputTableFormat = instance.getInputTableFormat();
		int noOfAttempts = inputTableFormat.getAttempts(); // Inherit the attempts of the input interface
		int maxNoOfAthletesInTeam = 11; // we assume a maximum of 11
		noOfAttempts *= maxNoOfAthletesInTeam; // as we could collect one result per athlete
		// Declared width is a fixed bound, e.g. 3 input attempts give 33, independent of the real
		// team sizes counted in getResult.
		return new AggregatorInterface(true, noOfAttempts,
				inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
	}

}
