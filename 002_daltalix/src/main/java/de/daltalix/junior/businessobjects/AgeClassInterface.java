/*
 * Describes an age class with an ID and a name; renaming and converting to its SOAP type may throw
 * PersistenceException.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.junior.persistence.core.PersistenceException;

public interface AgeClassInterface extends IDObject {

	public String getName();
	
	public void setName(String name) throws PersistenceException; 

	public AgeClassType getSoapType() throws PersistenceException;
	
	
}
