/*
 * Converts every result of every row into points with the formula ((preScale*x)^exp -
 * offset)*postScale, followed by optional fixed corrections, a clamp at 0 and rounding. Times are
 * inverted before scoring, ranks and distances are scored as they are, and any other type becomes
 * an EMPTY entry. Each input result yields exactly one output entry, so output rows keep the
 * input's positions, and getMaxAttempts reports the input's result count per row.
 * getOutputInterface derives the output types from the input types in the same way getResult tags
 * its results.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResAggResultToWaldenbuchPoints extends AbstractResultAggregator {

    public ResAggResultToWaldenbuchPoints(ID id) {
        super(id, "Waldenbucher Punkteauswertung ((preScale*X)^exp - offset)*postScale"
                , new String[]{"preScale", "exp", "offset", "postScale", "Korrekturpunkte (1: aktiv)"}
                , new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null)
                , new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
    }

    @Override
    public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        double[] params = getParamsChecked(instance, 5);
        double preScale= params[0]; double exp = params[1]; double offset = params[2]; double postScale = params[3];
        // Only a value of exactly 1 turns the corrections on; 0, 2 or 0.5 all leave them off.
        boolean useSpecialCorrections = params[4]==1;
        ResultTable inputTable = instance.getInputTable();
        List<ResultTableRow> resultRows = new ArrayList<>();

        for(ResultTableRow inputRow : inputTable.getResultRows()){
            List<Result> results = new ArrayList<>();
            for(Result res : inputRow.getResults()){
                switch(res.getResultType()){
                    case TIME: {
                        Double resultValue = res.getResultValue();
                        Result ptRes;
                        // A zero or negative time has no usable inverse, so it yields EMPTY
                        // instead of dividing by zero.
                        if(resultValue<=0){
                            ptRes = new Result(null, Result.ResultType.EMPTY);
                        }else {
                            // shorter times give more points
                            ptRes = getPointsForResult(1/resultValue, preScale, exp, offset, postScale, false, false);
                        }
                        results.add(ptRes);
                        break;
                    }
                    case RANK:
                    case DISTANCE: {
                        // Rank and distance values are scored directly; the corrections follow the
                        // parameter, and the output keeps the RANK type only for RANK input.
                        results.add(getPointsForResult(res.getResultValue(), preScale, exp, offset, postScale, useSpecialCorrections, res.getResultType()== Result.ResultType.RANK));
                        break;
                    }
                    default:{
                        // Other types still add an EMPTY entry, so output positions stay aligned
                        // with input positions.
                        results.add(new Result(null, Result.ResultType.EMPTY));
                    }
                }
            }
            ResultTableRow outputRow = new ResultTableRow(results);
            outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
            outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
            outputRow.setSubTeamIndex(inputRow.getSubTeamIndex());
            resultRows.add(outputRow);
        }
        ResultTable result = new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows, inputTable.isAllInputsComplete());
        return result;
    }

    /**
     * Computes the points for one value and wraps them as a RANK or DISTANCE result; for example,
     * preScale 2, exp 1, offset 5 and postScale 3 with x 4 give (8-5)*3 = 9.
     */
    private Result getPointsForResult(double x, double preScale, double exp, double offset, double postScale, boolean useSpecialCorrections, boolean setRankOutput){
        double res = (Math.pow((preScale*x), exp)-offset)*postScale;

        // fixed adjustments for particular values
        if(useSpecialCorrections) {
            if (x == 10 && res < 42)
                res += 1;
            if (x == 0)
                res = 0;
            // These checks run before the clamp below, so with the example parameters x 1 gives
            // (2-5)*3 = -9 and becomes 1 here, while without corrections it ends as 0.
            if (x == 1 && res < 0)
                res = 1;
            if(x<5.27&&x>4.83&&res>60)
                res = res-1;
        }
        // Negative points are clamped to 0; Math.round then rounds to the nearest whole number
        // with halves going up, so 9.5 becomes 10.
        if(res<0)
            res=0;
        return new Result(null, setRankOutput?Result.ResultType.RANK:Result.ResultType.DISTANCE, Math.round(res));
    }

    @Override
    public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        return instance.getInputTable().isTeamResult();
    }

    @Override
    public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        // Reports the input's number of results per row, since getResult emits one entry per input
        // result.
        return instance.getInputTable().getNumberOfResultsInRows();
    }

    @Override
    public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
        AggregatorInterface inputTableFormat = instance.getInputTableFormat();
        Set<Result.ResultType> outputResultTypes = new HashSet<>();
        // remove returns true only if RANK was among the input types, and in that case RANK
        // becomes an output type.
        if(inputTableFormat.getSupportedResultTypes().remove(Result.ResultType.RANK)){
            outputResultTypes.add(Result.ResultType.RANK);
        }
        // If the set still holds anything after RANK is removed, DISTANCE is added, the type
        // getResult gives to points from TIME and DISTANCE input.
        if(!inputTableFormat.getSupportedResultTypes().isEmpty()){
            outputResultTypes.add(Result.ResultType.DISTANCE);
        }
        // The unit is POINTS; the team flag and attempt count pass through from the input format.
        return new AggregatorInterface(inputTableFormat.isTeamInput(), inputTableFormat.getAttempts(), ResultUnit.POINTS, outputResultTypes);
    }
}
