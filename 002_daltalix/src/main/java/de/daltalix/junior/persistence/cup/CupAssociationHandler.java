/*
 * Defines the operations a cup-level entry offers for gathering competition items of type T within
 * a Cup. An entry is set up with initFromBaseObject. It then receives items through assignIfFits,
 * which returns a distance, or through addCompItem. It learns of changed items through
 * modifiedItem and gives items up through removeIfContains or removeCompItem.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.cup.tools.Similarity;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.Collection;

public interface CupAssociationHandler<T> extends ApjDataBaseObject  {

	/**
	 * Returns a distance to the item; in CupAgeClass, 0 means the item was assigned, and any other
	 * value means it was not.
	 */
	public double assignIfFits(T item, boolean transitiveReassignment)
			throws ApjRuntimeException, PersistenceException;

	public void modifiedItem(T item, boolean transitiveReassignment)
			throws ApjRuntimeException, PersistenceException;

	public void addCompItem(T item, Similarity similarity,
			boolean transitiveReassignment) throws PersistenceException,
			ApjRuntimeException, CompetitionAlreadyReferencedException;

	public void initFromBaseObject(Cup cup, T item)
			throws PersistenceException;

	public boolean removeIfContains(T item) throws PersistenceException;

	public void removeCompItem(T item) throws PersistenceException;

	public Collection<T> getCompetitionItems() throws PersistenceException;

	public void setAssignmentCompleted(boolean assigmentCompleted);

	public int getNoOfItems();

	public Cup getCup() throws PersistenceException;

	public void addCustomInfo(CustomCupColumn column, String value)
			throws PersistenceException, ApjRuntimeException;

}
