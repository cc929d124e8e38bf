/*
 * Integration tests for the REST endpoints that list teams, read and write a team's discipline
 * registrations, and generate, download and upload bibs, all run against an embedded server. A
 * one-time setup uses the web service clients to create one competition with one age class, one
 * discipline, one club, two teams and three athletes. It keeps their IDs in static fields that
 * every test reads. Each test drives the REST side through the shared call and json helpers and
 * checks the outcome through the data retrieval service. The tests share the same athletes, so
 * each bib test first sets bibs of its own before asserting on them.
 */
package de.daltalix.rest.services;

import static de.daltalix.rest.services.CompetitionsRestTest.call;
import static de.daltalix.rest.services.CompetitionsRestTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.ClubInfoDataType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.daltalix.junior.VersionedParticipantsType;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.ws.client.WSClients;

public class ParticipantsRestTest {

	/**
	 * Set once in createParticipants and only read afterwards; every request path and assertion is
	 * built from these IDs.
	 */
	private static int compId;
	private static int ageClassId;
	private static int discId;
	private static int teamA;
	private static int teamB;
	/**
	 * Anna and Ben in that order, both in team A, so team A has two members and team B has one.
	 */
	private static int[] athletesA;
	private static int athleteB;

	@BeforeClass
	public static void createParticipants() throws Exception {
		// The value this returns is also used by uploadCsv as the server's base address.
		EmbeddedServer.start();
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		DataAquisitionPortType da = WSClients.getDataAquisistionService();
		CompetitionInfoType compInfo = new CompetitionInfoType();
		// Appending System.nanoTime() gives each run's competition a name that differs from
		// earlier runs.
		compInfo.setName("REST participants " + System.nanoTime());
		compInfo.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01"));
		compId = cm.createCompetition(compInfo).getID();
		AgeClassInfoType ageClassInfo = new AgeClassInfoType();
		ageClassInfo.setName("WK IV");
		ageClassId = cm.createAgeClass(ageClassInfo, compId).getAgeClassID();
		DisciplinInfoType discInfo = new DisciplinInfoType();
		discInfo.setName("Weitsprung");
		discInfo.setAgeClassID(ageClassId);
		// A result table with one result per row; the relay discipline in
		// registrationsOfATeamAreReadAndWritten repeats these settings and adds the team flag.
		discInfo.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
		ResultTableType tableType = new ResultTableType();
		tableType.setResultsPerRow(1);
		discInfo.setResultTableType(tableType);
		discId = cm.createDisciplin(discInfo, compId).getDisciplinID();
		ClubInfoDataType clubInfo = new ClubInfoDataType();
		clubInfo.setName("Schule Nord");
		int clubId = da.addClub(compId, clubInfo).getClubId();
		// The teams must be created after ageClassId is set, because team() reads that static
		// field.
		teamA = team(da, "Team A", clubId);
		teamB = team(da, "Team B", clubId);
		// athletesA[0] is Anna; the registration test relies on this order when it checks who is
		// assigned.
		athletesA = new int[] { athlete(da, "Anna", teamA), athlete(da, "Ben", teamA) };
		athleteB = athlete(da, "Cem", teamB);
	}

	private static int team(DataAquisitionPortType da, String name, int clubId) throws Exception {
		TeamInfoDataType teamInfo = new TeamInfoDataType();
		teamInfo.setName(name);
		return da.addTeam(teamInfo, ageClassId, clubId).getTeamID();
	}

	/**
	 * Every athlete is female, born in 2012 and named Muster, which the expected CSV row
	 * "2012;weiblich" in the bib test depends on.
	 */
	private static int athlete(DataAquisitionPortType da, String givenName, int teamId) throws Exception {
		AthleteInfoDataType info = new AthleteInfoDataType();
		AthleteNameType name = new AthleteNameType();
		name.setGivenName(givenName);
		name.setSurName("Muster");
		info.setName(name);
		info.setGender(GenderType.FEMALE);
		info.setYearOfBirth(2012);
		return da.addAthlete(info, teamId, compId, false, null).getAthleteID();
	}

	/**
	 * Loads the competition's athletes, passing null for every other argument, and keys them by
	 * athlete ID so tests can look up bib and barcode directly.
	 */
	private static Map<Integer, AthleteType> athletes() throws Exception {
		Map<Integer, AthleteType> athletes = new HashMap<>();
		for (AthleteType athlete : WSClients.getDataRetrievalService().getAthletes(compId, null, null, null, null, null, null)) {
			athletes.put(athlete.getAthleteID(), athlete);
		}
		return athletes;
	}

