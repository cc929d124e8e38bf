package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;

/**
 * Abstracter Athlet, entweder <TeamMember> oder <IndividualAthlete>
 * 
 *
 */
public interface AbstractAthlete extends AbstractAthleteAssignment {

	/**
	 * Gibt die ID des Athlet zurück
	 * 
	 * @return Die ID
	 */
	public abstract ID getId();

	/**
	 * Gibt die <Squad> zurück, zu der der Athlet assoziiert ist
	 * 
	 * @return Die <Squad>
	 */
	public abstract Squad getSquad();

	/**
	 * @return Das <Team>, zu dem der Athlet assoziiert ist
	 */
	public abstract Team getTeam();

	/**
	 * Display name of the athlete; this interface sets no rule on its format or on null.
	 */
	public abstract String getName();

}
