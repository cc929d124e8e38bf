/*
 * Orders billing teams first by the name of their team's age class, then by team name, so teams of
 * one age class sort together and alphabetically.
 */
package de.daltalix.junior.tools;

import de.daltalix.daltalix.junior.BillingTeam;

import java.util.Comparator;

public class ClubBillingComparator implements Comparator<BillingTeam> {
	
	@Override
	public int compare(BillingTeam o1, BillingTeam o2) {
		int comp;
		comp = o1.getTeam().getAgeClass().getName().compareTo(o2.getTeam().getAgeClass().getName());
		if(comp != 0) {
			return comp;
		}
		//Compare team names of billing objects
		return o1.getTeam().getName().compareTo(o2.getTeam().getName());
	}
	
}
