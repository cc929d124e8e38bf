/*
 * Runs scenarios against an embedded SOAP server for start lists (heat placement, swaps, position
 * moves, locks and flags) and for team and relay registrations with their validation warnings. The
 * server and four port clients are set up once in static fields. Each test builds its own
 * competition through Setup. The helpers heats, startList and reread unwrap Holder-based responses
 * into lists and maps for direct assertions, and starter builds the per-starter information that
 * setParticipantInformation expects. Error cases come last and go through assertFails.
 */
package de.daltalix.junior.disciplinsetup;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static de.daltalix.junior.SoapFixture.UNKNOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.AssignmentWarningType;
import de.daltalix.daltalix.junior.AssignmentWarningTypeType;
import de.daltalix.daltalix.junior.AthleteRegistrationType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.IntegerConstraints;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.ParticipantsType;
import de.daltalix.daltalix.junior.PosAssignmentsType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.daltalix.junior.StarterInformationType;
import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;
import de.daltalix.daltalix.junior.TeamRegistration;
import de.daltalix.daltalix.junior.VersionedParticipantsType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.SoapFixture;
import de.daltalix.ws.client.WSClients;

public class DisciplinSetupServiceTest {

	/**
	 * Static so that startServer can fill them once for all tests.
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

	/** A competition with an age class (one discipline per athlete) and a team of three athletes (two male). */
	private static class Setup extends SoapFixture {

		Setup(String name) throws Exception {
			// Athletes get the genders in the order given, so a[0] and a[1] are male and a[2] is
			// female. The relay male limit below depends on this order.
			super(name, "WK III", 1, "Schule", GenderType.MALE, GenderType.MALE, GenderType.FEMALE);
		}

		/**
		 * Writes into the caller's info object, so preset constraint fields are kept and the name,
		 * age class and table settings are overwritten. Every discipline here assigns results by
		 * athlete or team and has one result per row. The created discipline is returned so that
		 * tests can read server defaults such as participants per starter.
		 */
		DisciplinType disciplin(String name, boolean isTeam, int maxPerHeat, DisciplinInfoType info) throws Exception {
			info.setName(name);
			info.setAgeClassID(ageClass);
			info.setResultAssignment(ResultAssignmentType.BY_ATHLETE_OR_TEAM);
			info.setResultTableType(new ResultTableType());
			info.getResultTableType().setResultsPerRow(1);
			info.getResultTableType().setTeam(isTeam);
			info.setMaxParticipantsPerHeat(maxPerHeat);
			return cm.createDisciplin(info, comp);
		}
	}

	/**
	 * Besides the heats, fills the caller's lock holder as a side effect, which is how the lock
	 * state is read. The two integer out-holders are discarded.
	 */
	private static Holder<List<HeatParticipantsType>> heats(int disc, Holder<LockType> lock) throws Exception {
		Holder<List<HeatParticipantsType>> heats = new Holder<List<HeatParticipantsType>>();
		drs.getDisciplinParticipants(disc, null, heats, lock, new Holder<Integer>(), new Holder<Integer>());
		return heats;
	}

	/** Heat number to the athlete ids of the heat in lane order. */
	private static Map<Integer, List<Integer>> startList(int disc) throws Exception {
		Map<Integer, List<Integer>> result = new TreeMap<Integer, List<Integer>>();
		for (HeatParticipantsType heat : heats(disc, new Holder<LockType>()).value) {
			List<Integer> ids = new ArrayList<Integer>();
			for (VersionedParticipantsType participant : heat.getVersionedParticipants()) {
				ids.add(participant.getAthlete().getAthleteID());
			}
			result.put(heat.getHeatNo(), ids);
		}
		return result;
	}

	private static DisciplinType reread(Setup setup, int disc) throws Exception {
		// Filters the competition's full discipline list by id. get() throws if the id is absent.
		return drs.getDisciplines(setup.comp, null, null).stream().filter(d -> d.getDisciplinID() == disc).findFirst().get();
	}

