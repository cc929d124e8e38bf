/*
 * Maps every result of every input row to a TIME result, keeping the number and order of results
 * and the athlete and team links. A result whose type uses no value becomes 0.0. A DISTANCE result
 * becomes offset minus scale times X, and any other valued result becomes scale times X plus
 * offset. getMaxAttempts and getOutputInterface take the attempt count and team flag from the
 * input but fix the output to TIME results in the short time unit.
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
 * Converts the results of any result type to a time result.
 * <p>
 * Results without a value are converted to zero seconds (0.0). Distance results are converted to
 * <p>
 * Offset - Scale * X<br>
 * all other results with a value to Scale * X + Offset, where X is the value of the result.
 */
public class ResAggBonusTime extends AbstractResultAggregator {

  public ResAggBonusTime(ID id) {
    super(id, "Bonuszeit (-Scale*X+Offset)", new String[] { "Scale", "Offset" },
        new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
        new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
  }

  @Override
  public ResultTable getResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    // Two parameters are requested: params[0] is the scale and params[1] the offset.
    double[] params = getParamsChecked(instance, 2);
    double scale = params[0];
    double offset = params[1];

    ResultTable inputTable = instance.getInputTable();

    List<ResultTableRow> resultRows = new ArrayList<>();

    for (ResultTableRow inputRow : inputTable.getResultRows()) {
      List<Result> results = new ArrayList<>();
      for (Result res : inputRow.getResults()) {
        // Results without a value still produce an entry, so each output row has as many results
        // as its input row and attempt positions stay aligned.
        if (!res.getResultType().isValueUsed()) {
          results.add(new Result(null, Result.ResultType.TIME, 0.0));
          continue;
        } else {
          Result.ResultType resultType = res.getResultType();
          if (resultType.isValueUsed()) {
            double scaleSign = -1.0;
            if (!(Result.ResultType.DISTANCE.equals(resultType))) {
              scaleSign = 1.0;
            }
            // Example with scale 2 and offset 10: a DISTANCE of 3.5 gives -1 * 3.5 * 2 + 10 = 3.0,
            // while a TIME of 3.5 gives 3.5 * 2 + 10 = 17.0; negative outcomes are kept as they
            // are.
            double resValue = scaleSign * res.getResultValue() * scale + offset;
            results.add(new Result(null, Result.ResultType.TIME, resValue));
          } else {
            results.add(new Result(null, Result.ResultType.TIME, 0.0));
          }
        }
      }

      ResultTableRow outputRow = new ResultTableRow(results);
      outputRow.setAssociatedAthleteId(inputRow.getAthleteID());
      outputRow.addAssociatedTeamIds(inputRow.getTeamIds());
      outputRow.setSubTeamIndex(inputRow.getSubTeamIndex());
      resultRows.add(outputRow);
    }
    ResultTable result =
        new ResultTable(getMaxAttempts(instance), inputTable.isTeamResult(), getOutputInterface(instance), resultRows,
            inputTable.isAllInputsComplete());
    return result;
  }

  @Override
  public boolean isTeamResult(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    return instance.getInputTable().isTeamResult();
  }

  @Override
  public int getMaxAttempts(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    // The attempt count comes from the actual rows of the input table rather than from the
    // declared input format.
    return instance.getInputTable().getNumberOfResultsInRows();
  }

  @Override
  public AggregatorInterface getOutputInterface(ResultAggregator instance)
      throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    AggregatorInterface inputTableFormat = instance.getInputTableFormat();
    // Only the team flag and attempt count are taken from the input format; the unit and result
    // type are replaced whatever the input types are.
    return new AggregatorInterface(inputTableFormat.isTeamInput(), inputTableFormat.getAttempts(), ResultUnit.TIME_SHORT,
        Result.ResultType.TIME);
  }
}
