/*
 * Cup-specific default global parameter: it appends the cup name to the key and adds the cup to
 * the SOAP form built by the parent class.
 */
package de.daltalix.junior.tools;

import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.cup.Cup;

/**
 * Default global parameters for cups
 */
public class DefaultCupParam extends DefaultGlobalParam {

	private Cup cup;

	/**
	 * Constructor
	 * @param value
	 * @param key
	 * @param cup
	 */
	public DefaultCupParam(double value, String key, Cup cup) {
		// The stored key becomes the given key plus the cup name in brackets, e.g. key "X" and cup
		// "Spring" give "X (Spring)", so key lookups must use the full form.
		super(value, key + " (" + cup.getName() + ")");
		this.cup = cup;
	}

	/* (non-Javadoc)
	 * @see de.daltalix.junior.tools.DefaultGlobalParam#getSoapType()
	 */
	@Override
	public GlobalParametersType getSoapType() throws PersistenceException {
		GlobalParametersType soapType = super.getSoapType();
		soapType.setCup(cup.getSoapType());
		return soapType;
	}
	
	public Cup getCup() {
		return cup;
	}
}
