package de.daltalix.junior.disciplinsetup.comparators;

import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;

import java.util.Comparator;

public class TeamGroupedTeamComp implements Comparator<Team> {

	@Override
	public int compare(Team o1, Team o2) {
		return comp(o1, o2);
	}

	public static int comp(Team o1, Team o2) {
		int compareOrder = TeamGroupedTeamComp.compareSquadOfTeams(o1,
				o2);
		if (compareOrder == 0) {
			// Reaching here with a null o1 means o2 is null too, because compareSquadOfTeams
			// returns 0 for a null team only when both are null.
			if (o1 == null) {
				return 0;
			}
			// A null squad on o1 means o2 has none either, since the squads compared equal, so the
			// squad order index is skipped.
			int compareIndex = (o1.getSquad() == null ? 0 : o1.getSquadOrderIndex().compareTo(o2.getSquadOrderIndex()));
			if (compareIndex == 0) {
				// we only check name equality (this should not occur in real
				// world)
				return o1.getName().compareTo(o2.getName());
			} else {
				// compare teams
				return compareIndex;
			}
		} else {
			return compareOrder;
		}
	}

	/**
	 * checks if team squads are in same global ranking. Uses
	 * {@link TeamGroupedTeamComp#compareSquads(Squad, Squad)}
	 * 
	 * @param o1
	 *            first team
	 * @param o2
	 *            second team
	 * @return -1, 0, 1 if team 1 has lager, equal, smaller squad
	 */
	public static int compareSquadOfTeams(Team o1, Team o2) {
		// A null team sorts after every non-null team.
		if (o1 == null) {
			if (o2 != null) {
				return 1;
			} else {
				return 0;
			}
		} else if (o2 == null) {
			return -1;
		}
		return compareSquads(o1.getSquad(), o2.getSquad());
	}

	/**
	 * compares globally two squads. Null values allowed.
	 * 
	 * @param o1
	 *            squad 1
	 * @param o2
	 *            squad 2
	 * @return -1, 0, 1 if squad 1 has larger, equal, smaller global rank
	 */
	public static int compareSquads(Squad o1, Squad o2) {
		// A null squad sorts before every non-null squad, the opposite of the null-team rule in
		// compareSquadOfTeams.
		if (o1 == null) {
			if (o2 != null) {
				return -1;
			} else {
				return 0;
			}
		} else if (o2 == null) {
			return 1;
		}
		return o1.compareTo(o2);
	}

}
