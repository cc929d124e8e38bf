/*
 * JUnit tests that drive the competition-management and data-retrieval SOAP ports against the
 * embedded server, which is started once for the class. Small helpers build competitions, age
 * classes, disciplines and discipline places through the ports. Each test creates its own
 * competition with a nanoTime-suffixed name, so tests can share the server's database without
 * seeing each other's data. Each test checks that stored values come back as sent, and that bad
 * ids or values fail with the expected known exception through assertFails.
 */
package de.daltalix.junior.competitionmanagement;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.AssignmentType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceInfoDataType;
import de.daltalix.daltalix.junior.DisciplinePlaceScheduleType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ScheduleItemInfoDataType;
import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.daltalix.junior.SquadInfoDataType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValueIdPair;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.ws.client.WSClients;

public class CompetitionManagementServiceTest {

	/**
	 * Used as an id that no object is expected to have; the not-found assertions depend on that.
	 */
	private static final int UNKNOWN = 999999999;

	/**
	 * Shared by all tests and set once in startServer.
	 */
	private static CompetitionManagementPortType cm;
	private static DataRetrievalPortType drs;

	@BeforeClass
	public static void startServer() throws Exception {
		// Start runs before the clients are fetched. It sets the database and service URL system
		// properties, and it does nothing more if the server is already running, so every test
		// class can call it.
		EmbeddedServer.start();
		cm = WSClients.getCompetitionManagementService();
		drs = WSClients.getDataRetrievalService();
	}

	private static CompetitionType competition(String name) throws Exception {
		CompetitionInfoType info = new CompetitionInfoType();
		info.setName(name + "-" + System.nanoTime());
		info.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01T00:00:00"));
		return cm.createCompetition(info);
	}

	/**
	 * True only when a listed competition matches both the id and the name.
	 */
	private static boolean listed(CompetitionType comp) throws Exception {
		return drs.getCompetitions().stream().anyMatch(c -> c.getID() == comp.getID() && c.getName().equals(comp.getName()));
	}

	/**
	 * min and max are passed through as they are, so null leaves a team-size limit unset.
	 */
	private static AgeClassType ageClass(CompetitionType comp, String name, Integer min, Integer max) throws Exception {
		AgeClassInfoType info = new AgeClassInfoType();
		info.setName(name);
		info.setMinTeamMembers(min);
		info.setMaxTeamMembers(max);
		return cm.createAgeClass(info, comp.getID());
	}

	/**
	 * The result pattern "$(.2)m" and lower-is-better ranking are read back by the schedule test.
	 */
	private static DisciplinType disciplin(CompetitionType comp, AgeClassType ageClass, String name) throws Exception {
		DisciplinInfoType info = new DisciplinInfoType();
		info.setName(name);
		info.setAgeClassID(ageClass.getAgeClassID());
		info.setResultTableType(new ResultTableType());
		info.getResultTableType().setResultUnitPattern("$(.2)m");
		info.getResultTableType().setLowerValuesAreHigherRanked(true);
		return cm.createDisciplin(info, comp.getID());
	}

	/**
	 * Each place serves exactly one discipline, with type "Sprint", index 1 and a group size of at
	 * most 6.
	 */
	private static DisciplinePlaceType place(CompetitionType comp, String name, DisciplinType disc) throws Exception {
		DisciplinePlaceInfoDataType info = new DisciplinePlaceInfoDataType();
		info.setName(name);
		info.setTypeId("Sprint");
		info.setIndexInType(BigInteger.ONE);
		info.setMaxGroupSize(BigInteger.valueOf(6));
		return cm.createDisciplinePlace(info, Collections.singletonList(disc.getDisciplinID()), comp.getID());
	}

	/**
	 * Only the first entry of the result is used, so the call must return at least one entry or
	 * get(0) throws.
	 */
	private static List<PlaceOfDisciplineType> possiblePlaces(CompetitionType comp, List<Integer> squadIds) throws Exception {
		return drs.getPossibleDisciplinePlaces(comp.getID(), squadIds).get(0).getDisciplinePlaces();
	}

	/**
	 * Keeps the given order, which matters because the tests compare these lists with equals.
	 */
	private static List<BigInteger> heats(int... heats) {
		List<BigInteger> result = new ArrayList<BigInteger>();
		for (int heat : heats) {
			result.add(BigInteger.valueOf(heat));
		}
		return result;
	}

