package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.Set;

/**
 * Oberinterface für jegliche Objekte, die Altersklassen umfassen (Wettkampf,
 * ...)
 *
 */
public interface AgeClassSetable extends IDObject {

	/**
	 * Reading the age classes may hit persistence and throw PersistenceException.
	 */
	public Set<AgeClassInterface> getAgeClasses() throws PersistenceException;

}
