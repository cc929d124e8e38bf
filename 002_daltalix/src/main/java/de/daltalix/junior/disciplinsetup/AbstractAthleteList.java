/*
 * Collects a disciplin's participants, either teams or single athletes, and hands out sorted
 * copies. For team-distributed assignment the athlete copy is rebuilt squad by squad, inserting
 * each same-team run athlete by athlete at the position with the highest packed long score, which
 * keeps team members apart.
 */
package de.daltalix.junior.disciplinsetup;

import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.disciplinsetup.comparators.ListCardinalityComp;
import de.daltalix.junior.disciplinsetup.comparators.TeamGroupedAthleteComp;
import de.daltalix.junior.disciplinsetup.comparators.TeamGroupedTeamComp;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AbstractAthleteList {

	
	/**
	 * Fixed at construction; only the matching list exists, the other stays null.
	 */
	private boolean teamDisc;
	private List<Athlete> athletes;
	private List<Team> teams;
	
	public AbstractAthleteList(boolean isForTeamDisc) {
		this.teamDisc = isForTeamDisc;
		if (isForTeamDisc)
			teams = new ArrayList<>();
		else
			athletes = new ArrayList<>();
	}

	public boolean isTeamDisc() {
		return teamDisc;
	}

	/**
	 * Works on a new list, leaving the stored one untouched; the three listed types fall through
	 * to one sort, others keep insertion order.
	 */
	public List<Team> getTeams(SquadAssignmentType preSort) throws ApjRuntimeException {
		if (!isTeamDisc())
			throw new ApjRuntimeException(new IllegalAccessException("getTeams() only available for team disciplin list."));
		List<Team> result = new ArrayList<>();
		result.addAll(this.teams);
		switch (preSort) {
		case ALL_SQUADS_IN_ONE_HEAT:
		case TEAM_DISTRIBUTED:
		case TEAM_GROUPED:
			Comparator<Team> comperator = new TeamGroupedTeamComp();
			Collections.sort(result, comperator);
		default:
			break;
		}
		return result;
	}
	
	public List<Athlete> getAthletes(SquadAssignmentType preSort) throws ApjRuntimeException {
		if (isTeamDisc())
			throw new ApjRuntimeException(new IllegalAccessException("getAthletes() only available for athlete disciplin list."));
		List<Athlete> result = new ArrayList<>();
		result.addAll(this.athletes);
		switch (preSort) {
		case ALL_SQUADS_IN_ONE_HEAT:
		case TEAM_DISTRIBUTED:
		case TEAM_GROUPED:
			Comparator<Athlete> comperator = new TeamGroupedAthleteComp();
			Collections.sort(result, comperator);
		default:
			break;
		}
		// Spreading reads runs of consecutive equal squads, so it runs on the already sorted copy.
		if (SquadAssignmentType.TEAM_DISTRIBUTED.equals(preSort))
			result = distributeSquads$(result);
		return result;
	}

	/**
	 * Splits the list into runs of consecutive equal squads (two nulls count as equal) and spreads
	 * each run separately, keeping run order; an empty run yields nothing.
	 */
	private List<Athlete> distributeSquads$(List<Athlete> athleteList) {
		List<Athlete> result = new ArrayList<>();
		Squad curSquad = null;
		List<Athlete> curList = new ArrayList<>();
		for (Athlete ath : athleteList) {
			if (areEqual(curSquad, ath.getSquad()))
				curList.add(ath);
			else {
				result.addAll(distributeTeamList$(curList));
				curSquad = ath.getSquad();
				curList = new ArrayList<>();
				curList.add(ath);
			}
		}
		result.addAll(distributeTeamList$(curList));
		return result;
	}

	private List<Athlete> distributeTeamList$(List<Athlete> athleteList) {
		List<Athlete> result = new ArrayList<>();
		if (athleteList.isEmpty())
			return result;
		Team curTeam = null;
		// One inner list per run of consecutive same-team athletes; a team interrupted by another
		// team forms two lists.
		List<List<Athlete>> teamLists = new ArrayList<List<Athlete>>();
		List<Athlete> curList = new ArrayList<>();
		for (Athlete ath : athleteList) {
			if (areEqual(curTeam, ath.getTeam()))
				curList.add(ath);
			else {
				if (!curList.isEmpty())
					teamLists.add(curList);
				curTeam = ath.getTeam();
				curList = new ArrayList<>();
				curList.add(ath);
			}
		}
		if (!curList.isEmpty())
			teamLists.add(curList);

		// Lists are sorted in reverse of ListCardinalityComp, then each athlete is placed one by
		// one into the growing result.
		Comparator<List<?>> comp = Collections.reverseOrder(new ListCardinalityComp());
		Collections.sort(teamLists, comp);

		for (List<Athlete> athList : teamLists) {
			for (Athlete ath : athList) {
				insertAthleteToListDistributed(result, ath);
			}
		}
		return result;
	}

	/**
	 * Rates every position from 0 to size inclusive; with >= a tie goes to the later position.
	 */
	private static void insertAthleteToListDistributed(List<Athlete> result, Athlete ath) {
		Long maxRating = Long.MIN_VALUE;
		Integer insertIndex = 0;
		for (int i = 0; i <= result.size(); i++) {
			Long rating = rateIndex(i, result, ath);
			if (rating >= maxRating) {
				maxRating = rating;
				insertIndex = i;
			}
		}
		if (insertIndex < result.size())
			result.add(insertIndex, ath);
		else
			result.add(ath);
	}

	/**
	 * Each part sits in its own bit range, so a higher one outweighs all lower ones. Example: [A1,
	 * B1], inserting A2 of team A: index 0 gives distance 0 and end value -65536; index 1 gives
	 * distance 0 plus middle 1, so 65536; index 2 gives distance 1 and end, so 2^40-65536, the
	 * highest, and A2 is appended.
	 */
	private static Long rateIndex(int insertIndex, List<Athlete> curAthletes, Athlete ath) {
		Long result = 0l;
		/*
		 * priority 1: a position is better if it keeps the biggest area
		 * additionally to the dest team possible. So the distance to the next
		 * team member is the first and most important value.
		 * 
		 * priority 5: if two indexes are even, at one position we can split
		 * between two teams. A bib on this index will bust priority 1 a little
		 * bit by setting a more preferable position to the new bib. A second
		 * bib will then be priority 2 of importance.
		 * 
		 * priority 6: a second used by position will heart priority 1 of the
		 * actual bib by reducing the keep area. Due to this, the distance to the
		 * middle is the last priority.
		 */
		// priority 1: bits 40-55
		Integer distToNextOfSameTeam = getDistToTeamMember(insertIndex, curAthletes, ath.getTeam());
		if (distToNextOfSameTeam > 65535)
			distToNextOfSameTeam = 65535;
		result = result + distToNextOfSameTeam * (1L << 40);

		// priority 5: bit 56
		if (insertIndex >= 1 && insertIndex < curAthletes.size()) {
			Athlete leftN = curAthletes.get(insertIndex - 1);
			Athlete rightN = curAthletes.get(insertIndex);
			// Bit 56 marks a slot between two same-team neighbours of another team, so the
			// newcomer splits them.
			if (!areEqual(ath.getTeam(), leftN.getTeam()) && areEqual(leftN.getTeam(), rightN.getTeam()))
				result = result | (1L << 56);
		}

		// priority 6: bits 16-23
		Integer distToMiddle = (int) Math.abs(Math.floor(curAthletes.size() / 2) + 1 - insertIndex);
		// distToMiddle grows with distance from size/2+1, where size/2 is already integer
		// division; it is capped at 255 and both ends get -1.
		if (distToMiddle > 255)
			distToMiddle = 255;
		// negative value for the first and last position
		if (insertIndex == 0 || insertIndex == curAthletes.size())
			distToMiddle = -1;
		result = result + distToMiddle * (1L << 16);

		return result;
	}

	/**
	 * Checks outward: at step d, index insertIndex+d and then insertIndex-d-1, returning d on the
	 * first match. The loop stops only when both sides are out of range in the same step,
	 * returning Integer.MAX_VALUE, as does a null team.
	 */
	private static Integer getDistToTeamMember(int insertIndex, List<Athlete> curAthletes, Team team) {
		if (team == null)
			return Integer.MAX_VALUE;
		Integer dist = -1;
		boolean run = true;
		while (run) {
			dist++;
			try {
				// right of the insert position
				if (team.equals(curAthletes.get(insertIndex + dist).getTeam()))
					return dist;
			} catch (IndexOutOfBoundsException e) {
				run = false;
			}
			try {
				// left of the insert position
				if (team.equals(curAthletes.get(insertIndex - dist - 1).getTeam()))
					return dist;
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
			run = true;
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * Two nulls are equal; null never equals a non-null.
	 */
	private static boolean areEqual(Object s1, Object s2) {
		if (s1 == null)
			if (s2 == null)
				return true;
			else
				return false;
		else
			return s1.equals(s2);
	}

	/**
	 * Null is ignored. A team list takes only teams; an athlete list takes athletes and expands a
	 * team into its athletes loaded from persistence; other types throw.
	 */
	public void addAthlete(AbstractAthlete athlete) throws PersistenceException, ApjRuntimeException {
		if (athlete == null)
			return;

		if (isTeamDisc()) {
			if (athlete instanceof Team)
				teams.add((Team)athlete);
			else
				throw new ApjRuntimeException(new IllegalAccessException("Can only assign a team to team disciplin list."));
		} else
			if (athlete instanceof Team) {
				Team team = (Team)athlete;
				for (Athlete ath:PersistenceProviderImpl.getInstance().getAthletesOfTeam(team))
					athletes.add(ath);
			} else if (athlete instanceof Athlete)
				athletes.add((Athlete)athlete);
			else
				throw new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1, athlete==null?"null":athlete.getClass().getCanonicalName());
	}
}
