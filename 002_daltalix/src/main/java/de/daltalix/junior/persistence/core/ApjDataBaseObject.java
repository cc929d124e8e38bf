package de.daltalix.junior.persistence.core;

import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;

/**
 * Root interface of every object handled by the {@link PersistenceProvider}.
 */
public interface ApjDataBaseObject extends IDObject {

	@Override
	public ID getId();

	public Competition getCompetition() throws PersistenceException;

	public String getName();
}
