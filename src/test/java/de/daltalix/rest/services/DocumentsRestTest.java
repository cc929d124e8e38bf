/*
 * Builds one competition with two imported single-athlete teams and a distance discipline, plus a
 * second, nearly empty competition, and checks the PDF certificates and result lists the REST
 * layer renders from them. setUp creates everything once through the SOAP clients, in this order:
 * it imports the teams, enters one result per athlete, chains aggregators and names them in
 * special result mappings, so both tests read the same static ids. Requests go through get and put
 * against the embedded server's /rest root. PDF and ZIP bodies are turned back into per-page text
 * or named entries by pdfPages and unzip before the assertions look for names, ranks and results.
 */
package de.daltalix.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Holder;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceInfoType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.rest.services.data.MetaDataType;
import de.daltalix.ws.client.WSClients;

/**
 * Certificates and result lists: a competition whose teams come from a JTFO import, whose results are entered
 * through SOAP and evaluated by aggregators named in the age class's special result mappings.
 */
public class DocumentsRestTest {

	/**
	 * Base URL returned by the embedded server; get and put append /rest and the path to it.
	 */
	private static String url;
	/**
	 * Taken from System.nanoTime once; serves as a unique name suffix, as the import's
	 * wettkampfId, as the age class's external id, and as the base for the team ids wkId + 1 and
	 * wkId + 2.
	 */
	private static long wkId;
	/**
	 * The empty* and noResults* ids belong to the second competition: emptyAgeClassId has no
	 * discipline at all, while noResultsAgeClassId has one discipline with an athlete but no
	 * result.
	 */
	private static int compId, ageClassId, discId, emptyCompId, emptyAgeClassId, noResultsAgeClassId, noResultsDiscId;
	/**
	 * One client shared by every request of both tests.
	 */
	private static final HttpClient HTTP = HttpClient.newHttpClient();

