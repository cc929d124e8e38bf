/*
 * Tests participant imports against one embedded server shared by all tests. One test posts JTFO
 * JSON to a REST endpoint and checks the created teams, clubs and athletes, both override policies
 * and the error ids. The other test builds an LADV document with JAXB and imports it through the
 * SOAP competition management service. It checks the same data and the format errors. Results are
 * compared as sorted sets of "name:owner" strings read through the data retrieval service.
 */
package de.daltalix.interfaces;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.bind.JAXBContext;
import javax.xml.datatype.DatatypeFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.ladv.jaxb.AgeClassEnum;
import de.daltalix.interfaces.ladv.jaxb.AgeClassType;
import de.daltalix.interfaces.ladv.jaxb.AthleteNameType;
import de.daltalix.interfaces.ladv.jaxb.ClubType;
import de.daltalix.interfaces.ladv.jaxb.CompetitionType;
import de.daltalix.interfaces.ladv.jaxb.GenderType;
import de.daltalix.interfaces.ladv.jaxb.ImportAgeClassType;
import de.daltalix.interfaces.ladv.jaxb.ImportAthleteType;
import de.daltalix.interfaces.ladv.jaxb.ImportClubType;
import de.daltalix.interfaces.ladv.jaxb.ImportCompetitionType;
import de.daltalix.interfaces.ladv.jaxb.ImportParticipants;
import de.daltalix.interfaces.ladv.jaxb.ImportTeamType;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.ws.client.WSClients;

/**
 * JTFO import over REST, LADV import over SOAP, with their format errors and override policies.
 */
public class ParticipantImportTest {

	/**
	 * Set once in setUp and shared by every test; each test creates its own competition, so their
	 * data do not mix.
	 */
	private static String url;
	private static CompetitionManagementPortType cm;
	private static DataRetrievalPortType dr;

	@BeforeClass
	public static void setUp() throws Exception {
		url = EmbeddedServer.start();
		cm = WSClients.getCompetitionManagementService();
		dr = WSClients.getDataRetrievalService();
	}

	@Test
	public void jtfoImportCreatesTeamsClubsAndAthletesAndHonoursTheOverridePolicy() throws Exception {
		// nanoTime serves as an external competition id that differs per run; team ids are derived
		// from it by adding small offsets.
		long wkId = System.nanoTime();
		int compId = competition("JTFO " + wkId);
		AgeClassInfoType ageClass = new AgeClassInfoType();
		ageClass.setName("WK V Mixed");
		// This external id links the age class to the wettkampfId in the JTFO payload.
		ageClass.setExternalCompetitionSystemId(String.valueOf(wkId));
		cm.createAgeClass(ageClass, compId);

		// Two teams of one school are imported into an empty competition; 204 means success with
		// no body.
		assertEquals(204, post(compId, "", meldungen(wkId, team(wkId + 1, "Bachflitzer", "Tom", "Ast") + "," + team(wkId + 2, "Bachfeen", "Eva", "Dorn"))).statusCode());
		// Both teams get their school as billing club.
		assertEquals(Set.of("Bachflitzer:Grundschule Am Bach", "Bachfeen:Grundschule Am Bach"), teams(compId));
		assertEquals(Set.of("Tom Ast:Bachflitzer", "Eva Dorn:Bachfeen"), athletes(compId));

		String second = meldungen(wkId, team(wkId + 3, "Bachpiraten", "Jan", "Berg"));
		// Existing participants make FAIL_ON_EXISTING reject the import, and the two earlier teams
		// stay.
		assertError(post(compId, "?overridePolicy=FAIL_ON_EXISTING", second), KnownExceptions.PARTICIPANTS_ALREADY_EXISTING);
		assertEquals(2, teams(compId).size());
		// FORCE_OVERRIDE_EXISTING replaces all earlier participants, so only the new team and its
		// athlete remain.
		assertEquals(204, post(compId, "?overridePolicy=FORCE_OVERRIDE_EXISTING", second).statusCode());
		assertEquals(Set.of("Bachpiraten:Grundschule Am Bach"), teams(compId));
		assertEquals(Set.of("Jan Berg:Bachpiraten"), athletes(compId));

		// Truncated JSON is reported as an import format error with its error id.
		assertError(post(compId, "", "{\"items\":[{\"wettkampfId\":"), KnownExceptions.IMPORT_PARTICIPANT_FORMAT_ERROR);
		// wkId + 9 matches no age class's external id.
		HttpResponse<String> unknown = post(compId, "", meldungen(wkId + 9, team(wkId + 4, "Irrläufer", "Ida", "Irr")));
		assertError(unknown, KnownExceptions.EXTERNAL_AGECLASS_NOT_FOUND_P1);
		// The error text must name the missing id followed by a space, so a longer id with the
		// same prefix would not match.
		assertTrue(unknown.body(), unknown.body().contains("ID " + (wkId + 9) + " "));
		// Neither failed import changed the competition.
		assertEquals(1, teams(compId).size());
	}

