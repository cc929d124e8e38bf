/*
 * Contract for a database object placed in a heat: it names its discipline, heat number and
 * position, lets both be changed, and reports a version.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

public interface IDisciplinList extends ApjDataBaseObject
{
	public Disciplin getDisciplin();

	public int getHeatNo();

	public int getPosInHeat();

	public void setHeatNo(int l_heatNo) throws PersistenceException;

	public void setPosInHeat(int l_posInHeat) throws PersistenceException;
	
	/**
	 * @return the version of the list
	 */
	int getVersion();
}
