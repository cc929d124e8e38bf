/*
 * Holds an athlete or team together with an attempt number, with no setters, and defines equality
 * and hashing over both fields.
 */
package de.daltalix.junior.dataretrieval;

import de.daltalix.junior.businessobjects.AbstractAthlete;

public class AbstractAthleteAttempt {

	private AbstractAthlete abstractAthlete;
	private int attempt;

	public AbstractAthleteAttempt(AbstractAthlete aat, int attempt) {
		this.abstractAthlete = aat;
		this.attempt = attempt;
	}

	public AbstractAthlete getAbsttractAthlete() {
		return abstractAthlete;
	}

	public int getAttempt() {
		return attempt;
	}

	@Override
	public int hashCode() {
		// XOR of both parts; equal pairs give equal hashes, as equals compares the same two
		// fields.
		return abstractAthlete.hashCode() ^ attempt;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AbstractAthleteAttempt && abstractAthlete.equals(((AbstractAthleteAttempt) obj).getAbsttractAthlete()) && attempt == ((AbstractAthleteAttempt) obj).getAttempt())
			return true;
		return false;
	}
}