	/**
	 * The call fills the heats Holder as an out-parameter and the other Holders are discarded; the
	 * participants of all heats are then flattened into one list in heat order.
	 */
	private static List<VersionedParticipantsType> participants(int disciplineId) throws Exception {
		Holder<List<HeatParticipantsType>> heats = new Holder<>();
		WSClients.getDataRetrievalService().getDisciplinParticipants(disciplineId, null, heats, new Holder<>(), new Holder<>(), new Holder<>());
		List<VersionedParticipantsType> participants = new ArrayList<>();
		heats.value.forEach(heat -> participants.addAll(heat.getVersionedParticipants()));
		return participants;
	}

	/**
	 * Sends the CSV as a raw text/csv PUT to the bibs endpoint and returns the response without
	 * checking its status, so callers assert the code themselves.
	 */
	private static HttpResponse<String> uploadCsv(String csv) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(EmbeddedServer.start() + "/rest/competitions/" + compId + "/bibs"))
				.header("Content-Type", "text/csv").PUT(BodyPublishers.ofString(csv)).build(), BodyHandlers.ofString());
	}

	@Test
	public void teamsAreListedWithTheirAgeClass() throws Exception {
		// Both teams belong to the single age class, so the unfiltered list and the ageClassId
		// filter below both yield exactly two entries.
		JsonNode teams = json(call("GET", "/competitions/" + compId + "/teams?loadAssignmentWarnings=true&loadUIInfos=true", null), 200);
		assertEquals(2, teams.size());
		for (JsonNode team : teams) {
			assertTrue(Arrays.asList(teamA, teamB).contains(team.get("team").get("teamID").asInt()));
			assertEquals(ageClassId, team.get("team").get("ageClass").get("ageClassID").asInt());
		}
		assertEquals(2, json(call("GET", "/competitions/" + compId + "/teams?ageClassId=" + ageClassId, null), 200).size());
	}

	@Test
	public void registrationsOfATeamAreReadAndWritten() throws Exception {
		String path = "/competitions/" + compId + "/teams/" + teamA + "/registrations";
		// Anna is sent as assigned and Ben as not assigned to the long-jump discipline.
		String body = "[{\"athleteId\":" + athletesA[0] + ",\"registrations\":[{\"disciplineId\":" + discId + ",\"assigned\":true}]},"
				+ "{\"athleteId\":" + athletesA[1] + ",\"registrations\":[{\"disciplineId\":" + discId + ",\"assigned\":false}]}]";
		assertTrue(json(call("PUT", path, body), 200).isArray());

		// At this point the competition has only one discipline, so each participant's first
		// registration is the long-jump entry.
		JsonNode matrix = json(call("GET", path, null), 200);
		assertEquals(discId, matrix.get("disciplines").get(0).get("discipline").get("disciplinID").asInt());
		assertEquals(2, matrix.get("participants").size());
		for (JsonNode participant : matrix.get("participants")) {
			boolean registered = participant.get("athlete").get("athleteID").asInt() == athletesA[0];
			assertEquals(registered, participant.get("registrations").get(0).get("assigned").asBoolean());
		}
		// Anna is expected as the first heat participant because Ben was sent as not assigned.
		assertEquals(athletesA[0], participants(discId).get(0).getAthlete().getAthleteID());

		// a relay slot sent back as not assigned takes the team out of the relay's heats
		DisciplinInfoType relayInfo = new DisciplinInfoType();
		relayInfo.setName("Staffel");
		relayInfo.setAgeClassID(ageClassId);
		relayInfo.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
		relayInfo.setResultTableType(new ResultTableType());
		relayInfo.getResultTableType().setResultsPerRow(1);
		relayInfo.getResultTableType().setTeam(true);
		int relayId = WSClients.getCompetitionManagementService().createDisciplin(relayInfo, compId).getDisciplinID();
		String relayPath = "/competitions/" + compId + "/teams/" + teamB + "/registrations";
		// The %b placeholder is filled by String.format with true or false, so the same slot is
		// first assigned and then withdrawn.
		String slot = "[{\"athleteId\":" + athleteB + ",\"registrations\":[{\"disciplineId\":" + relayId
				+ ",\"relayInfo\":{\"subTeamIndex\":0,\"subAthletePosition\":1},\"assigned\":%b}]}]";
		json(call("PUT", relayPath, String.format(slot, true)), 200);
		// In a team discipline the heat participant carries the team rather than an athlete.
		assertEquals(teamB, participants(relayId).get(0).getTeam().getTeam().getTeamID());
		json(call("PUT", relayPath, String.format(slot, false)), 200);
		assertTrue(participants(relayId).isEmpty());

		// Shifting the competition ID by 1000 targets a competition that teamA is expected not to
		// belong to, which must yield 404 with the matching errorId.
		JsonNode error = json(call("GET", "/competitions/" + (compId + 1000) + "/teams/" + teamA + "/registrations", null), 404);
		assertEquals(KnownWebClientExceptions.TEAM_NOT_FOUND_IN_COMPETITION.getId().toString(), error.get("errorId").asText());
	}

	@Test
	public void bibsAreGeneratedDownloadedAndUploaded() throws Exception {
		String bibs = "/competitions/" + compId + "/bibs";
		// With startBib 100 and a fixed range of 10 per team, team A gets 100 and 101 and team B
		// starts at 110.
		assertEquals(204, call("POST", bibs, "{\"startBib\":100,\"fixedTeamRange\":10}").statusCode());
		Map<Integer, AthleteType> athletes = athletes();
		// Only the sum 100 + 101 = 201 is asserted, since which of Anna or Ben gets 100 is left
		// open.
		assertEquals(201, athletes.get(athletesA[0]).getBib().get(0) + athletes.get(athletesA[1]).getBib().get(0));
		assertEquals(Integer.valueOf(110), athletes.get(athleteB).getBib().get(0));
		JsonNode info = json(call("GET", bibs + "/infos", null), 200);
		assertEquals(100, info.get("minBib").asInt());
		assertEquals(110, info.get("maxBib").asInt());
		// The largest team is team A with its two athletes.
		assertEquals(2, info.get("maxTeamSize").asInt());

		String csv = call("GET", bibs, null).body();
		// The download is semicolon-separated with CRLF line ends and a German header row.
		assertTrue(csv.contains("ID;Startnummer;Vorname;Nachname;Jahrgang;Geschlecht;Mannschaft;Schule;Wettkampf\r\n"));
		int barcodeB = athletes.get(athleteB).getBarcode();
		// The ID column holds the athlete's barcode, not the athlete ID.
		assertTrue(csv.contains("\r\n" + barcodeB + ";110;Cem;Muster;2012;weiblich;Team B;Schule Nord;WK IV\r\n"));

		// The upload starts with a byte order mark U+FEFF and has only three columns; Cem gets bib
		// 7 and Anna, who is missing from it, is left with no bib.
		assertEquals(204, uploadCsv("\uFEFFID;Startnummer;Vorname\r\n" + barcodeB + ";7;Cem\r\n").statusCode());
		athletes = athletes();
		assertEquals(Arrays.asList(7), athletes.get(athleteB).getBib());
		assertTrue(athletes.get(athletesA[0]).getBib().isEmpty());
	}

	@Test
	public void bibRulesAnswerTheirErrors() throws Exception {
		String bibs = "/competitions/" + compId + "/bibs";
		// A fixed range of 1 cannot hold team A's two athletes, so the request is rejected with
		// 400.
		JsonNode tooSmall = json(call("POST", bibs, "{\"startBib\":1,\"fixedTeamRange\":1}"), 400);
		assertEquals(KnownWebClientExceptions.TEAM_SIZE_EXCEEDS_FIXED_BIB_RANGE.getId().toString(), tooSmall.get("errorId").asText());
		// A startBib of 0 lies below the allowed range and is rejected with its own errorId.
		JsonNode undershoot = json(call("POST", bibs, "{\"startBib\":0}"), 400);
		assertEquals(KnownWebClientExceptions.BIB_RANGE_UNDERSHOOT.getId().toString(), undershoot.get("errorId").asText());

		// Without fixedTeamRange the request succeeds and gives athletes bibs, so the upload that
		// follows has bibs to clear.
		assertEquals(204, call("POST", bibs, "{\"startBib\":1}").statusCode());
		// the upload replaces every bib: a list without its bib column leaves no athlete with one
		assertEquals(204, uploadCsv("ID;Vorname\r\n" + athletes().get(athleteB).getBarcode() + ";Cem\r\n").statusCode());
		assertTrue(athletes().values().stream().allMatch(a -> a.getBib().isEmpty()));
	}
}
