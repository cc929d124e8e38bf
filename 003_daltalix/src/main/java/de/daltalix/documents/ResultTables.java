/*
 * Bundles team result tables, athlete result tables and result choices into one return value. The
 * constructor and fields are package-private, so only classes in this package build or touch it
 * directly, while the public getters hand back the lists as passed.
 */
package de.daltalix.documents;

import de.daltalix.rest.services.classes.AbstractResults;
import de.daltalix.rest.services.data.results.ResultTable;

import java.util.List;

public class ResultTables {
	List<ResultTable> teamResultTables;
	List<ResultTable> athleteResultTables;
	List<AbstractResults.ResultChoice> resultChoices;
	
	ResultTables (List<ResultTable> teamResultTables, List<ResultTable> athleteResultTables, List<AbstractResults.ResultChoice> resultChoices) {
		this.teamResultTables = teamResultTables;
		this.athleteResultTables = athleteResultTables;
		this.resultChoices = resultChoices;
	}

	public List<ResultTable> getTeamResultTables() {
		return teamResultTables;
	}

	public List<ResultTable> getAthleteResultTables() {
		return athleteResultTables;
	}

	public List<AbstractResults.ResultChoice> getResultChoices() {
		return resultChoices;
	}
	
}
