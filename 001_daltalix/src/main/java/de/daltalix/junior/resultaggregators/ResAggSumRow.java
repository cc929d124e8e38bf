/*
 * Collapses each row's results into a single summed result. The type of the first result that
 * carries a value is chosen, and every result of that type in the row is added, while results of
 * other types are skipped. Each output row keeps the athlete, teams and sub-team index of its
 * input row. The output table has one attempt per row, and its format repeats the input's unit and
 * result types.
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
import java.util.List;

public class ResAggSumRow extends AbstractResultAggregator {

    public ResAggSumRow(ID id){
        // Takes no parameters; the two input formats differ only in the team flag and accept all
        // attempts with no unit.
        super(id, "Versuche summieren", new String[]{}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null), new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
    }

    @Override
    public ResultTable getResult(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
        ResultTable inputTable = instance.getInputTable();
        List<ResultTableRow> resultRows = new ArrayList<>();

        for (ResultTableRow row : inputTable.getResultRows()){

            List<Result> results = new ArrayList<>();
            // the first result type carrying a value decides which results are summed
            Result.ResultType resultType = Result.ResultType.INVALIDATTEMPT;
            // Scanning stops at the first result for which isValueAssociated holds; an empty row,
            // or one where no result qualifies, keeps the INVALIDATTEMPT default.
            for(Result rt : row.getResults()){
                if(Result.ResultType.isValueAssociated(rt.getResultType())){
                    resultType = rt.getResultType();
                    break;
                }
            }
            Result newResult;
            // A type without a value gives a result that holds only that type, so the row still
            // gets exactly one entry.
            if(!Result.ResultType.isValueAssociated(resultType)){
                newResult = new Result(null, resultType);
            }else{
                newResult = new Result(null, resultType, 0.0);
                Double sum = 0.0;
                for(Result curRes : row.getResults()){
                    // Only results of the chosen type are added; for example, if TIME carries a
                    // value, then TIME 10, RANK 3 and TIME 12.5 give TIME 22.5 and the rank is
                    // skipped.
                    if(newResult.getResultType().equals(curRes.getResultType())){
                        sum += curRes.getResultValue();
                    }
                }
                // The 0.0 placed in the constructor is replaced here by the finished sum.
                newResult.setValue(resultType, sum);
            }
            results.add(newResult);

            ResultTableRow res = new ResultTableRow(results);
            res.setAssociatedAthleteId(row.getAthleteID());
            res.addAssociatedTeamIds(row.getTeamIds());
            // The participant references are copied so the sum stays tied to the row it came from.
            res.setSubTeamIndex(row.getSubTeamIndex());

            resultRows.add(res);
        }
        // One attempt per row, matching getMaxAttempts; the team and completeness flags are taken
        // from the input table.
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
        AggregatorInterface inputTableFormat = instance.getInputTableFormat();
        // Summing keeps the result type, so the unit and supported types are copied from the input
        // format, while the attempt count drops to 1.
        return new AggregatorInterface(inputTableFormat.isTeamInput(), getMaxAttempts(instance), inputTableFormat.getResultUnit(), inputTableFormat.getSupportedResultTypes());
    }
}
