/*
 * Orders database objects by the id of each one's competition, reusing the shared id comparator,
 * so objects from higher competition ids come first.
 */
package de.daltalix.junior.cup.tools;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.Comparator;

public class SortByCompetitionIdComperator implements Comparator<ApjDataBaseObject> {

	private static SortByCompetitionIdComperator instance = new SortByCompetitionIdComperator();

	public static SortByCompetitionIdComperator getInstance() {
		return instance;
	}

	@Override
	public int compare(ApjDataBaseObject o1, ApjDataBaseObject o2) {
		try {
			return SortByIdComperator.getInstance().compare(o1.getCompetition(), o2.getCompetition());
		} catch (PersistenceException e) {
			// A Comparator cannot throw checked exceptions, so a failed competition lookup is
			// rethrown unchecked and aborts the whole sort.
			throw new RuntimeException("Internal error getting competition for comparing ids", e);
		}
	}

}
