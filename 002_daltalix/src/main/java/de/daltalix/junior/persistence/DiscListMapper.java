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

	public Integer getStarterIndex();
}
