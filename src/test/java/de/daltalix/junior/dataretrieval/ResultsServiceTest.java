/*
 * Runs scenarios against an embedded SOAP server for bib and barcode handling, result entry and
 * removal, rank shifting, aggregator chains and plausibility reports. The server is started once
 * and the four port clients are kept in static fields for every test. Each test builds its own
 * competition through Setup under its own name, so tests do not read each other's data. The
 * helpers turn the Holder out-parameters of the services into return values: set gives the
 * assigned id and table gives a sorted map that is compared as a string. Error cases come last in
 * each test and go through assertFails with the expected known exception.
 */
package de.daltalix.junior.dataretrieval;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static de.daltalix.junior.SoapFixture.UNKNOWN;
import static de.daltalix.junior.SoapFixture.athlete;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteWithoutValidResultType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.GlobalParametersInfoType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.daltalix.junior.IntegerRangeType;
import de.daltalix.daltalix.junior.LaneHeatType;
import de.daltalix.daltalix.junior.MissingResultType;
import de.daltalix.daltalix.junior.RankingIssueType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceInfoType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.SoapFixture;
import de.daltalix.ws.client.WSClients;

/**
 * Bibs, results, evaluation through aggregators and the plausibility checks (SOAP)
 */
public class ResultsServiceTest {

	/**
	 * Static so that startServer can fill them once; every test uses the same client instances.
	 */
	private static CompetitionManagementPortType cm;
	private static DataRetrievalPortType drs;
	private static DataAquisitionPortType das;
	private static DisciplinSetupPortType dss;

	@BeforeClass
	public static void startServer() throws Exception {
		// The server is started before the clients are fetched, and JUnit runs this once before
		// any test.
		EmbeddedServer.start();
		cm = WSClients.getCompetitionManagementService();
		drs = WSClients.getDataRetrievalService();
		das = WSClients.getDataAquisistionService();
		dss = WSClients.getDisciplinSetupService();
	}

	/** A competition with an age class and a team of three athletes. */
	private static class Setup extends SoapFixture {

		Setup(String name) throws Exception {
			super(name, "WK II", null, "Gymnasium");
		}

		/**
		 * Builds a discipline in the fixture's age class and competition and returns only the new
		 * id. The attempts value becomes the result table's results per row. With 2, table shows
		 * attempts /1 and /2, and attempt 3 is rejected as out of range.
		 */
		int disciplin(String name, boolean isTeam, ResultAssignmentType assignment, int attempts) throws Exception {
			DisciplinInfoType info = new DisciplinInfoType();
			info.setName(name);
			info.setAgeClassID(ageClass);
			info.setResultAssignment(assignment);
			info.setResultTableType(new ResultTableType());
			info.getResultTableType().setResultsPerRow(attempts);
			info.getResultTableType().setTeam(isTeam);
			return cm.createDisciplin(info, comp).getDisciplinID();
		}

		/** The discipline with all athletes in heat 1 (lanes in athlete order) */
		int startingDisciplin(String name, ResultAssignmentType assignment, int attempts) throws Exception {
			// The discipline is created first, because the heat assignments below need its id.
			int disc = disciplin(name, false, assignment, attempts);
			// Athletes are assigned in array order with no lane given. The byLane test relies on
			// this order when lane 2 of heat 1 resolves to a[1].
			for (int athlete : athletes) {
				dss.assignAthleteToHeat(athlete, null, disc, 1, null);
			}
			return disc;
		}
	}

	/**
	 * Puts the value into the field that matches the type. Any type other than TIME or DISTANCE,
	 * RANK in these tests, is cast to int, so a value of 2.9 would be stored as rank 2.
	 */
	private static ResultType result(ResultValueType type, double value) {
		ResultType result = new ResultType();
		result.setType(type);
		if (type == ResultValueType.TIME) {
			result.setTimeInSeconds(value);
		} else if (type == ResultValueType.DISTANCE) {
			result.setDistanceInMeter(value);
		} else {
			result.setRank((int) value);
		}
		return result;
	}

	/**
	 * An INFO result that carries no number, only the DISQ marker.
	 */
	private static ResultType disqualified() {
		ResultType result = new ResultType();
		result.setType(ResultValueType.INFO);
		result.setInfo(ResultInfo.DISQ);
		return result;
	}

