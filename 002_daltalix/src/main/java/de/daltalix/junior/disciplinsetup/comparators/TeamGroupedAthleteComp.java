package de.daltalix.junior.disciplinsetup.comparators;

import de.daltalix.junior.persistence.Athlete;

import java.util.Comparator;

public class TeamGroupedAthleteComp implements Comparator<Athlete> {

	@Override
	public int compare(Athlete o1, Athlete o2) {
		// Athletes are grouped by their team order; ties, including two athletes without a team,
		// fall back to the athlete's own compareTo.
		int compTeam = TeamGroupedTeamComp.comp(o1.getTeam(), o2.getTeam());
		if (compTeam == 0) {
			// we only check id equality (this should not occur in real
			// world)
			return o1.compareTo(o2);
		} else {
			// compare teams
			return compTeam;
		}
	}

}
