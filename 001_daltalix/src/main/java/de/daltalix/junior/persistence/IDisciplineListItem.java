package de.daltalix.junior.persistence;

import de.daltalix.junior.businessobjects.AbstractAthlete;

import java.util.List;

/** A single member in a {@link DisciplinList}.
 * This interface provides access to the athlete or team tied to the member, its assigned
 * individual starters and its starter index.
 */
public interface IDisciplineListItem extends IDisciplinList {
	
	/**
	 * @return the athlete / the team of this list item.
	 */
	public AbstractAthlete getAbstractAthlete();

	/**
	 * Get the list of individual starters of the team in this discipline.
	 * A null value means that no athlete is assigned to the heat and lane given by the list index.
	 * @return List of {@link Athlete} that are members of this discipline. Since this is
	 * optional, the list might be empty.
	 */
	public List<Athlete> getMembers();

	/**
	 * Starter indices can be used to split groups logically.
	 *
	 * @return the starter index or null if it is not defined for this discipline
	 */
	public Integer getStarterIndex();
	
}
