package de.daltalix.rest.services;

/**
 * Disziplinen: Aufbau der Teilnehmerlisten
 */
public class Disciplines {

	public enum PartStructureType {
		HEAT, LANE
	}
}
