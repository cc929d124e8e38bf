/*
 * Hands on the input table obtained with the flag set to true, without rebuilding any row or
 * changing any result. The output interface mirrors the input format field by field. Downstream
 * aggregators therefore see the same team flag, attempt count, unit and result types that this
 * aggregator receives. The aggregator takes no parameters.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.exceptions.InvalidInputTableException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

/**
 * Determines only the completed disciplines in the input so that aggregators or other operation can operate on only the
 * completed disciplines.
 *
 */
public class ResAggCompletedOnly extends AbstractResultAggregator {

  public ResAggCompletedOnly(ID id) {
    super(id, "Nur vollständig erfasste Disziplinen", new String[] {}, new AggregatorInterface(true, AbstractResultAggregator.ALLATTEMPTS, null),
        new AggregatorInterface(false, AbstractResultAggregator.ALLATTEMPTS, null));
  }

  @Override
  public ResultTable getResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    // No rows are copied or rebuilt here; the table the instance returns is passed on as it is.
    ResultTable inputTable = instance.getInputTable(true);

    return inputTable;
  }

  @Override
  public boolean isTeamResult(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    // Reads the team flag from the same flagged input that getResult returns, so the flag
    // describes the table actually handed on.
    return instance.getInputTable(true).isTeamResult();
  }

  @Override
  public int getMaxAttempts(ResultAggregator instance)
      throws InvalidParamsException, InvalidInputTableException, ApjRuntimeException, PersistenceException {
    return instance.getInputTable().getNumberOfResultsInRows();
  }

  @Override
  public AggregatorInterface getOutputInterface(ResultAggregator instance) throws InvalidParamsException, ApjRuntimeException, PersistenceException {
    AggregatorInterface inputTableFormat = instance.getInputTableFormat();
    int noOfAttempts = inputTableFormat.getAttempts();
    // The supported result types are passed on as the input format returns them, so the output
    // accepts exactly what the input declared.
    return new AggregatorInterface(inputTableFormat.isTeamInput(), noOfAttempts, inputTableFormat.getResultUnit(),
        inputTableFormat.getSupportedResultTypes());
  }

}
