/*
 * Turns each result into a floored, non-negative points value using parameters a and c, a race
 * distance and a manual-timing flag. Time results use distance divided by (time plus extra
 * seconds), while distance and rank results use the square root of their value. Both then subtract
 * a, divide by c, round down and clamp at zero. Every input result yields exactly one output
 * entry, so rows keep their length and their athlete and team links.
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

public class ResAggDLONationalPoints extends AbstractResultAggregator {

  public ResAggDLONationalPoints(ID id) {
    super(id, "DLO nat. Punktewertung", new String[] { "a", "c", "Distanz (m)", "Handzeit (0: elektronisch)" },
        new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
        new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
  }

  @Override
  public ResultTable getResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    double[] params = getParamsChecked(instance, 4);
    double a = params[0];
    double c = params[1];
    double distance = params[2];
    // Any nonzero fourth parameter switches manual timing on.
    boolean manualTiming = params[3] != 0.0;
    double additionalTime = 0.0;
    // The extra seconds added to every time depend on the distance: 0.24 up to 300, 0.14 above 300
    // up to 400, and nothing above 400 or with electronic timing.
    if (manualTiming) {
      if (distance <= 300) {
        additionalTime = 0.24;
      } else if (distance <= 400) {
        additionalTime = 0.14;
      }
    }
    ResultTable inputTable = instance.getInputTable();

    List<ResultTableRow> resultRows = new ArrayList<>();

    for (ResultTableRow inputRow : inputTable.getResultRows()) {
      List<Result> results = new ArrayList<>();
      for (Result res : inputRow.getResults()) {
        switch (res.getResultType()) {
        case TIME:
          Double resultValue = res.getResultValue();
          Result ptRes;
          // Zero or negative times give an EMPTY result. This also keeps the formula below from
          // dividing by zero when no extra seconds are added.
          if (resultValue <= 0.0) {
            ptRes = new Result(null, Result.ResultType.EMPTY);
          } else {
            // Example with distance 100, manual timing, a = 4 and c = 0.01: a time of 12.0 gives
            // floor((100 / 12.24 - 4) / 0.01) = floor(416.99) = 416.
            double value = Math.floor(((distance / (resultValue + additionalTime)) - a) / c);
            if (value < 0) {
              value = 0.0;
            }
            ptRes = new Result(null, Result.ResultType.DISTANCE, value);
          }
          results.add(ptRes);
          break;
        case DISTANCE:
        case RANK: {
          // Example with a = 1 and c = 0.5: a value of 4.0 gives floor((2 - 1) / 0.5) = 2, while
          // 0.25 gives floor((0.5 - 1) / 0.5) = -1, which is clamped to 0.
          double value = Math.floor((Math.sqrt(res.getResultValue()) - a) / c);
          if (value < 0) {
            value = 0.0;
          }
          results.add(new Result(null, Result.ResultType.DISTANCE, value));
          break;
        }
        default:
          // Results of any other type become EMPTY, so each output row still holds one entry per
          // input result.
          results.add(new Result(null, Result.ResultType.EMPTY));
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
  public boolean isTeamResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    return instance.getInputTable().isTeamResult();
  }

  @Override
  public int getMaxAttempts(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    return instance.getInputTable().getNumberOfResultsInRows();
  }

  @Override
  public AggregatorInterface getOutputInterface(ResultAggregator instance)
      throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    AggregatorInterface inputTableFormat = instance.getInputTableFormat();
    Set<Result.ResultType> outputResultTypes = new HashSet<>();
    // RANK is carried into the output types when the input format lists it; DISTANCE is added when
    // the set returned by the second call is not empty.
    if (inputTableFormat.getSupportedResultTypes().remove(Result.ResultType.RANK)) {
      outputResultTypes.add(Result.ResultType.RANK);
    }
    if (!inputTableFormat.getSupportedResultTypes().isEmpty()) {
      outputResultTypes.add(Result.ResultType.DISTANCE);
    }

    return new AggregatorInterface(inputTableFormat.isTeamInput(), inputTableFormat.getAttempts(), ResultUnit.POINTS,
        outputResultTypes);
  }

}
