/*
 * Contract for objects that hand out an incremented version number per tag.
 */
package de.daltalix.junior.persistence.core;

public interface VersionControlledObject {
	
	public int getIncrementedVersionInTransaction(String tag) throws PersistenceException, TagNotFoundException;

}
