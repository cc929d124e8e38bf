/*
 * Orders teams by age class name, then by team name; teams without an age class sort before teams
 * that have one.
 */
package de.daltalix.junior.tools;

import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Team;

import java.util.Comparator;

public class TeamComparator implements Comparator<Team> {

	@Override
	public int compare(Team t1, Team t2) {
		int ageComp = 0;
		AgeClass ageClass1 = t1.getAgeClass();
		AgeClass ageClass2 = t2.getAgeClass();
		// When both age classes are missing they count as equal, so the team names decide.
		if(ageClass1 == null) { 
			if(ageClass2 == null) { 
				ageComp = 0;
			} else {
				return -1;
			}
		} else if (ageClass2 == null) {
			return 1;
		} else {
			ageComp = ageClass1.getName().compareTo(ageClass2.getName());
		}
		if(ageComp == 0) {
			return t1.getName().compareTo(t2.getName());
		} else {
			return ageComp;
		}
		
	}
	
}