	/**
	 * The athlete ids are kept in the given order, which becomes the runner order of the team. An
	 * id of 0 leaves a slot unfilled and makes the relay incomplete.
	 */
	private static StarterInformationType starter(int athleteOrTeam, Double registrationResult, Integer... athleteIds) {
		StarterInformationType info = new StarterInformationType();
		info.setAthleteOrTeamId(athleteOrTeam);
		info.setRegistrationResult(registrationResult);
		info.getAthleteIdsOfStarter().addAll(Arrays.asList(athleteIds));
		return info;
	}

	@Test
	public void startListIsBuiltMovedLockedAndAnnotated() throws Exception {
		Setup s = new Setup("startlist");
		int sprint = s.disciplin("Sprint", false, 2, new DisciplinInfoType()).getDisciplinID();
		int[] a = s.athletes;
		dss.assignAthleteToHeat(a[0], null, sprint, 1, null);
		dss.assignAthleteToHeat(a[1], null, sprint, 1, null);
		// Each heat takes at most two participants, so a[2] is placed alone in heat 2.
		dss.assignAthleteToHeat(a[2], null, sprint, 2, null);
		assertEquals("{1=[" + a[0] + ", " + a[1] + "], 2=[" + a[2] + "]}", startList(sprint).toString());

		PosAssignmentsType swap = new PosAssignmentsType();
		swap.setAthleteOrTeamID(a[0]);
		swap.setNewPosAthleteOrTeamID(a[2]);
		// Swapping by id exchanges the slots of a[0] and a[2] across heats, and the call reports
		// true.
		assertTrue(dss.setPosition(sprint, Collections.singletonList(swap), null));
		assertEquals("{1=[" + a[2] + ", " + a[1] + "], 2=[" + a[0] + "]}", startList(sprint).toString());

		dss.setParticipantInformation(sprint, Arrays.asList(starter(a[1], 12.5), starter(a[0], null)));
		// Registration results follow the athlete, not the slot. a[1], still second in heat 1, has
		// 12.5, and a[0], now alone in heat 2, has none.
		assertEquals(Double.valueOf(12.5), heats(sprint, new Holder<LockType>()).value.get(0).getVersionedParticipants().get(1).getRegistrationResult());
		assertNull(heats(sprint, new Holder<LockType>()).value.get(1).getVersionedParticipants().get(0).getRegistrationResult());

		assertFalse(reread(s, sprint).isParticipantsLocked());
		assertFalse(reread(s, sprint).isChangedSinceAutoDistribution());
		dss.setParticipantListLock(sprint, LockType.LOCKED);
		dss.setChangedSinceAutodistribution(Collections.singletonList(sprint), true);
		Holder<LockType> lock = new Holder<LockType>();
		heats(sprint, lock);
		assertEquals(LockType.LOCKED, lock.value);
		assertTrue(reread(s, sprint).isParticipantsLocked());
		assertTrue(reread(s, sprint).isChangedSinceAutoDistribution());
		dss.setChangedSinceAutodistribution(Collections.singletonList(sprint), false);
		assertFalse(reread(s, sprint).isChangedSinceAutoDistribution());

		ResultType time = new ResultType();
		time.setType(ResultValueType.TIME);
		time.setTimeInSeconds(13.1);
		das.setResult(sprint, null, null, null, a[0], null, time, 1, new Holder<Integer>(), new Holder<Boolean>(), new Holder<Integer>());
		// Once a[0] has a result, removing it (null heat) is refused unless the last argument
		// forces it.
		assertFails(KnownExceptions.ATHLETE_HAS_RESULTS_ASSIGNED, () -> dss.assignAthleteToHeat(a[0], null, sprint, null, false));
		dss.assignAthleteToHeat(a[0], null, sprint, null, true);
		// Forcing the removal empties heat 2, and heat 2 disappears from the list.
		assertEquals("{1=[" + a[2] + ", " + a[1] + "]}", startList(sprint).toString());
		PosAssignmentsType move = new PosAssignmentsType();
		move.setAthleteOrTeamID(a[1]);
		move.setPositionIndex(3);
		// Position indexes count from 1. With index 3, a[1] lands in the third slot of heat 1 and
		// the second slot is left empty, shown as 0, and the call returns false.
		assertFalse(dss.setPosition(sprint, Collections.singletonList(move), null));
		assertEquals("{1=[" + a[2] + ", 0, " + a[1] + "]}", startList(sprint).toString());
		move.setPositionIndex(1);
		// Index 1 puts a[1] first, the gap closes, and the call returns true.
		assertTrue(dss.setPosition(sprint, Collections.singletonList(move), null));
		assertEquals("{1=[" + a[1] + ", " + a[2] + "]}", startList(sprint).toString());

		assertFails(KnownExceptions.DISC_NOT_FOUND, () -> dss.assignAthleteToHeat(a[0], null, UNKNOWN, 1, null));
		assertFails(KnownExceptions.ATHLETE_ID_NOT_FOUND, () -> dss.assignAthleteToHeat(UNKNOWN, null, sprint, 1, null));
		assertFails(KnownExceptions.ATHLETE_ID_NOT_FOUND, () -> dss.setParticipantInformation(sprint, Collections.singletonList(starter(UNKNOWN, 1.0))));
		assertFails(KnownExceptions.DISC_NOT_FOUND, () -> dss.setParticipantListLock(UNKNOWN, LockType.LOCKED));
		assertFails(KnownExceptions.DISC_NOT_FOUND, () -> dss.setChangedSinceAutodistribution(Arrays.asList(sprint, UNKNOWN), true));
		// The batch that held an unknown id failed, and sprint's flag stayed false, so no part of
		// it was applied.
		assertFalse(reread(s, sprint).isChangedSinceAutoDistribution());
		assertFails(KnownExceptions.DISC_ID_NOT_FOUND, () -> heats(UNKNOWN, new Holder<LockType>()));
	}

