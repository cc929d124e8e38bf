package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.AggregatorTreeNodeType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.List;
import java.util.Set;

/**
 * A persisted object that supplies results to the aggregator tree.
 */
public interface ResultProvider extends ApjDataBaseObject {

	/**
	 * Liefert das <ResultTable>-Objekt, welches die Darstellung der Teilnehmer
	 * des Wettkampfs und deren Ergebnisse beinhaltet. Ist der Wettkampf als
	 * Teamwettkampf gekennzeichnet, so steht in jeder Zeile des <ResultTable>
	 * Objektes gleich mehrere Athleten; so ist jeder Athlet immer dem Team
	 * seiner <Squad/> zugeordnet.
	 * 
	 * @return <ResultTable>
	 * @throws ApjRuntimeException
	 * @throws PersistenceException
	 */
	public ResultTable getResult() throws PersistenceException,
			ApjRuntimeException;

	/**
	 * Hat der aktuelle Wettkampf Schnittstellen zu Ergebnissen von Teams.
	 * 
	 * @return Wahr, bei Teamwettkampf, sonst Falsch.
	 * @throws ApjRuntimeException
	 * @throws PersistenceException
	 */
	public boolean isTeamResult() throws PersistenceException,
			ApjRuntimeException;

	/**
	 * @return Anzahl der Wertungverssuche
	 * @throws ApjRuntimeException
	 * @throws PersistenceException
	 */
	public int getMaxAttempts() throws PersistenceException,
			ApjRuntimeException;

	/**
	 * Format the results leave this provider in: team flag, attempts, unit and supported result
	 * types. Can throw InvalidParamsException.
	 */
	public AggregatorInterface getOutputInterface()
			throws InvalidParamsException, ApjRuntimeException,
			PersistenceException;

	/**
	 * The aggregator tree attached to this provider, as a list of SOAP tree nodes.
	 */
	public List<AggregatorTreeNodeType> getConnectedAggregatorTree()
			throws PersistenceException, ApjRuntimeException;

	/**
	 * Aggregators bound directly to this provider; a set, so each appears once.
	 */
	public Set<ResultAggregator> getButtomLevelAggregators()
			throws PersistenceException;

}
