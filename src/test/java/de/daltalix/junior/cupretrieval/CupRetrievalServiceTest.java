/*
 * Tests the cup-retrieval SOAP port against a cup built once in setup. Competitions are made
 * through the competition-management port. The cup, its parameters, a custom column and two result
 * aggregators are made directly through PersistenceProviderImpl in one transaction. Age classes,
 * teams and athletes are then added through the SOAP ports. Static fields carry the ids from setup
 * to the tests, which only read them.
 */
package de.daltalix.junior.cupretrieval;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AggregatorTreeNodeType;
import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CupAgeClassType;
import de.daltalix.daltalix.junior.CupAthleteType;
import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.daltalix.junior.CupRetrievalPortType;
import de.daltalix.daltalix.junior.CupRetrievalService;
import de.daltalix.daltalix.junior.CupTeamType;
import de.daltalix.daltalix.junior.CupType;
import de.daltalix.daltalix.junior.CustomColumnType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.FinisherType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.ws.client.WSClients;

public class CupRetrievalServiceTest {

	private static CupRetrievalPortType crs;
	private static int cupId;
	/**
	 * The cup name also appears inside the parameter keys asserted in cupSetupIsListed.
	 */
	private static String cupName = "Cup " + System.nanoTime();
	private static int[] competitions = new int[2];
	/**
	 * Holds the root aggregator at index 0 and its child at index 1.
	 */
	private static int[] aggregators = new int[2];

	/** A cup over two competitions, each with age class U12 and team "Lauftreff" with Max (Erika only in the first), and two cup aggregators. */
	@BeforeClass
	public static void createCup() throws Exception {
		String url = EmbeddedServer.start();
		// The port is built from the server's WSDL at the URL returned by start.
		crs = new CupRetrievalService(new URL(url + "/services/CupRetrievalService?wsdl")).getCRSSOAP();
		for (int i = 0; i < 2; i++) {
			CompetitionInfoType info = new CompetitionInfoType();
			info.setName(cupName + " " + i);
			competitions[i] = WSClients.getCompetitionManagementService().createCompetition(info).getID();
		}
		PersistenceProviderImpl persistence = PersistenceProviderImpl.getInstance();
		// This transaction is separate from the SOAP calls and must end in a commit or a rollback.
		persistence.beginTransaction(false);
		try {
			// The values 8 and 10 come back as the read-only cup parameters "Mindestalter
			// Disziplin" and "Mindestalter Staffel".
			Cup cup = persistence.createCup(cupName, 8, 10);
			for (int id : competitions) {
				persistence.assignCompetitionToCup(cup, persistence.getDataBaseObjectById(new ID(id), Competition.class));
			}
			// Unlike the two values above, this parameter is expected to be listed as not
			// read-only.
			persistence.setCupParam(cup, "Streichergebnisse", 1.0);
			persistence.createCustomCupAthColumn(cup, "Verein", 0);
			// The sprint belongs only to the first competition.
			Disciplin sprint = persistence.createDisciplin("Sprint", null, false,
					persistence.getDataBaseObjectById(new ID(competitions[0]), Competition.class), null, null, null, null);
			// The root takes the sprint as input and is attached to the cup. The child takes the
			// root as input, so the tree test expects the child as the root's single output
			// connection.
			ResultAggregator root = persistence.createResultAggregator(new ID(104L), Collections.<ResultProvider> singleton(sprint), null);
			root.setCup(cup);
			ResultAggregator child = persistence.createResultAggregator(new ID(103L), Collections.<ResultProvider> singleton(root), null);
			persistence.flush();
			cupId = cup.getId().getSoapId();
			aggregators = new int[] { root.getId().getSoapId(), child.getId().getSoapId() };
			persistence.commitTransaction();
		} catch (Exception e) {
			// Rolls back so a failed setup leaves no half-built cup, then rethrows to fail the
			// class.
			persistence.rollbackTransaction();
			throw e;
		}
		DataAquisitionPortType das = WSClients.getDataAquisistionService();
		// Both competitions get a "U12" age class and a "Lauftreff" team. Max is entered in both
		// competitions, Erika only in the first.
		for (int i = 0; i < 2; i++) {
			AgeClassInfoType ageClass = new AgeClassInfoType();
			ageClass.setName("U12");
			AgeClassType u12 = WSClients.getCompetitionManagementService().createAgeClass(ageClass, competitions[i]);
			TeamInfoDataType team = new TeamInfoDataType();
			team.setName("Lauftreff");
			int teamId = das.addTeam(team, u12.getAgeClassID(), null).getTeamID();
			das.addAthlete(athlete("Max", "Muster", GenderType.MALE), teamId, competitions[i], false, null);
			if (i == 0) {
				das.addAthlete(athlete("Erika", "Einmal", GenderType.FEMALE), teamId, competitions[i], false, null);
			}
		}
	}

	private static AthleteInfoDataType athlete(String givenName, String surName, GenderType gender) {
		AthleteInfoDataType info = new AthleteInfoDataType();
		AthleteNameType name = new AthleteNameType();
		name.setGivenName(givenName);
		name.setSurName(surName);
		info.setName(name);
		info.setGender(gender);
		info.setYearOfBirth(2014);
		return info;
	}