	@BeforeClass
	public static void setUp() throws Exception {
		url = EmbeddedServer.start();
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		wkId = System.nanoTime();
		compId = competition(cm, "Kreisfinale " + wkId);
		// The stored values carry a prefix matching their MetaDataType (STRING_ for STRING, NNINT_
		// for NN_INTEGER); the season text is asserted on the first certificate, and the event id
		// becomes the top folder of the octet-stream ZIP checked at the end of the result list
		// test.
		cm.setUiInfo(new MetaData<>("saisonName", "Schuljahr", "2023/24", false, false, MetaDataType.STRING).getUIInfoKey(), "STRING_2023/24", compId, false);
		cm.setUiInfo(new MetaData<>("JTFOEventId", "Veranstaltung", 4711L, false, true, MetaDataType.NN_INTEGER).getUIInfoKey(), "NNINT_4711", compId, false);
		// The external id is the same wkId that the import below sends as wettkampfId.
		ageClassId = ageClass(cm, compId, "WK IV Docs", String.valueOf(wkId));
		DisciplinInfoType disc = new DisciplinInfoType();
		disc.setName("Ballwurf");
		disc.setAgeClassID(ageClassId);
		disc.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
		disc.setParticipantsPerStarter(1);
		disc.setMaxParticipantsPerHeat(10);
		ResultTableType table = new ResultTableType();
		table.setResultsPerRow(1);
		// With this pattern the result list checks expect 29.1 m to print as 29.10m or 29,10m, so
		// the regexes accept either decimal separator.
		table.setResultUnitPattern("$(.2)m");
		disc.setResultTableType(table);
		discId = cm.createDisciplin(disc, compId).getDisciplinID();
		cm.setUiInfo("Disciplin_ResultType", "Distance", discId, false);
		// Each team holds one participant whose id is the team id plus 100; Bergziegen (Eva Dorn)
		// is the team that gets the better result below.
		cm.importParticipants(compId, ParticipantsImportStreamFormatType.JTFO_1_0, "{\"teilnehmerlisteFinal\":true,\"items\":[{\"wettkampfId\":" + wkId
				+ ",\"mannschaften\":{\"items\":[" + team(wkId + 1, "Bachflitzer", "04711", "Grundschule Am Bach", "Tom", "Ast")
				+ "," + team(wkId + 2, "Bergziegen", "04712", "Schule Am Berg", "Eva", "Dorn") + "]}}]}", null);
		// Only the two imported athletes belong to this competition, so each is put in heat 1 and
		// gets one result: Tom 29.1 m, the other (Eva) 38.0 m, which makes Bergziegen rank 1 and
		// Bachflitzer rank 2 in the assertions.
		for (AthleteType athlete : WSClients.getDataRetrievalService().getAthletes(compId, null, null, null, null, null, null)) {
			WSClients.getDisciplinSetupService().assignAthleteToHeat(athlete.getAthleteID(), null, discId, 1, null);
			ResultType result = new ResultType();
			result.setType(ResultValueType.DISTANCE);
			result.setDistanceInMeter("Tom".equals(athlete.getName().getGivenName()) ? 29.1 : 38.0);
			WSClients.getDataAquisistionService().setResult(discId, null, null, null, athlete.getAthleteID(), null, result, 1,
					new Holder<>(), new Holder<>(), new Holder<>());
		}
		// Each aggregator reads the one before it: toTeam takes discId, sum takes toTeam, rank
		// takes sum, so the mappings below can point at different stages of one chain.
		int toTeam = aggregator(cm, 101, discId), sum = aggregator(cm, 104, toTeam), rank = aggregator(cm, 103, sum);
		// Special result mappings store the aggregator id as a string; the team result and team
		// rank mappings sit on the age class, the discipline-level ones on the discipline.
		cm.setUiInfo("SpecialResultMapping_T_teamResult_Leistung", String.valueOf(sum), ageClassId, true);
		cm.setUiInfo("SpecialResultMapping_T_teamRank_Platz", String.valueOf(rank), ageClassId, true);
		// The athlete ranking gets its own template-103 aggregator fed straight from the
		// discipline, not from the team chain.
		cm.setUiInfo("SpecialResultMapping_A_disciplineRanking_Platz", String.valueOf(aggregator(cm, 103, discId)), discId, true);
		cm.setUiInfo("SpecialResultMapping_T_disciplineTeamResult_Leistung", String.valueOf(sum), discId, true);
		cm.setUiInfo("SpecialResultMapping_T_disciplineTeamRanking_Platz", String.valueOf(rank), discId, true);
		emptyCompId = competition(cm, "Leer " + wkId);
		// Gets no discipline and no mapping; its team certificates are expected to fail with
		// RESULT_TABLE_NOT_AGGS.
		emptyAgeClassId = ageClass(cm, emptyCompId, "WK Leer", null);
		noResultsAgeClassId = ageClass(cm, emptyCompId, "WK Ohne", null);
		// The same DisciplinInfoType is reused, so the new discipline keeps the first one's name
		// and result table and only moves to the new age class.
		disc.setAgeClassID(noResultsAgeClassId);
		noResultsDiscId = cm.createDisciplin(disc, emptyCompId).getDisciplinID();
		cm.setUiInfo("Disciplin_ResultType", "Distance", noResultsDiscId, false);
		// A single aggregator on a discipline that never receives a result; it is mapped below as
		// the team result of noResultsAgeClassId.
		int noResults = aggregator(cm, 101, noResultsDiscId);
		AthleteInfoDataType athlete = new AthleteInfoDataType();
		athlete.setName(new AthleteNameType());
		athlete.getName().setGivenName("Ida");
		athlete.getName().setSurName("Irr");
		// Ida is added without a team and placed in heat 1 but gets no result, which the
		// INCOMPLETE_RESULTS check in the result list test depends on.
		int athleteId = WSClients.getDataAquisistionService().addAthlete(athlete, null, emptyCompId, false, null).getAthleteID();
		WSClients.getDisciplinSetupService().assignAthleteToHeat(athleteId, null, noResultsDiscId, 1, null);
		cm.setUiInfo("SpecialResultMapping_T_teamResult_Leistung", String.valueOf(noResults), noResultsAgeClassId, true);
	}