	/** Enters the result; returns the athlete or team id the server assigned it to, negated if not a participant. */
	private static int set(int disc, Integer bib, LaneHeatType lane, Integer athlete, Integer team, ResultType result, int attempt)
			throws Exception {
		// The first holder receives the athlete or team the server resolved from bib, lane or id.
		// The second receives the non-participant flag, and the third out-parameter is ignored.
		Holder<Integer> assignedTo = new Holder<Integer>();
		Holder<Boolean> notAParticipant = new Holder<Boolean>();
		// A null result clears the attempt, and the place then reads back as EMPTY.
		das.setResult(disc, bib, null, lane, athlete, team, result, attempt, assignedTo, notAParticipant, new Holder<Integer>());
		// For example, a[1] has bib 12 but no heat in the byBib discipline, so the flag is set and
		// -a[1] is returned.
		return notAParticipant.value ? -assignedTo.value : assignedTo.value;
	}

	/**
	 * "id/attempt" (athlete id, else first team id) to the result value (info if it has none) of the provider's table; an
	 * empty place comes as info with result id 1
	 */
	private static Map<String, String> table(int provider) throws Exception {
		Holder<List<AssignedResultType>> results = new Holder<List<AssignedResultType>>();
		drs.getResultTable(provider, new Holder<ResultTableType>(), results);
		// A TreeMap orders keys as strings, which makes toString deterministic for whole-map
		// comparisons. The order is lexicographic, so "10/1" would sort before "9/1".
		Map<String, String> table = new TreeMap<String, String>();
		for (AssignedResultType res : results.value) {
			// The empty-place check comes first, because an empty place is an info result and
			// would otherwise print its info value.
			Object value = Integer.valueOf(1).equals(res.getResultID()) ? "EMPTY" : res.getTimeInSeconds() != null ? res.getTimeInSeconds()
					: res.getDistanceInMeter() != null ? res.getDistanceInMeter() : res.getRank() != null ? res.getRank() : res.getInfo();
			// Team rows carry no athlete id, so they are keyed by the first id in the team list.
			table.put((res.getAthleteId() != null ? res.getAthleteId() : res.getTeamId().get(0)) + "/" + res.getAttempt(), String.valueOf(value));
		}
		return table;
	}

	/**
	 * Creates an aggregator instance from a template id, with exactly one connected input provider
	 * and the given string parameters. Only the created instance is returned; the second
	 * out-holder is ignored.
	 */
	private static ResultAggregatorInstanceType aggregator(int template, int input, String... parameters) throws Exception {
		ResultAggregatorInstanceInfoType info = new ResultAggregatorInstanceInfoType();
		info.setTemplateID(template);
		info.getConnectedAggregators().add(input);
		info.getParameters().addAll(Arrays.asList(parameters));
		Holder<ResultAggregatorInstanceType> created = new Holder<ResultAggregatorInstanceType>();
		cm.assignResultAggregator(info, false, created, new Holder<>());
		return created.value;
	}

