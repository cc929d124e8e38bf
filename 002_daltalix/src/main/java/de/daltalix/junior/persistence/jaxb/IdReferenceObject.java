package de.daltalix.junior.persistence.jaxb;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.Map;
import java.util.Set;

/**
 * This interface can be used to mark an APJ object as referencing other objects by their IDs
 * 
 */
public interface IdReferenceObject {

	/**
	 * This method has to change the reference ID of the object when it references an ID and the IDs should be
	 * reassigned. Not only the ID has to be replaced, but also all referenced objects have to be changed.
	 * 
	 * @param idMapping
	 *            the komplete mapping of new IDs
	 * @return if the ids could be replaced
	 * @throws PersistenceException
	 */
	public boolean mapIds(Map<ID, ID> idMapping) throws PersistenceException;

	/**
	 * @return A Set of all IDs used by this object.
	 */
	public Set<ID> getReferencedIDs();

}