	@Test
	public void certificatesShowEachRankedTeamOrTheSamplePages() throws Exception {
		// Certificates come in rank order: page one is rank 1 with 38 and the season text, page
		// two is rank 2 with the formatted 29.10m.
		List<String> pages = pdfPages(get("/certificates/" + ageClassId + "/team", null).body());
		assertEquals(2, pages.size());
		assertTrue(pages.get(0), pages.get(0).contains("Schule Am Berg") && pages.get(0).contains("belegte Platz 1")
				&& pages.get(0).contains("mit der Leistung 38") && pages.get(0).contains("WK IV Docs") && pages.get(0).contains("2023/24"));
		assertTrue(pages.get(1), pages.get(1).contains("Grundschule Am Bach") && pages.get(1).contains("belegte Platz 2")
				&& pages.get(1).matches("(?s).*Leistung 29[.,]10m.*"));

		// The blanc variant for the whole competition yields one page per team and no sample page
		// while real teams exist.
		pages = pdfPages(get("/certificates/" + compId + "/blanc", null).body());
		assertEquals(2, pages.size());
		assertTrue(String.join("", pages).contains("Schule Am Berg") && !pages.get(0).contains("MUSTERURKUNDE"));

		// With nothing ranked, ignoreWarnings yields two sample certificates with made-up school
		// names instead of an error.
		pages = pdfPages(get("/certificates/" + noResultsAgeClassId + "/team?ignoreWarnings=true", null).body());
		assertEquals(2, pages.size());
		assertTrue(pages.get(0), pages.get(0).contains("MUSTERURKUNDE") && pages.get(0).contains("Mustergrundschule Musterdorf")
				&& pages.get(1).contains("Musterschule Musterstadt") && pages.get(1).contains("belegte Platz 2"));
		// A competition without teams also gets the two sample pages.
		pages = pdfPages(get("/certificates/" + emptyCompId + "/blanc", null).body());
		assertEquals(2, pages.size());
		assertTrue(pages.get(0).contains("MUSTERURKUNDE") && pages.get(0).contains("Mustergrundschule Musterdorf"));

		// With no aggregator mapped in the age class the request fails even with ignoreWarnings; a
		// competition id of Integer.MAX_VALUE is expected to give COMPETITION_NOT_FOUND.
		assertError(get("/certificates/" + emptyAgeClassId + "/team?ignoreWarnings=true", null), KnownWebClientExceptions.RESULT_TABLE_NOT_AGGS);
		assertError(get("/certificates/" + Integer.MAX_VALUE + "/blanc", null), KnownWebClientExceptions.COMPETITION_NOT_FOUND);
	}

