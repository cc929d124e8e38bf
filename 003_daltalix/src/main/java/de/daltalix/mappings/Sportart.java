/*
 * Maps three sport codes to German names; null stays null and any other code is returned
 * unchanged.
 */
package de.daltalix.mappings;

public class Sportart {
	public static String map(String sportartId) {
		if (sportartId == null) {
			return null;
		}
		switch (sportartId) {
		case "LEA":
			return "Leichtathletik";
		case "SWI":
			return "Schwimmen";
		case "GET":
			return "Gerätturnen";
		default:
			return sportartId;
		}
	}
}
