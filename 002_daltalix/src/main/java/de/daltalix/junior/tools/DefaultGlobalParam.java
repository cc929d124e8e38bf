/*
 * An in-memory global parameter made of a key and a numeric value. It converts to a read-only SOAP
 * type, and its equality, hash and order depend only on the key.
 */
package de.daltalix.junior.tools;

import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.junior.businessobjects.IGlobalParameter;
import de.daltalix.junior.persistence.core.PersistenceException;

public class DefaultGlobalParam implements IGlobalParameter {

	private double value;

	private String key;

	public DefaultGlobalParam(double value, String key) {
		this.value = value;
		this.key = key;
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public GlobalParametersType getSoapType() throws PersistenceException {
		return DefaultGlobalParam.getSoap(this);
	}

	public static GlobalParametersType getSoap(IGlobalParameter globalParameter) {
		GlobalParametersType result = new GlobalParametersType();
		result.setKey(globalParameter.getKey());
		result.setValue(globalParameter.getValue());
		// Every parameter converted here, whatever its IGlobalParameter class, is reported as
		// read-only.
		result.setIsReadOnly(true);
		return result; 
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Only keys are compared, so any IGlobalParameter with the same key counts as equal,
		// whatever its value or class.
		if(obj instanceof IGlobalParameter) {
			return this.getKey().equals(((IGlobalParameter) obj).getKey());
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return getKey().hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(IGlobalParameter o) {
		// This object sorts before any parameter that is not a DefaultGlobalParam; two
		// DefaultGlobalParam instances order by key.
		if(!(o instanceof DefaultGlobalParam)) {
			return -1;
		} else {
			return getKey().compareTo(o.getKey());
		}
	}


}