	@Test
	public void resultListsShowTheEnteredNamesAndResults() throws Exception {
		String query = "?ageClassId=" + ageClassId + "&discId=" + discId;
		String base = "/competitions/" + compId + "/results/lists/";
		// Without ignoreWarnings, Ida's missing result is an error; with it, the list is printed
		// and headed as provisional with the open discipline named.
		assertError(get("/competitions/" + emptyCompId + "/results/lists/single?discId=" + noResultsDiscId, null), KnownWebClientExceptions.INCOMPLETE_RESULTS);
		assertTrue(pdfPages(get("/competitions/" + emptyCompId + "/results/lists/single?ignoreWarnings=true&discId=" + noResultsDiscId, null).body())
				.get(0).matches("(?s).*Vorläufige Ergebnisse\\s+Offen: Ballwurf.*"));
		// All pages are joined; the single list must hold both the per-athlete ranking and the
		// team overall ranking of the age class.
		String single = String.join("", pdfPages(get(base + "single" + query, null).body()));
		assertTrue(single, single.contains("1. Eva Dorn 2012 - Bergziegen - Schule Am Berg - 38") && single.contains("2. Tom Ast 2012 - Bachflitzer")
				&& single.contains("Gesamtwertung WK IV Docs") && single.contains("1. Bergziegen - Schule Am Berg - 38")
				&& single.matches("(?s).*Tom Ast 2012 - Bachflitzer - Grundschule Am Bach - 29[.,]10m.*"));

		HttpResponse<byte[]> team = get(base + "team" + query, null);
		String teamText = String.join("", pdfPages(team.body()));
		assertTrue(teamText, teamText.contains("Bergziegen") && teamText.contains("Eva Dorn") && teamText.matches("(?s).*Tom Ast 2012 - 29[.,]10m.*"));
		ObjectMapper json = new ObjectMapper();
		// The team list response carries its print hashes as JSON in the print-id-hashes header,
		// and they must equal what the printhashes endpoint returns for the same query.
		Map<?, ?> headerHashes = json.readValue(team.headers().firstValue("print-id-hashes").get(), Map.class);
		Map<?, ?> hashes = json.readValue(get(base + "team/printhashes?ageClassId=" + ageClassId + "&discId=" + discId, null).body(), Map.class);
		assertEquals(headerHashes.get("idHashMap"), hashes.get("idHashMap"));
		String discHash = (String) ((Map<?, ?>) hashes.get("idHashMap")).get(String.valueOf(discId));
		// Sending the hashes back marks the list printed, after which the discipline's
		// PRINTED_TEAM_RESULTLIST UI info ends with ';' and the discipline's hash; markUnprinted
		// takes plain ids and removes that UI info again.
		assertEquals(204, put(base + "team/markPrinted", json.writeValueAsString(hashes)).statusCode());
		String state = WSClients.getDataRetrievalService().getUiInfo("PRINTED_TEAM_RESULTLIST", discId);
		assertTrue(state, state.endsWith(";" + discHash));
		assertEquals(204, put(base + "team/markUnprinted", "[" + discId + "," + ageClassId + "]").statusCode());
		assertNull(WSClients.getDataRetrievalService().getUiInfo("PRINTED_TEAM_RESULTLIST", discId));

		// The Accept header picks the format: PDF gives one page per team, ZIP one PDF per team,
		// octet-stream the same files in folders.
		List<String> grouped = pdfPages(get(base + "teamgrouped" + query, "application/pdf").body());
		assertEquals(2, grouped.size());
		assertTrue(grouped.get(0), grouped.get(0).contains("Mannschaft: Bergziegen") && grouped.get(0).contains("Eva Dorn")
				&& grouped.get(1).matches("(?s).*Ballwurf: Platz 2 - 29[.,]10m.*"));
		// ZIP entries are named after the team, then ' - ', then the age class name with its
		// spaces turned into underscores.
		Map<String, byte[]> zip = unzip(get(base + "teamgrouped" + query, "application/zip").body());
		assertEquals(2, zip.size());
		assertTrue(zip.keySet().toString(), zip.containsKey("Bachflitzer - WK_IV_Docs.pdf"));
		assertTrue(pdfPages(zip.get("Bachflitzer - WK_IV_Docs.pdf")).get(0).contains("Tom Ast"));
		zip = unzip(get(base + "teamgrouped" + query, "application/octet-stream").body());
		// The octet-stream archive nests files as event id 4711, then team id, then age class and
		// team name; Bergziegen has team id wkId + 2.
		assertTrue(zip.keySet().toString(), zip.containsKey("4711/" + (wkId + 2) + "/WK_IV_Docs - Bergziegen.pdf"));
	}

