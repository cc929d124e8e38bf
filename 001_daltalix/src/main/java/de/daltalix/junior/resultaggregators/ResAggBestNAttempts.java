/*
 * Reduces each input row to its best n results, using one filler result for any row that has fewer
 * than n. getResult reads n from the single parameter and builds the filler once with
 * getMaxResultForEmptySpaces. It then passes each row to the inherited getBestNResults and copies
 * the athlete, team and sub-team links onto the new row. Because the filler is computed before the
 * loop, every row in the table is padded with the same value.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Determines the best n results of every result row.
 * <p>
 * Missing results are filled with a result that ranks behind every time or rank result of the input table.
 */
public class ResAggBestNAttempts extends AbstractResAggBestLtNAttempts {

  public ResAggBestNAttempts(ID id) {
    super(id, "Besten %1 Ergebnisse");
  }

  @Override
  public ResultTable getResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    double[] params = getParamsChecked(instance, 1);
    ResultTable inputTable = instance.getInputTable();
    // The parameter is truncated toward zero, so 2.9 gives n = 2 and -0.7 gives 0, which passes
    // the check below; only parameters at or below -1 reach the exception.
    int n = Double.valueOf(params[0]).intValue();
    if (n < 0) {
      throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_RANGE_NEGATIVE_P2, String.valueOf(params[0]),
          getIdentifier());
    }

    List<ResultTableRow> resultRows = new ArrayList<>();

    Result emptyResult = getMaxResultForEmptySpaces(inputTable);

    for (ResultTableRow inputRow : inputTable.getResultRows()) {
      List<Result> results = getBestNResults(inputRow, n, emptyResult, true);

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

  /**
   * Finds the highest time or rank result in the whole table and returns a result just above it, or an empty result if
   * there is none.
   */
  public Result getMaxResultForEmptySpaces(ResultTable inputTable) {
    List<Result> sortResultList = new ArrayList<>();
    for (ResultTableRow inputRow : inputTable.getResultRows()) {
      sortResultList.addAll(inputRow.getResults());
    }
    // The results are sorted in the natural order of Result and then scanned from the end, so the
    // filler comes from the last TIME or RANK result in that order and other types are skipped.
    // For example, times 12.30 and 13.10 give a TIME filler of 13.11, and ranks up to 5 give a
    // RANK filler of 6.
    Collections.sort(sortResultList);
    for (int i = sortResultList.size() - 1; i >= 0; i--) {
      Result.ResultType resultType = sortResultList.get(i).getResultType();
      if (Result.ResultType.TIME.equals(resultType)) {
        return new Result(null, Result.ResultType.TIME, sortResultList.get(i).getResultValue() + 0.01);
      } else if (Result.ResultType.RANK.equals(resultType)) {
        return new Result(null, Result.ResultType.RANK, sortResultList.get(i).getResultValue() + 1);
      }
    }
    // Reached when the table has no rows, or none of its results is a TIME or RANK result.
    return new Result(null, Result.ResultType.EMPTY);

  }
}