	@Test
	public void clientTransactionsRollBackOrCommitTheirChanges() throws Exception {
		// Inside the open transaction the new competition is already visible to this thread's
		// reads; after rollback it must be gone.
		WSClients.startTransactionForCurrentThread(false);
		CompetitionType rolledBack;
		try {
			rolledBack = competition("rollback");
			assertTrue(listed(rolledBack));
		} finally {
			// Rolling back in finally ensures that a failed assertion does not leave this thread's
			// transaction open for later calls.
			WSClients.rollbackTransactionForCurrentThread();
		}
		assertFalse(listed(rolledBack));

		WSClients.startTransactionForCurrentThread(false);
		CompetitionType committed;
		try {
			committed = competition("commit");
			WSClients.commitTransactionForCurrentThread();
		} catch (Exception e) {
			WSClients.rollbackTransactionForCurrentThread();
			throw e;
		}
		assertTrue(listed(committed));
		// A second commit, with no transaction open anymore, must fail with CLIENT_COMMIT_FAILED.
		assertFails(KnownExceptions.CLIENT_COMMIT_FAILED, WSClients::commitTransactionForCurrentThread);
	}

	@Test
	public void competitionsAndAgeClassesAreCreatedAndListed() throws Exception {
		CompetitionType comp = competition("ageclasses");
		assertTrue(listed(comp));
		AgeClassType ageClass = ageClass(comp, "WK IV", 4, 6);
		assertEquals(Integer.valueOf(6), ageClass.getMaxTeamMembers());
		// The competition is fresh, so exactly one age class is expected.
		List<AgeClassType> ageClasses = drs.getAgeClasses(comp.getID(), null);
		assertEquals(1, ageClasses.size());
		assertEquals("WK IV", ageClasses.get(0).getName());
		// Holders are output parameters that getAgeClassInfo fills in.
		Holder<AgeClassType> found = new Holder<AgeClassType>();
		Holder<CompetitionType> foundComp = new Holder<CompetitionType>();
		drs.getAgeClassInfo(ageClass.getAgeClassID(), null, null, found, foundComp);
		assertEquals(Integer.valueOf(4), found.value.getMinTeamMembers());
		assertEquals(comp.getID(), foundComp.value.getID());

		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> cm.createAgeClass(new AgeClassInfoType(), UNKNOWN));
		// A minimum of 7 above a maximum of 6 is rejected.
		assertFails(KnownExceptions.MIN_GT_MAX_TEAM_MEMBERS_P1, () -> ageClass(comp, "WK III", 7, 6));
		assertFails(KnownExceptions.AGECLASS_ID_NOT_FOUND, () -> drs.getAgeClassInfo(UNKNOWN, null, null, found, foundComp));
		AgeClassType unknown = new AgeClassType();
		unknown.setAgeClassID(UNKNOWN);
		assertFails(KnownExceptions.AGECLASS_ID_NOT_FOUND, () -> disciplin(comp, unknown, "Sprint"));
		// The failed calls above must not have added an age class, so there is still exactly one.
		assertEquals(1, drs.getAgeClasses(comp.getID(), null).size());
		// A discipline may carry the same name as its age class.
		disciplin(comp, ageClass, "WK IV");
		assertEquals("WK IV", drs.getDisciplines(comp.getID(), null, ageClass.getAgeClassID()).get(0).getName());
	}

	@Test
	public void disciplinesPlacesHeatsAndScheduleItems() throws Exception {
		CompetitionType comp = competition("schedule");
		AgeClassType ageClass = ageClass(comp, "WK II", null, null);
		DisciplinType sprint = disciplin(comp, ageClass, "Sprint");
		List<DisciplinType> discs = drs.getDisciplines(comp.getID(), null, ageClass.getAgeClassID());
		assertEquals(1, discs.size());
		assertEquals(sprint.getDisciplinID(), discs.get(0).getDisciplinID());
		assertEquals("$(.2)m", discs.get(0).getResultTableType().getResultUnitPattern());
		Holder<ResultTableType> table = new Holder<>();
		drs.getResultTable(sprint.getDisciplinID(), table, new Holder<>());
		assertTrue(table.value.getResultUnitPattern().equals("$(.2)m") && table.value.isLowerValuesAreHigherRanked());
		DisciplinePlaceType trackA = place(comp, "Bahn A", sprint);
		DisciplinePlaceType trackB = place(comp, "Bahn B", sprint);
		// A null squad list asks for all places of the competition, which here are the two tracks.
		List<PlaceOfDisciplineType> places = possiblePlaces(comp, null);
		assertEquals(2, places.size());
		int placeA = places.stream().filter(p -> p.getPlace().getName().equals("Bahn A")).findFirst().get().getId();
		int placeB = places.stream().filter(p -> p.getPlace().getName().equals("Bahn B")).findFirst().get().getId();

		// Heat 2 is assigned to A and then to B, and it ends up only on B. The lists come back
		// sorted, so A has 1,3 and B has 2,4.
		cm.assignHeatsToPlace(placeA, heats(3, 1, 2));
		cm.assignHeatsToPlace(placeB, heats(4, 2));
		for (PlaceOfDisciplineType place : possiblePlaces(comp, null)) {
			assertEquals(place.getId() == placeA ? heats(1, 3) : heats(2, 4), place.getAssignedHeats());
		}

		ScheduleItemInfoDataType info = new ScheduleItemInfoDataType();
		info.setTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01T09:30:00"));
		info.setPlannedEnd(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01T10:15:00"));
		// With no squad given, the schedule item has no squad.
		ScheduleItemType item = cm.setScheduleItem(info, null, Arrays.asList(placeA));
		assertNull(item.getSquad());
		int squadId = WSClients.getDataAquisistionService().addSquad(comp.getID(), new SquadInfoDataType(),
				ageClass.getAgeClassID(), null, false, null).getSquadID();
		WSClients.getDisciplinSetupService().assignSquadsToDisc(AssignmentType.ASSIGN, sprint.getDisciplinID(),
				Collections.singletonList(squadId), null, null);
		// After the squad is assigned to the sprint, both tracks of that discipline are offered
		// for it.
		assertEquals(2, possiblePlaces(comp, Collections.singletonList(squadId)).size());
		// The same info is reused with the planned end cleared, so the squad's item on B must have
		// none.
		info.setPlannedEnd(null);
		cm.setScheduleItem(info, squadId, Arrays.asList(placeB));

		// The checks below rely on the order of the result: track A at index 0 and track B at
		// index 1.
		List<DisciplinePlaceScheduleType> schedules = drs.getDisciplinePlaceSchedules(comp.getID(), null);
		assertEquals(2, schedules.size());
		ScheduleItemType onA = schedules.get(0).getScheduleItems().get(0);
		assertEquals(trackA.getDisciplinePlaceId(), schedules.get(0).getDisciplinePlace().getDisciplinePlaceId());
		assertEquals(10, onA.getPlannedEnd().getHour());
		assertEquals(15, onA.getPlannedEnd().getMinute());
		assertEquals(30, onA.getTime().getMinute());
		ScheduleItemType onB = schedules.get(1).getScheduleItems().get(0);
		assertEquals(trackB.getDisciplinePlaceId(), schedules.get(1).getDisciplinePlace().getDisciplinePlaceId());
		assertEquals(squadId, onB.getSquad().getSquadID());
		assertNull(onB.getPlannedEnd());

		// An unknown place id fails with DISC_PLACE_MAPPER_NOT_FOUND.
		assertFails(KnownExceptions.DISC_PLACE_MAPPER_NOT_FOUND, () -> cm.setScheduleItem(info, null, Arrays.asList(UNKNOWN)));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> drs.getDisciplinePlaceSchedules(UNKNOWN, null));
	}

	@Test
	public void uiInfosAreStoredPerAssociatedId() throws Exception {
		// UI infos are keyed by key name and associated id. A value stored for the competition is
		// not returned for a null id.
		int compId = competition("uiinfos").getID();
		cm.setUiInfo("ScheduleMode", "PlacesAndTime", compId, false);
		assertEquals("PlacesAndTime", drs.getUiInfo("ScheduleMode", compId));
		assertNull(drs.getUiInfo("ScheduleMode", null));

		// This overwrites ScheduleMode for the competition and adds MetaData_Location in one call.
		UiInfoKeyValueIdPair mode = new UiInfoKeyValueIdPair();
		mode.setKey(new UiInfoKey());
		mode.getKey().setKey("ScheduleMode");
		mode.getKey().setAssotiatedId(compId);
		mode.setValue("OrderOnly");
		UiInfoKeyValueIdPair meta = new UiInfoKeyValueIdPair();
		meta.setKey(new UiInfoKey());
		meta.getKey().setKey("MetaData_Location");
		meta.getKey().setAssotiatedId(compId);
		meta.setValue("Berlin");
		cm.setUiInfos(Arrays.asList(mode, meta));
		// A key that has only an associated id and no key name returns every info of that id,
		// which here is two.
		UiInfoKey all = new UiInfoKey();
		all.setAssotiatedId(compId);
		List<UiInfoKeyValuePair> infos = drs.getUiInfos(Collections.singletonList(all));
		assertEquals(2, infos.size());
		assertEquals("Berlin", infos.stream().filter(i -> i.getKey().getKey().equals("MetaData_Location")).findFirst().get().getValue());
		assertEquals("OrderOnly", drs.getUiInfo("ScheduleMode", compId));

		// Storing null removes the entry: the lookup returns null and only one info remains for
		// the id.
		cm.setUiInfo("ScheduleMode", null, compId, false);
		assertNull(drs.getUiInfo("ScheduleMode", compId));
		assertEquals(1, drs.getUiInfos(Collections.singletonList(all)).size());
	}
}
