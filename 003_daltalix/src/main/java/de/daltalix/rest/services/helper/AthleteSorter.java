/*
 * Comparator that orders athletes by surname, then by given name, and finally by athlete ID. Both
 * name comparisons ignore case and put null names first.
 */
package de.daltalix.rest.services.helper;

import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteType;

import java.util.Comparator;

/**
 * Sortiert Teilnehmer nach Nachname, Vorname und ID
 */
public class AthleteSorter implements Comparator<AthleteType> {

	private static final Comparator<String> NAME_ORDER = Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER);

	@Override
	public int compare(AthleteType ath1, AthleteType ath2) {
		// A missing name object is swapped for a fresh one, so the comparisons below never
		// dereference a null name.
		AthleteNameType name1 = ath1.getName() == null ? new AthleteNameType() : ath1.getName();
		AthleteNameType name2 = ath2.getName() == null ? new AthleteNameType() : ath2.getName();
		int comp = NAME_ORDER.compare(name1.getSurName(), name2.getSurName());
		if (comp == 0) {
			comp = NAME_ORDER.compare(name1.getGivenName(), name2.getGivenName());
		}
		// Surnames "abc" and "ABC" with equal given names tie, so the lower athlete ID sorts
		// first.
		return comp != 0 ? comp : Integer.compare(ath1.getAthleteID(), ath2.getAthleteID());
	}
}
