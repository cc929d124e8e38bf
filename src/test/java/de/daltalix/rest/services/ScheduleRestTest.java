/*
 * Checks the schedule endpoints: event types with times, discipline places, the ordered schedule,
 * missing results per heat, and the guard on reordering once something counts as printed. The
 * fields are instance fields, so each test first calls createSchedule to build its own fresh
 * competition in the schedule mode it needs, while scheduleItem adds entries through SOAP for the
 * order-only mode. REST answers are compared with SOAP reads wherever the REST response alone
 * would not show the stored state.
 */
package de.daltalix.rest.services;

import static de.daltalix.rest.services.CompetitionsRestTest.call;
import static de.daltalix.rest.services.CompetitionsRestTest.json;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinePlaceInfoDataType;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ScheduleItemInfoDataType;
import de.daltalix.daltalix.junior.SquadDisciplinePlaceType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.ws.client.WSClients;

public class ScheduleRestTest {

	/**
	 * Filled by createSchedule; JUnit makes a new instance for each test, so these never carry
	 * over between tests.
	 */
	private int compId;
	private int placeId;
	/**
	 * Indexes match: placeOfDiscIds[i] is the link id between the place and discIds[i].
	 */
	private final int[] discIds = new int[2];
	private final int[] placeOfDiscIds = new int[2];

	@BeforeClass
	public static void startServer() throws Exception {
		EmbeddedServer.start();
	}

	/** a competition in the given schedule mode with two disciplines on one place, an athlete in heat 1 of the first */
	private void createSchedule(String scheduleMode, String typeId) throws Exception {
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		CompetitionInfoType compInfo = new CompetitionInfoType();
		compInfo.setName("REST schedule " + System.nanoTime());
		compInfo.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01"));
		compId = cm.createCompetition(compInfo).getID();
		// The schedule mode is set right after creating the competition; the tests use
		// PlacesAndTime and OrderOnly.
		cm.setUiInfo("ScheduleMode", scheduleMode, compId, false);
		AgeClassInfoType ageClassInfo = new AgeClassInfoType();
		ageClassInfo.setName("WK II");
		int ageClassId = cm.createAgeClass(ageClassInfo, compId).getAgeClassID();
		for (int i = 0; i < 2; i++) {
			DisciplinInfoType discInfo = new DisciplinInfoType();
			discInfo.setName("Lauf " + i);
			discInfo.setAgeClassID(ageClassId);
			discInfo.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
			ResultTableType tableType = new ResultTableType();
			tableType.setResultsPerRow(1);
			discInfo.setResultTableType(tableType);
			discIds[i] = cm.createDisciplin(discInfo, compId).getDisciplinID();
		}
		DisciplinePlaceInfoDataType placeInfo = new DisciplinePlaceInfoDataType();
		placeInfo.setName("Bahn 1");
		placeInfo.setComment("");
		placeInfo.setTypeId(typeId);
		// The event posted in placesAndTimesAreScheduled lists wkas [1], the indexInType set here.
		placeInfo.setIndexInType(BigInteger.ONE);
		// Both disciplines share this one place.
		placeId = cm.createDisciplinePlace(placeInfo, Arrays.asList(discIds[0], discIds[1]), compId).getDisciplinePlaceId();
		// Each discipline on the place has its own link id; the fresh competition holds only the
		// two disciplines, so any link not of discIds[0] is stored as that of discIds[1].
		for (SquadDisciplinePlaceType squadPlaces : WSClients.getDataRetrievalService().getPossibleDisciplinePlaces(compId, null)) {
			for (PlaceOfDisciplineType place : squadPlaces.getDisciplinePlaces()) {
				placeOfDiscIds[place.getDiscipline().getDisciplinID() == discIds[0] ? 0 : 1] = place.getId();
			}
		}
		TeamInfoDataType teamInfo = new TeamInfoDataType();
		teamInfo.setName("Team");
		int teamId = WSClients.getDataAquisistionService().addTeam(teamInfo, ageClassId, null).getTeamID();
		AthleteInfoDataType athleteInfo = new AthleteInfoDataType();
		athleteInfo.setName(new AthleteNameType());
		athleteInfo.getName().setGivenName("Ida");
		athleteInfo.getName().setSurName("Lang");
		int athleteId = WSClients.getDataAquisistionService().addAthlete(athleteInfo, teamId, compId, false, null).getAthleteID();
		// Only the first discipline gets an athlete and no result is entered, so it is the one
		// reported with missing results.
		WSClients.getDisciplinSetupService().assignAthleteToHeat(athleteId, null, discIds[0], 1, false);
	}

