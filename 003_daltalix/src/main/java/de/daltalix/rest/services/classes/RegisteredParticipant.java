/*
 * Holds an athlete together with that athlete's discipline registrations. Ordering is delegated to
 * one shared AthleteSorter applied to the two athletes, so sorting a list of these sorts it by
 * athlete.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.rest.services.helper.AthleteSorter;

import java.util.List;

public class RegisteredParticipant implements Comparable<RegisteredParticipant> {
	
	private static final AthleteSorter sorter = new AthleteSorter();

	private AthleteType athlete;
	private List<DisciplineRegistration> registrations;

	public AthleteType getAthlete() {
		return athlete;
	}

	public void setAthlete(AthleteType athlete) {
		this.athlete = athlete;
	}

	public List<DisciplineRegistration> getRegistrations() {
		return registrations;
	}

	public void setRegistrations(List<DisciplineRegistration> registration) {
		this.registrations = registration;
	}

	@Override
	public int compareTo(RegisteredParticipant oth) {
		// Both athletes are passed unchanged, so how a missing athlete compares is left to
		// AthleteSorter.
		return sorter.compare(this.getAthlete(), oth.getAthlete());
	}
	
}
