/*
 * Runs the command-line tools' main methods and checks what they print against KnownExceptions.
 * The capture helper, which CreateParticipantsJsonTest also uses, collects standard output and
 * standard error as UTF-8 text.
 */
package de.daltalix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import de.daltalix.exceptions.GetKnownExceptionID;
import de.daltalix.exceptions.KnownExceptions;

public class CommandLineToolsTest {

	public interface Main {
		void run() throws Exception;
	}

	/**
	 * Redirects System.out and System.err into buffers while main runs, then returns {stdout,
	 * stderr}. The finally block restores both streams even when run throws, so the exception
	 * still reaches the test.
	 */
	public static String[] capture(Main main) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true, "UTF-8"));
		System.setErr(new PrintStream(e, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String[] { o.toString(StandardCharsets.UTF_8.name()), e.toString(StandardCharsets.UTF_8.name()) };
	}

	@Test
	public void knownExceptionToolPrintsEveryConstantAsSource() throws Exception {
		String[] printed = capture(() -> KnownExceptionTool.main(new String[0]));
		// \R splits on any line break, so the count does not depend on the platform's newline.
		String[] lines = printed[0].split("\\R");
		// The tool prints exactly one line per constant, in declaration order.
		assertEquals(KnownExceptions.values().length, lines.length);
		assertEquals("UNKNOWN(),", lines[0]);
		assertTrue(printed[0].contains("\nTEAM_NOT_IN_HEAT_P1(\"Team '%s' is not assigned for this discipline\", "
				+ "\"Mannschaft '%s' ist nicht für diese Disziplin gemeldet\", \"Mannschaft '%s' ist nicht für diese Disziplin gemeldet\"),"));
		// An empty stderr means no constant caused a warning or error output.
		assertEquals("", printed[1]);
	}

	@Test
	public void getKnownExceptionIdPrintsTheOrdinal() throws Exception {
		String[] printed = capture(() -> GetKnownExceptionID.main(new String[0]));
		// trim drops the trailing line break from the single printed line.
		assertEquals("ID: " + KnownExceptions.ATHLETE_HAS_ALREADY_BIB.getId(), printed[0].trim());
	}

	@Test
	public void stringFormatTesterFormatsRegistrationResults() throws Exception {
		String[] lines = capture(() -> StringFormatTester.main(new String[0]))[0].split("\\R");
		// The checks depend on fixed line positions in the tool's output: lines[3] is the
		// formatted time and lines[5] is the count.
		assertEquals("0157.58", lines[3]);
		assertEquals("23", lines[5]);
	}
}
