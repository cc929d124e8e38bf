/*
 * Replaces each input row with a single result that counts how many of the row's results carry a
 * value. Each count is stored as a DISTANCE result in the integer unit. The output has one attempt
 * per row, and getResult, getMaxAttempts and getOutputInterface all state that one attempt. The
 * athlete, team and sub-team links of each row are copied to its new row.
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
import java.util.List;

/**
 * Counts the valid results of each row.<br/>
 * Every Result with a used value counts as one, independent of the result value. Each row gets a single Result holding
 * its count. The output measurement is Distance.
 *
 */
public class ResAggCountValidRow extends AbstractResultAggregator {

  public ResAggCountValidRow(ID id) {
    super(id, "Anzahl gültige Versuche", new String[] {}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
        new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
  }

  @Override
  public ResultTable getResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    ResultTable inputTable = instance.getInputTable();

    List<ResultTableRow> resultRows = new ArrayList<>();
    for (ResultTableRow row : inputTable.getResultRows()) {
      List<Result> results = new ArrayList<>();
      // The count is kept as a Double and stored directly as the result value. For example, a row
      // holding a TIME of 12.1, an EMPTY result and a TIME of 11.9 counts 2.0, and a row with no
      // results gets 0.0 rather than being dropped.
      Double sum = 0.0;
      for (Result curRes : row.getResults()) {
        if (curRes.getResultType().isValueUsed()) {
          sum++;
        }
      }
      Result newResult = new Result(null, Result.ResultType.DISTANCE, sum);
      results.add(newResult);

      ResultTableRow res = new ResultTableRow(results);
      res.setAssociatedAthleteId(row.getAthleteID());
      res.addAssociatedTeamIds(row.getTeamIds());
      res.setSubTeamIndex(row.getSubTeamIndex());
      resultRows.add(res);
    }

    // The attempt count is fixed at 1 to match the single result per row; it must stay in step
    // with getMaxAttempts and the output interface.
    ResultTable result = new ResultTable(1, inputTable.isTeamResult(), getOutputInterface(instance), resultRows,
        inputTable.isAllInputsComplete());
    return result;
  }

  @Override
  public boolean isTeamResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    return instance.getInputTable().isTeamResult();
  }

  @Override
  public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, InvalidInputTableException {
    return 1;
  }

  @Override
  public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    AggregatorInterface inputTableFormat = instance.getInputTableFormat();
    // The input's attempt count is ignored; only its team flag is carried over.
    return new AggregatorInterface(inputTableFormat.isTeamInput(), 1, ResultUnit.INTEGER, Result.ResultType.DISTANCE);
  }
}
