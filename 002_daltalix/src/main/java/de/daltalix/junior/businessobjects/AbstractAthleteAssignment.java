package de.daltalix.junior.businessobjects;

/**
 * Der Athlet
 *
 */
public interface AbstractAthleteAssignment {

	

}
