package de.daltalix.junior.persistence;

import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;

/**
 * Links an entry of a discipline list ({@link DisciplinList}) to the athlete
 * or team starting there.
 */
public interface DiscListMapper extends ApjDataBaseObject {

	public DisciplinList getDisciplineList();

	public AbstractAthlete getAbstractAthlete();

	/**
	 * @return the index of the sub team start, <code>null</code> if the start
	 *         is not split into sub teams
	 */
	public Integer getStarterIndex();
}
