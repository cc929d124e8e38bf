/*
 * A global parameter pairs a string key with a double value. Parameters can be compared to each
 * other and converted to their SOAP type.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.junior.persistence.core.PersistenceException;

public interface IGlobalParameter extends Comparable<IGlobalParameter> {

	public double getValue();

	public String getKey();

	public GlobalParametersType getSoapType() throws PersistenceException;

}
