/*
 * Turns one rank result per row into a penalty time scaled by a track length and rounded to half
 * units. A first pass checks that each row's first result is a RANK and records the lowest and
 * highest rank value. The discipline count and the row count then give a per-rank factor. A second
 * pass multiplies each row's distance from the lowest rank by that factor and by the track length
 * relative to 4800 m, emitting one TIME row per input row for the same athlete, teams and sub-team
 * index.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.businessobjects.ResultUnit;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

public class ResAggRankToPenaltyTimeDlvExtended extends AbstractResultAggregator {

    public ResAggRankToPenaltyTimeDlvExtended(ID id){
        // Registers two parameters, the discipline count and the track length in metres, and two
        // input formats that differ only in the team flag, each taking one RANK attempt and no
        // unit.
        super(id, "Erweiterter DLV Verfolgungsrückstand für Rangplatz", new String[]{"Anzahl der Disziplinen", "Streckenlänge (in m)"}, new AggregatorInterface(true, 1, null, Result.ResultType.RANK), new AggregatorInterface(false, 1, null, Result.ResultType.RANK));
    }

    @Override
    public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        double[] params = getParamsChecked(instance, 2);
        ResultTable inputTable = instance.getInputTable();
        List<ResultTableRow> resultRows = new ArrayList<>();
        // Starting at Double.MAX_VALUE lets any row lower the minimum; the maximum starts at 0.0
        // and so only rises for positive rank values.
        Double lowestRank = Double.MAX_VALUE;
        Double highestRank = 0.0;

        for(ResultTableRow row : inputTable.getResultRows()){
            Result res = row.getResults().get(0);
            // Only the first result is checked here; the second pass rejects rows that hold other
            // than exactly one result.
            if(!res.getResultType().equals(Result.ResultType.RANK))
                throw new InvalidInputTableException();

            if(res.getResultValue()<lowestRank)
                lowestRank = res.getResultValue();
            if(res.getResultValue()>highestRank)
                highestRank = res.getResultValue();
        }

        double noOfTeams = inputTable.getResultRows().size();
        double noOfDiscs = params[0];
        double lengthOfTrack = params[1];
        // Only the discipline count is range-checked, since the factor divides by noOfDiscs-1; the
        // track length is used as given.
        if(noOfDiscs<=1)
            throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_GT_1_P3, getParameterNames().get(0), getIdentifier(), String.valueOf(noOfDiscs));

        double rankDensity = 0.0;
        // With zero or one row the factor stays 0, which avoids dividing by zero and gives a lone
        // row a penalty of 0.
        if(noOfTeams>1){
            // For example, 4 disciplines, 7 rows and ranks from 4 to 22 give 4 + 18/3/6 = 5.
            rankDensity = noOfDiscs+((highestRank-lowestRank)/(noOfDiscs-1)/(noOfTeams-1));
        }

        for(ResultTableRow row : inputTable.getResultRows()){
            if(row.getResults().size()!=1)
                throw new InvalidInputTableException();
            Result res = row.getResults().get(0);
            // scaled relative to a 4800 m track, rounded to half seconds
            Double penaltyTime = Math.round((res.getResultValue()-lowestRank)*rankDensity*2*(lengthOfTrack/4800))/2.0;

            List<Result> results = new ArrayList<>();
            results.add(new Result(null, Result.ResultType.TIME, penaltyTime));
            ResultTableRow resultRow = new ResultTableRow(results);
            // The participant references are copied so each penalty row lines up with the rank row
            // it came from.
            resultRow.setAssociatedAthleteId(row.getAthleteID());
            resultRow.addAssociatedTeamIds(row.getTeamIds());
            resultRow.setSubTeamIndex(row.getSubTeamIndex());
            resultRows.add(resultRow);
        }

        // One attempt per row, matching getMaxAttempts; the team and completeness flags come from
        // the input table.
        ResultTable result = new ResultTable(1, inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
        return result;
    }

    @Override
    public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        return instance.getInputTable().isTeamResult();
    }

    @Override
    public int getMaxAttempts(ResultAggregator instance) {
        return 1;
    }

    @Override
    public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
        // Output is TIME results in ResultUnit.TIME_LONG, with the input format's team flag.
        return new AggregatorInterface(instance.getInputTableFormat().isTeamInput(), getMaxAttempts(instance), ResultUnit.TIME_LONG, Result.ResultType.TIME);
    }
}