	@Test
	public void bibsAreAssignedAndBarcodesAllocated() throws Exception {
		Setup s = new Setup("bibs");
		int[] a = s.athletes;
		das.setBibToAthlete(a[0], 501, null, null, null);
		assertEquals(a[0], drs.getAthletes(s.comp, null, null, null, null, null, 501).get(0).getAthleteID());
		// Without the first flag, an athlete who already has a bib cannot get another.
		assertFails(KnownExceptions.ATHLETE_HAS_ALREADY_BIB, () -> das.setBibToAthlete(a[0], 502, null, null, null));
		// With the first flag the bib is replaced, so 501 no longer finds anyone.
		das.setBibToAthlete(a[0], 502, true, null, null);
		assertTrue(drs.getAthletes(s.comp, null, null, null, null, null, 501).isEmpty());
		assertFails(KnownExceptions.BIB_ALREADY_ASSIGNED, () -> das.setBibToAthlete(a[1], 502, null, null, null));
		// The second flag takes bib 502 away from a[0]. a[0] is then left with an empty bib list,
		// as checked below.
		das.setBibToAthlete(a[1], 502, null, true, null);
		assertEquals(a[1], drs.getAthletes(s.comp, null, null, null, null, null, 502).get(0).getAthleteID());
		assertTrue(drs.getAthletes(s.comp, s.team, null, null, null, null, null).stream()
				.filter(athlete -> athlete.getAthleteID() == a[0]).findFirst().get().getBib().isEmpty());

		// In this fresh competition, a block of three blank barcodes comes back as 4 to 6. The
		// next block of two starts at 7 and covers 7 and 8, so a late entry added after that gets
		// barcode 9.
		IntegerRangeType range = das.allocateBlancAthleteBarcode(s.comp, 3);
		assertEquals(4, range.getMinValue());
		assertEquals(6, range.getMaxValue());
		assertEquals(7, das.allocateBlancAthleteBarcode(s.comp, 2).getMinValue());
		assertEquals(Integer.valueOf(9), das.addAthlete(athlete("Nachmeldung"), null, s.comp, false, null).getBarcode());

		assertFails(KnownExceptions.ATHLETE_NOT_FOUND, () -> das.setBibToAthlete(UNKNOWN, 503, null, null, null));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> das.allocateBlancAthleteBarcode(UNKNOWN, 1));
	}

	@Test
	public void resultsAreEnteredByBibAthleteTeamAndLaneAndRemoved() throws Exception {
		Setup s = new Setup("results");
		int[] a = s.athletes;
		int byBib = s.disciplin("Sprint", false, ResultAssignmentType.BY_BIB, 1);
		// Only a[0] is placed in a heat, which makes the bib-12 entry below a non-participant.
		dss.assignAthleteToHeat(a[0], null, byBib, 1, null);
		das.setBibToAthlete(a[0], 11, null, null, null);
		das.setBibToAthlete(a[1], 12, null, null, null);
		assertEquals(a[0], set(byBib, 11, null, null, null, result(ResultValueType.TIME, 12.3), 1));
		assertEquals(-a[1], set(byBib, 12, null, null, null, result(ResultValueType.TIME, 12.9), 1));
		// The non-participant's time does not appear in the table; only a[0]'s row is listed.
		assertEquals("{" + a[0] + "/1=12.3}", table(byBib).toString());
		set(byBib, 11, null, null, null, null, 1);
		assertEquals("{" + a[0] + "/1=EMPTY}", table(byBib).toString());

		int byAthlete = s.disciplin("Weitsprung", false, ResultAssignmentType.BY_ATHLETE_OR_TEAM, 2);
		dss.assignAthleteToHeat(a[2], null, byAthlete, 1, null);
		assertEquals(a[2], set(byAthlete, null, null, a[2], null, result(ResultValueType.DISTANCE, 3.5), 2));
		// Attempt 1 was never entered, so it reads EMPTY next to attempt 2.
		assertEquals("{" + a[2] + "/1=EMPTY, " + a[2] + "/2=3.5}", table(byAthlete).toString());

		int byTeam = s.disciplin("Staffel", true, ResultAssignmentType.BY_ATHLETE_OR_TEAM, 1);
		dss.assignAthleteToHeat(s.team, null, byTeam, 1, null);
		assertEquals(s.team, set(byTeam, null, null, null, s.team, result(ResultValueType.TIME, 61.2), 1));
		assertEquals("{" + s.team + "/1=61.2}", table(byTeam).toString());

		int byLane = s.startingDisciplin("Lauf", ResultAssignmentType.BY_LANE, 1);
		LaneHeatType lane = new LaneHeatType();
		lane.setHeatNo(1);
		lane.setLane(2);
		// Lane 2 of heat 1 resolves to a[1], because startingDisciplin assigned athletes in array
		// order.
		assertEquals(a[1], set(byLane, null, lane, null, null, result(ResultValueType.TIME, 8.1), 1));
		assertEquals("8.1", table(byLane).get(a[1] + "/1"));
		set(byLane, null, lane, null, null, null, 1);
		assertEquals("EMPTY", table(byLane).get(a[1] + "/1"));

		assertFails(KnownExceptions.ATTEMPT_NOT_IN_RANGE_P3, () -> set(byAthlete, null, null, a[2], null, result(ResultValueType.DISTANCE, 3.1), 3));
		assertFails(KnownExceptions.DISC_ID_NOT_FOUND, () -> set(UNKNOWN, 11, null, null, null, result(ResultValueType.TIME, 1), 1));
		assertFails(KnownExceptions.BIB_NOT_FOUND, () -> set(byBib, 99, null, null, null, result(ResultValueType.TIME, 1), 1));
		assertFails(KnownExceptions.ATHLETE_NOT_FOUND, () -> set(byAthlete, null, null, UNKNOWN, null, result(ResultValueType.DISTANCE, 1), 1));
		assertFails(KnownExceptions.TEAM_NOT_FOUND, () -> set(byTeam, null, null, null, UNKNOWN, result(ResultValueType.TIME, 1), 1));
		assertFails(KnownExceptions.PROVIDER_ID_NOT_FOUND, () -> table(UNKNOWN));
	}

	@Test
	public void rankingsAreShiftedAndGapsReported() throws Exception {
		Setup s = new Setup("ranking");
		int[] a = s.athletes;
		int cross = s.startingDisciplin("Crosslauf", ResultAssignmentType.BY_ATHLETE_OR_TEAM, 1);
		// Gives ranks 1, 2 and 3 in athlete order, which leaves no gap to report.
		for (int i = 0; i < a.length; i++) {
			set(cross, null, null, a[i], null, result(ResultValueType.RANK, i + 1), 1);
		}
		assertTrue(drs.checkResultRankingPlausibility(Collections.singletonList(cross), s.comp).isEmpty());
		// The second argument is the attempt (attempt 2 is rejected below), and the third is the
		// first rank to move. Ranks from 2 upward move by +1, so 2 becomes 3 and 3 becomes 4,
		// while rank 1 stays.
		das.shiftRanking(cross, 1, 2, 1);
		assertEquals("3", table(cross).get(a[1] + "/1"));
		assertEquals("4", table(cross).get(a[2] + "/1"));
		// With a null discipline list, the whole competition is checked. The one issue is the
		// missing rank 2, between a[0] at rank 1 and a[1] now at rank 3.
		List<RankingIssueType> issues = drs.checkResultRankingPlausibility(null, s.comp);
		assertEquals(1, issues.size());
		assertEquals(a[0], issues.get(0).getMissingRank().getBefore().getAthlete().getAthleteID());
		assertEquals(a[1], issues.get(0).getMissingRank().getAfter().getAthlete().getAthleteID());
		assertEquals(3, issues.get(0).getMissingRank().getAfter().getRank());
		// Ranks from 3 upward move by -1, so 3 becomes 2 and 4 becomes 3, which closes the gap.
		das.shiftRanking(cross, 1, 3, -1);
		assertEquals("2", table(cross).get(a[1] + "/1"));
		assertTrue(drs.checkResultRankingPlausibility(null, s.comp).isEmpty());

		set(cross, null, null, a[1], null, result(ResultValueType.RANK, 1), 1);
		// After a[1] is put on rank 1 next to a[0], entering rank 2 for a[2] is rejected as
		// occupied.
		assertFails(KnownExceptions.RANK_ALREADY_OCCUPIED_P1, () -> set(cross, null, null, a[2], null, result(ResultValueType.RANK, 2), 1));
		assertFails(KnownExceptions.ATTEMPT_NOT_IN_RANGE_P3, () -> das.shiftRanking(cross, 2, 1, 1));
		assertFails(KnownExceptions.DISC_ID_NOT_FOUND, () -> das.shiftRanking(UNKNOWN, 1, 1, 1));
	}

	@Test
	public void aggregatorsRankEnteredResults() throws Exception {
		Setup s = new Setup("evaluation");
		int[] a = s.athletes;
		int sprint = s.startingDisciplin("Sprint", ResultAssignmentType.BY_ATHLETE_OR_TEAM, 2);
		double[][] times = { { 9.9, 9.1 }, { 8.7, 9.5 }, { 9.3, 9.4 } };
		for (int i = 0; i < a.length; i++) {
			set(sprint, null, null, a[i], null, result(ResultValueType.TIME, times[i][0]), 1);
			set(sprint, null, null, a[i], null, result(ResultValueType.TIME, times[i][1]), 2);
		}
		// With parameter "1", template 102 keeps each athlete's smaller time: min(9.9, 9.1) = 9.1,
		// min(8.7, 9.5) = 8.7, and min(9.3, 9.4) = 9.3.
		ResultAggregatorInstanceType best = aggregator(102, sprint, "1");
		assertEquals("{" + a[0] + "/1=9.1, " + a[1] + "/1=8.7, " + a[2] + "/1=9.3}", table(best.getID()).toString());
		// Template 103 on those times ranks the fastest first: 8.7 gets 1, 9.1 gets 2, and 9.3
		// gets 3.
		ResultAggregatorInstanceType ranking = aggregator(103, best.getID());
		assertEquals("{" + a[0] + "/1=2, " + a[1] + "/1=1, " + a[2] + "/1=3}", table(ranking.getID()).toString());

		TeamInfoDataType teamInfo = new TeamInfoDataType();
		teamInfo.setName("Realschule");
		int otherTeam = das.addTeam(teamInfo, s.ageClass, null).getTeamID();
		int late = das.addAthlete(athlete("Nachzuegler"), otherTeam, s.comp, false, null).getAthleteID();
		int heat2 = s.disciplin("Sprint Lauf 2", false, ResultAssignmentType.BY_ATHLETE_OR_TEAM, 2);
		dss.assignAthleteToHeat(late, null, heat2, 1, null);
		set(heat2, null, null, late, null, result(ResultValueType.TIME, 8.9), 1);
		// Connects heat2 as a further input of the existing aggregator. The late athlete's 8.9
		// falls between 8.7 and 9.1, so the downstream ranking becomes 3, 1, 4, 2 without being
		// recreated.
		cm.connectProviderToResultAggregator(best.getID(), heat2);
		Map<String, String> ranks = table(ranking.getID());
		assertEquals(Arrays.asList("3", "1", "4", "2"),
				Arrays.asList(ranks.get(a[0] + "/1"), ranks.get(a[1] + "/1"), ranks.get(a[2] + "/1"), ranks.get(late + "/1")));
		// Builds a three-stage chain on top of the athlete ranking. At its end, otherTeam, whose
		// only athlete is second, ranks ahead of s.team.
		ResultAggregatorInstanceType teamRanking = aggregator(103, aggregator(104, aggregator(101, ranking.getID()).getID()).getID());
		Map<String, String> teamRanks = table(teamRanking.getID());
		assertEquals(Arrays.asList("2", "1"), Arrays.asList(teamRanks.get(s.team + "/1"), teamRanks.get(otherTeam + "/1")));

		GlobalParametersInfoType param = new GlobalParametersInfoType();
		param.setKey("Bonuszeit");
		param.setValue(0.5);
		cm.setGlobalParameter(s.comp, Collections.singletonList(param));
		GlobalParametersType stored = drs.getGlobalParameters(s.comp).stream().filter(p -> p.getKey().equals("Bonuszeit")).findFirst().get();
		assertEquals(0.5, stored.getValue(), 0);
		// A parameter set through the management service is stored as writable.
		assertFalse(stored.isIsReadOnly());

		assertFails(KnownExceptions.AGG_TEMPLATE_NOT_FOUND, () -> aggregator(99, sprint));
		// Template 102 without its parameter is rejected.
		assertFails(KnownExceptions.INVALID_PARAMS_P3, () -> aggregator(102, sprint));
		assertFails(KnownExceptions.PROVIDER_ID_NOT_FOUND, () -> aggregator(103, UNKNOWN));
		assertFails(KnownExceptions.AGG_ID_NOTFOUND, () -> cm.connectProviderToResultAggregator(UNKNOWN, sprint));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> cm.setGlobalParameter(UNKNOWN, Collections.singletonList(param)));
	}

	@Test
	public void missingAndInvalidResultsAreReported() throws Exception {
		Setup s = new Setup("plausibility");
		int[] a = s.athletes;
		int jump = s.startingDisciplin("Hochsprung", ResultAssignmentType.BY_ATHLETE_OR_TEAM, 1);
		// a[2] is moved from heat 1 to heat 2. Heat 2 then has no entered result, while heat 1 has
		// a distance and a DISQ.
		dss.assignAthleteToHeat(a[2], null, jump, 2, null);
		set(jump, null, null, a[0], null, result(ResultValueType.DISTANCE, 1.2), 1);
		set(jump, null, null, a[1], null, disqualified(), 1);
		List<MissingResultType> missing = drs.getMissingResults(null, s.comp);
		// Only heat 2 is reported, which shows that the DISQ counts as an entered result here.
		assertEquals(1, missing.size());
		assertEquals(jump, missing.get(0).getDiscipline().getDisciplinID());
		assertEquals(2, missing.get(0).getHeatNo());

		// The same DISQ still counts as lacking a valid result, so a[1] is the one athlete listed.
		List<AthleteWithoutValidResultType> invalid = drs.getAthletesWithoutValidSingleResults(Collections.singletonList(jump));
		assertEquals(1, invalid.size());
		assertEquals(a[1], invalid.get(0).getAthlete().getAthleteID());

		set(jump, null, null, a[2], null, result(ResultValueType.DISTANCE, 1.1), 1);
		// Here the lookup is by discipline list with no competition; after a[2]'s entry, nothing
		// is missing.
		assertTrue(drs.getMissingResults(Collections.singletonList(jump), null).isEmpty());
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> drs.getMissingResults(null, UNKNOWN));
	}
}
