/*
 * Tests the REST endpoints of the embedded server with the JDK HTTP client and Jackson. Test data
 * is set up through the SOAP clients, and the JSON replies are checked: the competition list,
 * creation and infos; age classes; the results export, whose upload status follows the hash stored
 * for an age class; error bodies; and the server version.
 */
package de.daltalix.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Holder;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.ws.client.WSClients;

public class CompetitionsRestTest {

	/**
	 * A single client and mapper are shared by all calls.
	 */
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Every call asks EmbeddedServer.start for the base URL and appends /rest and the path. A JSON
	 * content type is added only when there is a body. Extra headers come as alternating name and
	 * value, so an odd count makes the builder throw.
	 */
	static HttpResponse<String> call(String method, String path, String body, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(EmbeddedServer.start() + "/rest" + path))
				.method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body));
		if (body != null) {
			request.header("Content-Type", "application/json");
		}
		if (headers.length > 0) {
			request.headers(headers);
		}
		return HTTP.send(request.build(), BodyHandlers.ofString());
	}

	/**
	 * Asserts the status, using the body as the failure message, then parses the body as JSON.
	 */
	static JsonNode json(HttpResponse<String> response, int status) throws Exception {
		assertEquals(response.body(), status, response.statusCode());
		return JSON.readTree(response.body());
	}

	/**
	 * The nanoTime suffix makes the name unique, and the date is fixed.
	 */
	private static CompetitionType competition(String name) throws Exception {
		CompetitionInfoType info = new CompetitionInfoType();
		info.setName(name + " " + System.nanoTime());
		info.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01"));
		return WSClients.getCompetitionManagementService().createCompetition(info);
	}

	@Test
	public void competitionsAreCreatedListedAndDescribed() throws Exception {
		CompetitionType comp = competition("REST competitions");
		// Stores meta data that the infos endpoint is expected to split as follows. The key
		// MetaData_JTFOEventId_Event: yields id JTFOEventId and name Event. The value NNINT_42
		// yields value 42 with type NN_INTEGER.
		WSClients.getCompetitionManagementService().setUiInfo("MetaData_JTFOEventId_Event:", "NNINT_42", comp.getID(), false);

		boolean listed = false;
		// The list may hold competitions from other tests, so the loop searches for this one by id
		// and name instead of checking its position.
		for (JsonNode c : json(call("GET", "/competitions", null), 200)) {
			listed |= c.get("id").asInt() == comp.getID() && comp.getName().equals(c.get("name").asText());
		}
		assertTrue(listed);

		// POST creates a competition from JSON. The SOAP retrieval service must then list the
		// returned id.
		JsonNode created = json(call("POST", "/competitions", "{\"name\":\"REST posted\",\"date\":\"2024-06-02\"}"), 200);
		assertEquals("REST posted", created.get("name").asText());
		assertTrue(WSClients.getDataRetrievalService().getCompetitions().stream().anyMatch(c -> c.getID() == created.get("id").asInt()));

		JsonNode infos = json(call("GET", "/competitions/" + comp.getID() + "/infos", null), 200);
		assertEquals(comp.getID(), infos.get("competition").get("id").asInt());
		JsonNode meta = infos.get("metaData").get(0);
		assertEquals("JTFOEventId", meta.get("id").asText());
		assertEquals("Event", meta.get("name").asText());
		assertEquals(42, meta.get("value").asInt());
		assertEquals("NN_INTEGER", meta.get("type").asText());
		// An unknown competition id gives 404 on the infos endpoint.
		assertEquals(404, call("GET", "/competitions/987654321/infos", null).statusCode());
	}

	@Test
	public void ageClassesCarryTheUploadStatusOfThePortalResults() throws Exception {
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		CompetitionType comp = competition("REST age classes");
		cm.setUiInfo("MetaData_JTFOEventId_Event:", "NNINT_42", comp.getID(), false);
		AgeClassInfoType ageClassInfo = new AgeClassInfoType();
		ageClassInfo.setName("WK II");
		// The results export is expected to show this external id JTFO_77 as 77.
		ageClassInfo.setExternalCompetitionSystemId("JTFO_77");
		int ageClassId = cm.createAgeClass(ageClassInfo, comp.getID()).getAgeClassID();
		DisciplinInfoType discInfo = new DisciplinInfoType();
		discInfo.setName("Staffel");
		discInfo.setAgeClassID(ageClassId);
		discInfo.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
		// The discipline is a team table with one result per row, where lower values rank higher.
		ResultTableType tableType = new ResultTableType();
		tableType.setTeam(true);
		tableType.setResultsPerRow(1);
		tableType.setLowerValuesAreHigherRanked(true);
		discInfo.setResultTableType(tableType);
		int discId = cm.createDisciplin(discInfo, comp.getID()).getDisciplinID();
		TeamInfoDataType teamInfo = new TeamInfoDataType();
		teamInfo.setName("Team A");
		int teamId = WSClients.getDataAquisistionService().addTeam(teamInfo, ageClassId, null).getTeamID();
		WSClients.getDisciplinSetupService().assignAthleteToHeat(teamId, null, discId, 1, false);
		ResultType result = new ResultType();
		result.setType(ResultValueType.TIME);
		result.setTimeInSeconds(50.5);
		// Sets a team time of 50.5 seconds for attempt 1. The three holders receive output values
		// that the test does not read.
		WSClients.getDataAquisistionService().setResult(discId, null, null, null, null, teamId, result, 1, new Holder<>(), new Holder<>(), new Holder<>());
		// Stores a special result mapping on the age class, with the discipline id as its value.
		cm.setUiInfo("SpecialResultMapping_T_teamRank_Platz", String.valueOf(discId), ageClassId, false);

		JsonNode ageClasses = json(call("GET", "/competitions/" + comp.getID() + "/ageclasses", null), 200);
		assertEquals(1, ageClasses.size());
		assertEquals(ageClassId, ageClasses.get(0).get("ageClassID").asInt());
		assertEquals("JTFO_77", ageClasses.get(0).get("externalCompetitionSystemId").asText());

		JsonNode results = json(call("GET", "/competitions/" + comp.getID() + "/results", null), 200);
		assertEquals(comp.getID(), results.get("compId").asInt());
		// extCompId 42 comes from the NNINT_42 meta value. The entry's id 77 comes from JTFO_77,
		// and internalId is the age class.
		assertEquals(42, results.get("extCompId").asInt());
		JsonNode wettkampf = results.get("wettkaempfe").get(0);
		assertEquals(77, wettkampf.get("id").asInt());
		assertEquals(ageClassId, wettkampf.get("internalId").asInt());
		assertEquals("NOT_UPLOADED_YET", wettkampf.get("uploadStatus").asText());
		// The hash from the export is the value to upload in order to mark the results as
		// uploaded.
		String hash = wettkampf.get("hashvalue").asText();

		String hashPath = "/competitions/" + comp.getID() + "/ageclasses/" + ageClassId + "/uploadedhash";
		// PUT with the current hash gives UPLOAD_COMPLETE. A different hash gives UPLOAD_OUTDATED,
		// and DELETE returns to NOT_UPLOADED_YET. Each call answers 204.
		assertEquals(204, call("PUT", hashPath, JSON.createObjectNode().put("hash", hash).toString()).statusCode());
		assertEquals("UPLOAD_COMPLETE", uploadStatus(comp));
		assertEquals(204, call("PUT", hashPath, "{\"hash\":\"older\"}").statusCode());
		assertEquals("UPLOAD_OUTDATED", uploadStatus(comp));
		assertEquals(204, call("DELETE", hashPath, null).statusCode());
		assertEquals("NOT_UPLOADED_YET", uploadStatus(comp));
	}

	/**
	 * Reads the upload status of the first results entry, which is the only age class in these
	 * competitions.
	 */
	private static String uploadStatus(CompetitionType comp) throws Exception {
		return json(call("GET", "/competitions/" + comp.getID() + "/results", null), 200).get("wettkaempfe").get(0).get("uploadStatus").asText();
	}

	@Test
	public void errorsAnswerTheErrorMessageJson() throws Exception {
		// A backend error for an unknown competition comes back as 500, with the KnownExceptions
		// id and its message text.
		JsonNode backendError = json(call("GET", "/competitions/987654321/ageclasses", null), 500);
		assertEquals(String.valueOf(KnownExceptions.COMPETITION_NOT_FOUND.getId()), backendError.get("errorId").asText());
		assertEquals("Veranstaltung nicht gefunden", backendError.get("message").asText());

		CompetitionType comp = competition("REST errors");
		AgeClassInfoType ageClassInfo = new AgeClassInfoType();
		ageClassInfo.setName("WK III");
		int ageClassId = WSClients.getCompetitionManagementService().createAgeClass(ageClassInfo, comp.getID()).getAgeClassID();
		int otherCompId = competition("REST other").getID();
		// Addressing an age class through a competition it does not belong to gives 404, with the
		// REST layer's own error id.
		JsonNode restError = json(call("PUT", "/competitions/" + otherCompId + "/ageclasses/" + ageClassId + "/uploadedhash", "{\"hash\":\"x\"}"), 404);
		assertEquals(KnownWebClientExceptions.AGE_CLASS_NOT_FOUND_IN_COMPETITION.getId().toString(), restError.get("errorId").asText());
	}

	@Test
	public void serverVersionIsTheBackendVersion() throws Exception {
		// Only the major version is compared with the SOAP backend version.
		JsonNode version = json(call("GET", "/server/version", null), 200).get("version");
		assertEquals(WSClients.getProgrammInfoWebService().getBackendVersion().getVersion().getMajorVersion(), version.get("majorVersion").asInt());
	}
}
