/*
 * Describes a team with an ID and a name; renaming may throw PersistenceException.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.core.PersistenceException;

public interface TeamInterface extends IDObject {

	public String getName();
	
	public void setName(String name) throws PersistenceException;

	
	
}