	/**
	 * Creates a schedule item at the given ISO time for one place-of-discipline link and returns
	 * its id.
	 */
	private int scheduleItem(int placeOfDiscId, String time) throws Exception {
		ScheduleItemInfoDataType info = new ScheduleItemInfoDataType();
		info.setTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(time));
		return WSClients.getCompetitionManagementService().setScheduleItem(info, null, Collections.singletonList(placeOfDiscId)).getScheduleItemId();
	}

	@Test
	public void placesAndTimesAreScheduled() throws Exception {
		createSchedule("PlacesAndTime", "LEA_TRACK");
		String schedule = "/competitions/" + compId + "/schedule";
		// Nine o'clock on the first day of the epoch in the local time zone, in milliseconds; the
		// end is 1800000 ms, thirty minutes, later.
		long start = new GregorianCalendar(1970, 0, 1, 9, 0).getTimeInMillis();
		String event = "{\"disciplineId\":" + discIds[0] + ",\"start\":" + start + ",\"end\":" + (start + 1800000) + ",\"wkas\":[1]}";
		assertEquals(204, call("POST", schedule + "/types/LEA_TRACK", event).statusCode());

		JsonNode types = json(call("GET", schedule + "/types", null), 200);
		assertEquals(1, types.size());
		assertEquals("LEA_TRACK", types.get(0).get("id").asText());
		// The type id LEA_TRACK is answered with its display name Laufbahn and the place Bahn 1 as
		// its only entry.
		assertEquals("Laufbahn", types.get(0).get("name").asText());
		assertEquals("Bahn 1", types.get(0).get("wkas").get(0).get("name").asText());
		JsonNode scheduled = types.get(0).get("events").get(0);
		assertEquals(discIds[0], scheduled.get("disciplineId").asInt());
		assertEquals(start, scheduled.get("start").asLong());
		assertEquals("[1]", scheduled.get("wkas").toString());

		JsonNode places = json(call("GET", schedule + "/places", null), 200);
		assertEquals(placeId, places.get(0).get("disciplinePlace").get("disciplinePlaceId").asInt());
		assertEquals(placeOfDiscIds[0], places.get(0).get("scheduleItems").get(0).get("disciplinePlaces").get(0).get("id").asInt());

		// With checkMissingResults, the first ordered entry lists discIds[0], whose athlete has no
		// result.
		JsonNode ordered = json(call("GET", schedule + "?checkMissingResults=true", null), 200).get(0);
		assertEquals(1, ordered.get("orderNumber").asInt());
		assertEquals("LEA_TRACK", ordered.get("wkaType").get("id").asText());
		assertEquals("[" + discIds[0] + "]", ordered.get("missingResultsDiscIds").toString());

		// The body is the list of heats for that link; afterwards SOAP shows heat 2 as the only
		// assigned heat.
		assertEquals(204, call("PUT", schedule + "/placeOfDiscipline/" + placeOfDiscIds[0], "[2]").statusCode());
		assertEquals(Arrays.asList(BigInteger.valueOf(2)), WSClients.getDataRetrievalService().getDisciplinePlaceSchedules(compId, null).get(0)
				.getScheduleItems().get(0).getDisciplinePlace().get(0).getAssignedHeats());
	}

	@Test
	public void missingResultsAreListedPerHeat() throws Exception {
		createSchedule("PlacesAndTime", "LEA_TRACK");
		// Both disciplines are queried, but only discIds[0] has a participant, so a single entry
		// for heat 1 comes back.
		JsonNode missing = json(call("GET", "/results/missing?resultProviderIds=" + discIds[0] + "&resultProviderIds=" + discIds[1], null), 200);
		assertEquals(1, missing.size());
		assertEquals(discIds[0], missing.get(0).get("discipline").get("disciplinID").asInt());
		assertEquals(1, missing.get(0).get("heatNo").asInt());
	}

	@Test
	public void orderedScheduleIsReorderedAndGuardedOncePrinted() throws Exception {
		createSchedule("OrderOnly", "LEA_JUMP");
		// first runs at nine and second at ten; the PUT sends them in swapped order, and the
		// schedule then lists discIds[1] before discIds[0].
		int first = scheduleItem(placeOfDiscIds[0], "2024-06-01T09:00:00");
		int second = scheduleItem(placeOfDiscIds[1], "2024-06-01T10:00:00");
		String order = "/competitions/" + compId + "/schedule/" + placeId + "/order";
		String swapped = "[{\"scheduleItemId\":" + second + ",\"disciplinePlaceMapIds\":[" + placeOfDiscIds[1] + "]},"
				+ "{\"scheduleItemId\":" + first + ",\"disciplinePlaceMapIds\":[" + placeOfDiscIds[0] + "]}]";
		assertEquals(204, call("PUT", order, swapped).statusCode());
		JsonNode schedule = json(call("GET", "/competitions/" + compId + "/schedule", null), 200);
		assertEquals(discIds[1], schedule.get(0).get("scheduleItem").get("disciplinePlace").get(0).get("discipline").get("disciplinID").asInt());
		assertEquals(discIds[0], schedule.get(1).get("scheduleItem").get("disciplinePlace").get(0).get("discipline").get("disciplinID").asInt());

		// Locking the first discipline's participant list and setting a competition password make
		// the same reorder count as a change to printed data.
		WSClients.getDisciplinSetupService().setParticipantListLock(discIds[0], LockType.LOCKED);
		WSClients.getCompetitionManagementService().setUiInfo(Competitions.PASSWORD_UIINFO_KEY, "geheim", compId, false);
		// Without ignorePrinted the change is refused with 409; with it, a wrong password gives
		// 403 and only the stored password lets the reorder through.
		JsonNode printed = json(call("PUT", order, swapped), 409);
		assertEquals(KnownWebClientExceptions.SCHEDULE_CHANGE_PRINTED.getId().toString(), printed.get("errorId").asText());
		JsonNode wrongPassword = json(call("PUT", order + "?ignorePrinted=true", swapped, "Password", "falsch"), 403);
		assertEquals(KnownWebClientExceptions.INVALID_PASSWORD.getId().toString(), wrongPassword.get("errorId").asText());
		assertEquals(204, call("PUT", order + "?ignorePrinted=true", swapped, "Password", "geheim").statusCode());
	}
}