	@Test
	public void teamRegistrationsAreStoredAndValidated() throws Exception {
		Setup s = new Setup("registrations");
		int[] a = s.athletes;
		DisciplinInfoType relayInfo = new DisciplinInfoType();
		// Each starter needs two runners, at most one of them male, and the team needs at least
		// one starter.
		relayInfo.setParticipantsPerStarter(2);
		relayInfo.setMaleParticipantsPerStarter(new IntegerConstraints());
		relayInfo.getMaleParticipantsPerStarter().setMaxValue(BigInteger.ONE);
		relayInfo.setTeamParticipantsConstraints(new IntegerConstraints());
		relayInfo.getTeamParticipantsConstraints().setMinValue(BigInteger.ONE);
		relayInfo.setAgeClassSortIndex(3);
		DisciplinType relay = s.disciplin("Staffel", true, 0, relayInfo);
		assertEquals(Integer.valueOf(2), relay.getParticipantsPerStarter());
		assertEquals(BigInteger.ONE, reread(s, relay.getDisciplinID()).getMaleParticipantsPerStarter().getMaxValue());
		assertEquals(Integer.valueOf(3), reread(s, relay.getDisciplinID()).getAgeClassSortIndex());
		DisciplinType sprint = s.disciplin("Sprint", false, 0, new DisciplinInfoType());
		// When participants per starter is left unset, it comes back as 1.
		assertEquals(Integer.valueOf(1), sprint.getParticipantsPerStarter());
		DisciplinType jump = s.disciplin("Weitsprung", false, 0, new DisciplinInfoType());

		List<TeamAssignmentWarningsType> warnings = drs.validateTeamDisciplineParticipations(Collections.singletonList(s.team));
		// Before any assignment, the team's first warning is that it has no starters.
		assertEquals(AssignmentWarningTypeType.NO_STARTERS, warnings.get(0).getWarnings().get(0).getWarningType());

		// A non-null sub-team index marks the id as a team. Passing it with an athlete id fails
		// with TEAM_ID_NOT_FOUND.
		dss.assignAthleteToHeat(s.team, BigInteger.ZERO, relay.getDisciplinID(), 1, false);
		// Runner order is a[1], then a[0], which shows up as relay positions 1 and 2 below.
		dss.setParticipantInformation(relay.getDisciplinID(), Collections.singletonList(starter(s.team, 52.3, a[1], a[0])));
		dss.assignAthleteToHeat(a[0], null, sprint.getDisciplinID(), 1, false);
		dss.assignAthleteToHeat(a[0], null, jump.getDisciplinID(), 1, false);
		dss.setParticipantInformation(sprint.getDisciplinID(), Collections.singletonList(starter(a[0], 9.8)));

		Holder<List<ParticipantsType>> participants = new Holder<List<ParticipantsType>>();
		Holder<List<TeamRegistration>> teamRegistrations = new Holder<List<TeamRegistration>>();
		drs.getTeamDisciplineParticipations(s.team, participants, teamRegistrations);
		assertEquals(1, teamRegistrations.value.size());
		assertEquals(52.3, teamRegistrations.value.get(0).getRegistrationResult(), 0);
		assertEquals(BigInteger.ZERO, teamRegistrations.value.get(0).getSubTeamIndex());
		Map<Integer, Set<String>> registrations = new TreeMap<Integer, Set<String>>();
		for (ParticipantsType participant : participants.value) {
			Set<String> texts = new TreeSet<String>();
			for (AthleteRegistrationType registration : participant.getAthleteRegistration()) {
				texts.add(registration.getDiscipline().getName() + (registration.getTeamAssignment() == null ? ""
						: "#" + registration.getTeamAssignment().getSubAthletePosition()) + "=" + registration.getRegistrationResult());
			}
			registrations.put(participant.getAthlete().getAthleteID(), texts);
		}
		// The relay's 52.3 is kept on the team registration, so a[0]'s relay entry shows null.
		// a[0] is entered in three disciplines.
		assertEquals("[Sprint=9.8, Staffel#2=null, Weitsprung=null]", registrations.get(a[0]).toString());
		assertEquals("[Staffel#1=null]", registrations.get(a[1]).toString());
		assertEquals("[]", registrations.get(a[2]).toString());
		List<Integer> runners = new ArrayList<Integer>();
		heats(relay.getDisciplinID(), new Holder<LockType>()).value.get(0).getVersionedParticipants().get(0).getTeam().getAthletes()
				.forEach(athlete -> runners.add(athlete.getAthleteID()));
		assertEquals(Arrays.asList(a[1], a[0]), runners);

		List<String> found = new ArrayList<String>();
		for (AssignmentWarningType warning : drs.validateTeamDisciplineParticipations(Collections.singletonList(s.team)).get(0).getWarnings()) {
			found.add(warning.getWarningType() + (warning.getAthlete() == null ? "" : ":" + warning.getAthlete().getAthleteID()));
		}
		// a[0] exceeds the per-athlete discipline limit. The relay breaks the male limit of one,
		// because both a[1] and a[0] are male.
		assertEquals(Arrays.asList(AssignmentWarningTypeType.DISCIPLINE_PER_STARTER_LIMIT_EXECEED + ":" + a[0],
				AssignmentWarningTypeType.MALE_RELAY_LIMIT_EXECEED.toString()), found);
		// Runners become an empty slot and the female a[2], which clears the male warning and
		// leaves the relay incomplete.
		dss.setParticipantInformation(relay.getDisciplinID(), Collections.singletonList(starter(s.team, null, 0, a[2])));
		// A null heat removes a[0] from the long jump, and the discipline-limit warning is gone in
		// the check below.
		dss.assignAthleteToHeat(a[0], null, jump.getDisciplinID(), null, false);
		warnings = drs.validateTeamDisciplineParticipations(Collections.singletonList(s.team));
		assertEquals(1, warnings.get(0).getWarnings().size());
		assertEquals(AssignmentWarningTypeType.INCOMPLETE_RELAY, warnings.get(0).getWarnings().get(0).getWarningType());
		// Removing sub-team 0 from the relay drops the team's only registration.
		dss.assignAthleteToHeat(s.team, BigInteger.ZERO, relay.getDisciplinID(), null, false);
		drs.getTeamDisciplineParticipations(s.team, participants, teamRegistrations);
		assertTrue(teamRegistrations.value.isEmpty());

		assertFails(KnownExceptions.TEAM_ID_NOT_FOUND, () -> dss.assignAthleteToHeat(a[0], BigInteger.ZERO, relay.getDisciplinID(), 1, false));
		assertFails(KnownExceptions.ATHLETE_ID_NOT_FOUND,
				() -> dss.setParticipantInformation(relay.getDisciplinID(), Collections.singletonList(starter(s.team, null, UNKNOWN))));
		assertFails(KnownExceptions.TEAM_ID_NOT_FOUND, () -> drs.getTeamDisciplineParticipations(UNKNOWN, participants, teamRegistrations));
		assertFails(KnownExceptions.TEAM_ID_NOT_FOUND, () -> drs.validateTeamDisciplineParticipations(Collections.singletonList(UNKNOWN)));
	}