	/**
	 * The calendar month argument is zero-based; the returned value is the new competition's id.
	 */
	private static int competition(CompetitionManagementPortType cm, String name) throws Exception {
		CompetitionInfoType info = new CompetitionInfoType();
		info.setName(name);
		info.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2024, 5, 12)));
		return cm.createCompetition(info).getID();
	}

	/**
	 * extId may be null, as it is for both age classes of the empty competition.
	 */
	private static int ageClass(CompetitionManagementPortType cm, int comp, String name, String extId) throws Exception {
		AgeClassInfoType info = new AgeClassInfoType();
		info.setName(name);
		info.setExternalCompetitionSystemId(extId);
		return cm.createAgeClass(info, comp).getAgeClassID();
	}

	/**
	 * Builds one team item of the import JSON by string concatenation, so the values must not
	 * contain quotes; the single participant gets id + 100, a fixed gender and birth year 2012,
	 * which reappears in the list assertions.
	 */
	private static String team(long id, String name, String schoolId, String school, String givenName, String surName) {
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"schule\":{\"dienststellenschluessel\":\"" + schoolId + "\",\"name\":\""
				+ school + "\"},\"teilnehmer\":{\"items\":[{\"id\":" + (id + 100) + ",\"vorname\":\"" + givenName
				+ "\",\"nachname\":\"" + surName + "\",\"geschlecht\":\"WEIBLICH\",\"jahrgang\":2012}]}}";
	}

	/**
	 * Creates an aggregator instance from the template with one input, which may be a discipline
	 * id or another aggregator's id, and returns the new instance id read from the out holder.
	 */
	private static int aggregator(CompetitionManagementPortType cm, int template, int input) throws Exception {
		ResultAggregatorInstanceInfoType info = new ResultAggregatorInstanceInfoType();
		info.setTemplateID(template);
		info.getConnectedAggregators().add(input);
		Holder<ResultAggregatorInstanceType> created = new Holder<>();
		cm.assignResultAggregator(info, false, created, new Holder<>());
		return created.value.getID();
	}

	/**
	 * accept may be null, in which case no Accept header is sent.
	 */
	private static HttpResponse<byte[]> get(String path, String accept) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "/rest" + path));
		if (accept != null) {
			request.header("Accept", accept);
		}
		return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	/**
	 * Sends body as JSON with PUT and returns the raw response for status checks.
	 */
	private static HttpResponse<byte[]> put(String path, String body) throws Exception {
		return HTTP.send(HttpRequest.newBuilder(URI.create(url + "/rest" + path)).header("Content-Type", "application/json")
				.PUT(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	/**
	 * Compares the status with the known error's HTTP code, using the body as the failure message,
	 * then the errorId field with the error's id as a string.
	 */
	private static void assertError(HttpResponse<byte[]> response, KnownWebClientExceptions expected) throws Exception {
		assertEquals(new String(response.body()), expected.getHttpStatusCode(), response.statusCode());
		assertEquals(expected.getId().toString(), new ObjectMapper().readValue(response.body(), Map.class).get("errorId"));
	}

	/**
	 * PDFBox page numbers start at 1; each page is extracted on its own and runs of spaces
	 * collapse to one, so the contains checks do not hinge on layout spacing.
	 */
	private static List<String> pdfPages(byte[] pdf) throws Exception {
		List<String> pages = new ArrayList<>();
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDFTextStripper stripper = new PDFTextStripper();
			for (int page = 1; page <= doc.getNumberOfPages(); page++) {
				stripper.setStartPage(page);
				stripper.setEndPage(page);
				pages.add(stripper.getText(doc).replaceAll(" +", " "));
			}
		}
		return pages;
	}

	private static Map<String, byte[]> unzip(byte[] zip) throws Exception {
		// A TreeMap keeps entry names sorted, so the key list printed in failure messages is
		// stable.
		Map<String, byte[]> entries = new java.util.TreeMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				// readAllBytes stops at the end of the current entry, so each name maps to exactly
				// that entry's bytes.
				entries.put(entry.getName(), in.readAllBytes());
			}
		}
		return entries;
	}
}