	private static List<String> surNames(List<? extends CupAthleteType> athletes) {
		// Sorting makes the comparisons independent of the order the server returns.
		return athletes.stream().map(a -> a.getName().getSurName()).sorted().collect(Collectors.toList());
	}

	@Test
	public void cupSetupIsListed() throws Exception {
		// A null competition lists all cups; a competition id lists only the cups of that
		// competition.
		assertTrue(crs.getCups(null).stream().anyMatch(c -> c.getID() == cupId));
		List<CupType> ofCompetition = crs.getCups(competitions[1]);
		assertEquals(1, ofCompetition.size());
		assertEquals(cupId, ofCompetition.get(0).getID());
		assertEquals(cupName, crs.getCup(cupId).getName());

		List<GlobalParametersType> params = crs.getCupParameters(cupId);
		// The parameters are compared as one string, so their order and read-only flags are part
		// of the assertion.
		assertEquals("[Mindestalter Disziplin (" + cupName + ")=8.0 true, Mindestalter Staffel (" + cupName + ")=10.0 true, Streichergebnisse=1.0 false]",
				params.stream().map(p -> p.getKey() + "=" + p.getValue() + " " + p.isIsReadOnly()).collect(Collectors.toList()).toString());
		List<AggregatorTreeNodeType> tree = crs.getCupAggregators(cupId);
		assertEquals(1, tree.size());
		assertEquals(aggregators[0], tree.get(0).getID());
		assertEquals(1, tree.get(0).getOutputConnections().size());
		assertEquals(aggregators[1], tree.get(0).getOutputConnections().get(0).getID());
		List<CustomColumnType> columns = crs.getCustomCupColumns(cupId, null);
		assertEquals(1, columns.size());
		assertEquals("Verein", columns.get(0).getName());
		assertEquals(CupItemType.ATHLETE, columns.get(0).getItemType());
		assertTrue(crs.getCustomCupColumns(cupId, CupItemType.TEAM).isEmpty());

		assertFails(KnownExceptions.CUP_NOT_FOUND, () -> crs.getCup(-999999));
	}

	@Test
	public void itemsOfTheCompetitionsAreGroupedAndFinishersFound() throws Exception {
		Holder<List<CupAgeClassType>> ageClasses = new Holder<>();
		crs.getCupAgeClasses(cupId, ageClasses, new Holder<>());
		assertEquals(1, ageClasses.value.size());
		assertEquals("U12", ageClasses.value.get(0).getName());
		// The two competitions' "U12" classes are merged into one cup age class with two assigned
		// classes.
		assertEquals(2, ageClasses.value.get(0).getAssignedAgeClasses().size());
		int ageClassId = ageClasses.value.get(0).getAgeClassID();

		Holder<List<CupTeamType>> teams = new Holder<>();
		crs.getCupTeams(cupId, ageClassId, teams, new Holder<>());
		assertEquals(1, teams.value.size());
		assertEquals("Lauftreff", teams.value.get(0).getName());
		int teamId = teams.value.get(0).getTeamID();

		Holder<List<CupAthleteType>> athletes = new Holder<>();
		Holder<List<CupAthleteType>> pending = new Holder<>();
		crs.getCupAthletes(cupId, ageClassId, teamId, athletes, pending);
		assertEquals("[Einmal, Muster]", surNames(athletes.value).toString());
		assertTrue(pending.value == null || pending.value.isEmpty());
		CupAthleteType max = athletes.value.stream().filter(a -> "Max".equals(a.getName().getGivenName())).findFirst().get();
		// Max is entered in both competitions, so his cup athlete links two athletes.
		assertEquals(2, max.getAssignedAthletes().size());

		Holder<List<CupTeamType>> finisherTeams = new Holder<>();
		Holder<Boolean> pendingAgeClasses = new Holder<>();
		Holder<Boolean> pendingTeams = new Holder<>();
		crs.getFinisherTeams(cupId, finisherTeams, pendingAgeClasses, pendingTeams);
		assertEquals(1, finisherTeams.value.size());
		assertFalse(pendingAgeClasses.value);
		assertFalse(pendingTeams.value);

		Holder<List<FinisherType>> finishers = new Holder<>();
		Holder<Boolean> pendingAthletes = new Holder<>();
		crs.getFinisherAthletes(cupId, finishers, pendingAgeClasses, pendingTeams, pendingAthletes);
		List<CupAthleteType> finisherAthletes = new ArrayList<>();
		finishers.value.forEach(f -> finisherAthletes.add(f.getAthlete()));
		// Only Max, entered in both competitions, is expected among the finishers; Erika, entered
		// only in the first, is not.
		assertEquals("[Muster]", surNames(finisherAthletes).toString());
		assertEquals("Lauftreff", finishers.value.get(0).getTeams().get(0).getName());
		assertFalse(pendingAthletes.value);

		// An unknown team id fails with CUPTEAM_NOT_FOUND even with a null age class.
		assertFails(KnownExceptions.CUPTEAM_NOT_FOUND, () -> crs.getCupAthletes(cupId, null, -999999, athletes, pending));
	}
}