	@Test
	public void ladvImportCreatesAgeClassesTeamsAthletesAndClubs() throws Exception {
		int compId = competition("LADV " + System.nanoTime());
		// One club object is reused as the athlete's club, as the team's billing club and in the
		// document's club list.
		ImportClubType club = new ImportClubType();
		club.setId("tsv");
		club.setClub(new ClubType());
		club.getClub().setName("TSV Ulm");
		club.getClub().setLADVID("C1");
		ImportAthleteType athlete = new ImportAthleteType();
		athlete.setAthlete(new de.daltalix.interfaces.ladv.jaxb.AthleteType());
		athlete.getAthlete().setName(new AthleteNameType());
		athlete.getAthlete().getName().setGivenName("Max");
		athlete.getAthlete().getName().setSurName("Lauf");
		athlete.getAthlete().setGender(GenderType.MALE);
		athlete.getAthlete().setYearOfBirth(2015);
		athlete.getAthlete().setLADVID("A1");
		athlete.setClub(club);
		ImportTeamType team = new ImportTeamType();
		team.setTeam(new de.daltalix.interfaces.ladv.jaxb.TeamType());
		team.getTeam().setName("TSV Kids");
		team.getTeam().setLADVID("T1");
		team.setBillingClub(club);
		team.getAthlete().add(athlete);
		ImportAgeClassType ageClass = new ImportAgeClassType();
		ageClass.setAgeClass(new AgeClassType());
		ageClass.getAgeClass().setName(AgeClassEnum.U_10);
		ageClass.getAgeClass().setLADVID("AC10");
		ageClass.getTeam().add(team);
		ImportParticipants participants = new ImportParticipants();
		participants.setCompetitionToImport(new ImportCompetitionType());
		participants.getCompetitionToImport().setCompetition(new CompetitionType());
		participants.getCompetitionToImport().getCompetition().setName("Kinderleichtathletik");
		participants.getCompetitionToImport().getCompetition().setLADVID("L1");
		participants.getCompetitionToImport().getAgeClass().add(ageClass);
		participants.getClub().add(club);
		StringWriter xml = new StringWriter();
		// The import takes the LADV document as XML text, so the object tree is marshalled first.
		JAXBContext.newInstance(ImportParticipants.class).createMarshaller().marshal(participants, xml);

		cm.importParticipants(compId, ParticipantsImportStreamFormatType.LADV, xml.toString(), null);
		// The enum constant U_10 is expected to arrive as the age class name U10.
		assertEquals("U10", dr.getAgeClasses(compId, null).get(0).getName());
		assertEquals(Set.of("TSV Kids:TSV Ulm"), teams(compId));
		assertEquals(Set.of("Max Lauf:TSV Kids"), athletes(compId));
		assertEquals("TSV Ulm", dr.getAthletes(compId, null, null, null, null, null, null).get(0).getClub().getName());

		// Inserts an element the schema does not know; the replace takes effect only while the
		// marshaller writes the ns2 prefix.
		assertFails(KnownExceptions.IMPORT_PARTICIPANT_FORMAT_ERROR, () -> cm.importParticipants(compId, ParticipantsImportStreamFormatType.LADV,
				xml.toString().replace("<ns2:competition>", "<ns2:competition><ns2:unknown/>"), null));
		// The same document sent as LADV_0_7 is refused as an unknown stream format.
		assertFails(KnownExceptions.UNKNOWN_STREAM_FORMAT_P1,
				() -> cm.importParticipants(compId, ParticipantsImportStreamFormatType.LADV_0_7, xml.toString(), null));
		// The failed imports left the first import's single team in place.
		assertEquals(1, teams(compId).size());
	}

	/**
	 * Creates a competition with a fixed date and returns its id; GregorianCalendar counts months
	 * from 0.
	 */
	private static int competition(String name) throws Exception {
		CompetitionInfoType info = new CompetitionInfoType();
		info.setName(name);
		info.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2024, 5, 12)));
		return cm.createCompetition(info).getID();
	}

	/**
	 * Builds a JTFO registration payload: one final participant list for the given external
	 * competition id, with the given teams as the items of mannschaften.
	 */
	private static String meldungen(long wkId, String teams) {
		return "{\"teilnehmerlisteFinal\":true,\"items\":[{\"wettkampfId\":" + wkId + ",\"mannschaften\":{\"items\":[" + teams + "]}}]}";
	}

	/**
	 * Builds one team JSON with a fixed school and a single male participant born in 2015. The
	 * participant id is the team id plus 100, so team id 5 gives participant 105.
	 */
	private static String team(long id, String name, String givenName, String surName) {
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"schule\":{\"dienststellenschluessel\":\"04711\",\"name\":\"Grundschule Am Bach\"},"
				+ "\"teilnehmer\":{\"items\":[{\"id\":" + (id + 100) + ",\"vorname\":\"" + givenName + "\",\"nachname\":\"" + surName
				+ "\",\"geschlecht\":\"MAENNLICH\",\"jahrgang\":2015}]}}";
	}

	/**
	 * Collects "team:billing club" strings; the TreeSet sorts them and collapses duplicates, so
	 * comparisons ignore order.
	 */
	private static Set<String> teams(int compId) throws Exception {
		Set<String> teams = new TreeSet<>();
		// The test expects these null filters to return every team of the competition.
		for (TeamType team : dr.getTeams(compId, null, null, null)) {
			teams.add(team.getName() + ":" + team.getBillingClub().getName());
		}
		return teams;
	}

	/**
	 * Collects "given name surname:team" strings, so every athlete read here must have a team.
	 */
	private static Set<String> athletes(int compId) throws Exception {
		Set<String> athletes = new TreeSet<>();
		for (AthleteType athlete : dr.getAthletes(compId, null, null, null, null, null, null)) {
			athletes.add(athlete.getName().getGivenName() + " " + athlete.getName().getSurName() + ":" + athlete.getTeam().getName());
		}
		return athletes;
	}

	/**
	 * Posts to the JTFO import endpoint; query is appended as is, so it must be empty or start
	 * with a question mark.
	 */
	private static HttpResponse<String> post(int compId, String query, String json) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "/rest/competitions/" + compId + "/participants/jtfoimport" + query))
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static void assertError(HttpResponse<String> response, KnownExceptions expected) throws Exception {
		// The expected id is compared as a String, so errorId must arrive as a JSON string; the
		// body serves as the failure message.
		assertEquals(response.body(), String.valueOf(expected.getId()), new ObjectMapper().readValue(response.body(), Map.class).get("errorId"));
	}
}
