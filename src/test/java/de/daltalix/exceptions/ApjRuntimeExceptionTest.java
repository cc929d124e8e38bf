/*
 * Checks how ApjRuntimeException turns exceptions into fault details. A known persistence error
 * keeps its id and parameters, a wrapped fault keeps the inner detail, and any other exception
 * becomes UNKNOWN.
 */
package de.daltalix.exceptions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.daltalix.daltalix.junior.ApExceptionDetail;
import de.daltalix.junior.persistence.core.PersistenceException;

public class ApjRuntimeExceptionTest {

	private static String message(ApExceptionDetail detail, Languages language) {
		// Indexes values() by the exception id, which works only while each id equals its
		// constant's ordinal; the parameters then fill the format placeholders of the raw message.
		KnownExceptions known = KnownExceptions.values()[detail.getExceptionID()];
		return String.format(known.getRawMsg(language), detail.getExceptionParameters().toArray());
	}

	@Test
	public void knownExceptionIsMappedWithItsParameters() {
		ApExceptionDetail detail = new ApjRuntimeException(
				new PersistenceException(KnownExceptions.TEAM_FOR_BIB_NOT_FOUND_P2, "Max", 17)).getFaultInfo();
		assertEquals(KnownExceptions.TEAM_FOR_BIB_NOT_FOUND_P2.getId(), detail.getExceptionID());
		// Example: the parameters "Max" and 17 fill the two placeholders of the English text in
		// order.
		assertEquals("Team with athlete 'Max' of this bib 17 not found", message(detail, Languages.ENGLISH));
		assertEquals("Keine Mannschaft mit Teilnehmer 'Max' der Startnummer 17 gefunden", message(detail, Languages.GERMAN));
		// GERMAN_JTFO must give the same text as GERMAN for this exception.
		assertEquals(message(detail, Languages.GERMAN), message(detail, Languages.GERMAN_JTFO));
	}

	@Test
	public void faultOfAnotherFaultKeepsItsDetailAndOtherErrorsAreUnknown() {
		ApjRuntimeException inner = new ApjRuntimeException(new PersistenceException(KnownExceptions.ATHLETE_NOT_FOUND));
		assertEquals(KnownExceptions.ATHLETE_NOT_FOUND.getId(), new ApjRuntimeException(inner).getFaultInfo().getExceptionID());
		ApExceptionDetail unknown = new ApjRuntimeException(new IllegalStateException("boom")).getFaultInfo();
		assertEquals(KnownExceptions.UNKNOWN.getId(), unknown.getExceptionID());
		// The raw English message of UNKNOWN has no placeholders, so formatting with an empty
		// parameter list leaves it unchanged.
		assertEquals("UNKNOWN", message(unknown, Languages.ENGLISH));
	}
}
