/*
 * Builds a temporary directory with school, team and athlete CSV files and runs
 * CreateParticipantsJson on it. It then reads the "meldungen" file that the tool writes into the
 * same directory as a MeldungenResult. The team and athlete CSVs are separated differently: the
 * athlete file uses semicolons.
 */
package de.daltalix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.rest.portal.generated.model.Mannschaft;
import de.daltalix.rest.portal.generated.model.MeldungenResult;
import de.daltalix.rest.portal.generated.model.Teilnehmer;
import de.daltalix.rest.portal.generated.model.WettkampfMeldung;

public class CreateParticipantsJsonTest {

	@Test
	public void writesRegistrationsOfTheCsvSchoolsTeamsAndAthletes() throws Exception {
		Path root = Files.createTempDirectory("participants");
		// Teams refer to the school through schuleKuerzel, and the DSt-Schl value keeps its
		// leading zero.
		Files.write(root.resolve("Schulen.csv"), ("schuleKuerzel,DSt-Schl,schulName,ort,plz\n"
				+ "GSA,04711,Grundschule Am Bach,Ulm,89073\n").getBytes(StandardCharsets.UTF_8));
		Files.write(root.resolve("Mannschaften.csv"), ("wettkampfName,mannschaftsname,schuleKuerzel\n"
				+ "WK V -- Jungen,Bachflitzer,GSA\nWK V -- Mädchen,Bachfeen,GSA\n").getBytes(StandardCharsets.UTF_8));
		Files.write(root.resolve("Athleten.csv"), ("Vorname;Nachname;Jahrgang;Geschlecht\n"
				+ "Tom;Ast;2014;m\nJan;Berg;2015;m\nEva;Dorn;2014;w\n").getBytes(StandardCharsets.UTF_8));

		CommandLineToolsTest.capture(() -> CreateParticipantsJson.main(new String[] { root.toString() }));

		MeldungenResult result = new ObjectMapper().readValue(root.resolve("meldungen").toFile(), MeldungenResult.class);
		// Three registration items come from two team rows. The test fixes that count but not
		// which item holds which team.
		assertEquals(3, result.getItems().size());
		Set<String> teams = new HashSet<>();
		for (WettkampfMeldung meldung : result.getItems()) {
			for (Mannschaft team : meldung.getMannschaften().getItems()) {
				teams.add(team.getName());
				assertEquals("Grundschule Am Bach", team.getSchule().getName());
				// The zero-padded key must survive as text, so it cannot pass through a number.
				assertEquals("04711", team.getSchule().getDienststellenschluessel());
				for (Teilnehmer athlete : team.getTeilnehmer().getItems()) {
					// Athletes are only checked against the CSV names, not checked for which team
					// or gender they were assigned to.
					assertTrue(Set.of("Tom Ast", "Jan Berg", "Eva Dorn").contains(athlete.getVorname() + " " + athlete.getNachname()));
				}
			}
		}
		// Set equality demands that both teams, and no others, appear across all items.
		assertEquals(Set.of("Bachflitzer", "Bachfeen"), teams);
	}
}
