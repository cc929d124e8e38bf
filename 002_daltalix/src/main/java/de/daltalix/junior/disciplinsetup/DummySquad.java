/*
 * Squad whose assigned teams come from an in-memory list filled through addTeams rather than from
 * the superclass, and whose id is fixed.
 */
package de.daltalix.junior.disciplinsetup;

import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DummySquad extends Squad {

	/**
	 * Starts empty; getAssignedTeams returns this same list, so callers see later additions.
	 */
	List<Team> teams=new ArrayList<Team>();
	public DummySquad(Competition competition, Integer orderIndex,
			String customName, AgeClass ageClass) throws PersistenceException {
		super(competition, orderIndex, customName, ageClass);
	}

	@Override
	public List<Team> getAssignedTeams() throws PersistenceException {
		return teams;
	}
	
	@Override
	public ID getId() {
		// A new ID built from 0 is returned on every call, so all instances report the same id
		// value.
		return new ID(0L);
	}
	
	public void addTeams(Collection<Team> newTeams) {
		// Appends without checking for duplicates.
		teams.addAll(newTeams);
	}

}