	@Test
	public void eachStarterOfATeamKeepsItsOwnEntry() throws Exception {
		Setup s = new Setup("starters");
		int[] a = s.athletes;
		DisciplinInfoType relayInfo = new DisciplinInfoType();
		relayInfo.setParticipantsPerStarter(2);
		int relay = s.disciplin("Staffel", true, 0, relayInfo).getDisciplinID();
		// Sub-teams 0 and 1 of the same team are placed in separate heats of one relay.
		dss.assignAthleteToHeat(s.team, BigInteger.ZERO, relay, 1, false);
		dss.assignAthleteToHeat(s.team, BigInteger.ONE, relay, 2, false);
		StarterInformationType first = starter(s.team, 50.1, a[0], a[1]);
		first.setSubTeamIndex(BigInteger.ZERO);
		StarterInformationType second = starter(s.team, 51.2, a[2]);
		second.setSubTeamIndex(BigInteger.ONE);
		// Each StarterInformationType names its sub-team, so the two registration results and
		// runner lists stay separate.
		dss.setParticipantInformation(relay, Arrays.asList(first, second));

		List<String> entries = new ArrayList<String>();
		for (HeatParticipantsType heat : heats(relay, new Holder<LockType>()).value) {
			for (VersionedParticipantsType participant : heat.getVersionedParticipants()) {
				List<Integer> runners = new ArrayList<Integer>();
				participant.getTeam().getAthletes().forEach(athlete -> runners.add(athlete.getAthleteID()));
				entries.add(heat.getHeatNo() + "#" + participant.getTeam().getSubTeamIndex() + runners + participant.getRegistrationResult());
			}
		}
		assertEquals(Arrays.asList("1#0" + Arrays.asList(a[0], a[1]) + "50.1", "2#1" + Arrays.asList(a[2]) + "51.2"), entries);
		Holder<List<ParticipantsType>> participants = new Holder<List<ParticipantsType>>();
		Holder<List<TeamRegistration>> registrations = new Holder<List<TeamRegistration>>();
		drs.getTeamDisciplineParticipations(s.team, participants, registrations);
		Set<String> starters = new TreeSet<String>();
		registrations.value.forEach(registration -> starters.add(registration.getSubTeamIndex() + "=" + registration.getRegistrationResult()));
		assertEquals("[0=50.1, 1=51.2]", starters.toString());
		List<AssignmentWarningType> warnings = drs.validateTeamDisciplineParticipations(Collections.singletonList(s.team)).get(0).getWarnings();
		// Only sub-team 1 is warned as incomplete, since it has one runner where two are required.
		assertEquals(1, warnings.size());
		assertEquals(AssignmentWarningTypeType.INCOMPLETE_RELAY, warnings.get(0).getWarningType());
		assertEquals(BigInteger.ONE, warnings.get(0).getSubTeamIndex());
		List<Integer> missingHeats = new ArrayList<Integer>();
		drs.getMissingResults(Collections.singletonList(relay), null).forEach(missing -> missingHeats.add(missing.getHeatNo()));
		// Neither heat has a result, so both are reported as missing.
		assertEquals(Arrays.asList(1, 2), missingHeats);

		// Removing sub-team 1 deletes only its entry and its heat, and sub-team 0 stays in heat 1.
		dss.assignAthleteToHeat(s.team, BigInteger.ONE, relay, null, false);
		assertEquals(1, heats(relay, new Holder<LockType>()).value.size());
		assertEquals(BigInteger.ZERO, heats(relay, new Holder<LockType>()).value.get(0).getVersionedParticipants().get(0).getTeam().getSubTeamIndex());
	}
}
