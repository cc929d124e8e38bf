/*
 * Tests the data-acquisition port for clubs, teams, athletes and squads, reading results back
 * through the data-retrieval and discipline-setup ports. Setup creates one competition with two
 * age classes, A and B, and one discipline in A. All tests share this competition, so each test
 * uses its own club and team names. Failure cases are checked through assertFails.
 */
package de.daltalix.junior.dataaquisition;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.ws.Holder;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AssignmentType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.ClubInfoDataType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.SquadInfoDataType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.ws.client.WSClients;

public class DataAquisitionServiceTest {

	/**
	 * Used as an id that no object is expected to have.
	 */
	private static final int UNKNOWN = 999999999;

	private static DataAquisitionPortType das;
	private static DataRetrievalPortType drs;
	private static DisciplinSetupPortType dss;
	/**
	 * Ids from setup that every test reads.
	 */
	private static int comp;
	private static int ageClassA;
	private static int ageClassB;
	private static int discA;

	@BeforeClass
	public static void createCompetition() throws Exception {
		EmbeddedServer.start();
		das = WSClients.getDataAquisistionService();
		drs = WSClients.getDataRetrievalService();
		dss = WSClients.getDisciplinSetupService();
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		CompetitionInfoType info = new CompetitionInfoType();
		info.setName("participants-" + System.nanoTime());
		comp = cm.createCompetition(info).getID();
		AgeClassInfoType ageClass = new AgeClassInfoType();
		ageClass.setName("WK IV");
		ageClassA = cm.createAgeClass(ageClass, comp).getAgeClassID();
		// The same info object is reused with a new name to create the second age class.
		ageClass.setName("WK III");
		ageClassB = cm.createAgeClass(ageClass, comp).getAgeClassID();
		DisciplinInfoType disc = new DisciplinInfoType();
		disc.setName("Sprint");
		// The discipline belongs only to age class A, which the squad test depends on.
		disc.setAgeClassID(ageClassA);
		discA = cm.createDisciplin(disc, comp).getDisciplinID();
	}

	private static ClubInfoDataType club(String name) {
		ClubInfoDataType info = new ClubInfoDataType();
		info.setName(name);
		info.setBillingAddress(name + ", Hauptstr. 1");
		return info;
	}

	private static TeamInfoDataType team(String name) {
		TeamInfoDataType info = new TeamInfoDataType();
		info.setName(name);
		return info;
	}

	/**
	 * Creates the team without a billing club.
	 */
	private static int addTeam(String name, int ageClass) throws Exception {
		return das.addTeam(team(name), ageClass, null).getTeamID();
	}

	/**
	 * Every athlete from this helper is female and carries exactly the one given bib.
	 */
	private static AthleteInfoDataType athlete(String givenName, String surName, int yearOfBirth, Integer bib) {
		AthleteInfoDataType info = new AthleteInfoDataType();
		info.setName(new AthleteNameType());
		info.getName().setGivenName(givenName);
		info.getName().setSurName(surName);
		info.setGender(GenderType.FEMALE);
		info.setYearOfBirth(yearOfBirth);
		info.getBib().add(bib);
		return info;
	}

	private static SquadInfoDataType squad(String name) {
		SquadInfoDataType info = new SquadInfoDataType();
		info.setCustomName(name);
		return info;
	}

	private static List<Integer> teamIds(List<TeamType> teams) {
		return teams.stream().map(TeamType::getTeamID).collect(Collectors.toList());
	}

	@Test
	public void clubsAreAddedAndRenamed() throws Exception {
		int club = das.addClub(comp, club("Schule am See")).getClubId();
		int other = das.addClub(comp, club("Schule am Hang")).getClubId();
		das.addTeam(team("Seepferdchen"), ageClassA, club);
		das.modifyClub(club, club("Schule am Park"));
		// The team billed to the club shows the club's new name.
		TeamType billed = drs.getTeams(null, null, null, club).get(0);
		assertEquals("Schule am Park", billed.getBillingClub().getName());

		// Renaming a second club to a name that is already taken fails.
		assertFails(KnownExceptions.ITEM_ALREADY_EXISTS_P1, () -> das.modifyClub(other, club("Schule am Park")));
		assertFails(KnownExceptions.CLUB_NOT_FOUND, () -> das.modifyClub(UNKNOWN, club("x")));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> das.addClub(UNKNOWN, club("x")));
	}

	@Test
	public void athletesAreAddedModifiedAndFlipped() throws Exception {
		int club = das.addClub(comp, club("Schule am Berg")).getClubId();
		int team1 = addTeam("Berg 1", ageClassA);
		int team2 = addTeam("Berg 2", ageClassA);
		AthleteType added = das.addAthlete(athlete("Anna", "Berg", 2012, 101), team1, comp, false, club);
		int id = added.getAthleteID();
		assertEquals(team1, added.getTeam().getTeamID());
		assertEquals("Schule am Berg", added.getClub().getName());

		// After this call the athlete is only in team 2, has the new surname and birth year, keeps
		// bib 101, and has no club.
		das.modifyAthlete(id, athlete("Anna", "Bergmann", 2011, 101), null, team2, false, false, null, null, null, true, null);
		List<AthleteType> inTeam2 = drs.getAthletes(comp, team2, null, null, null, null, null);
		assertEquals(1, inTeam2.size());
		AthleteType modified = inTeam2.get(0);
		assertEquals("Bergmann", modified.getName().getSurName());
		assertEquals(Integer.valueOf(2011), modified.getYearOfBirth());
		assertEquals(Arrays.asList(101), modified.getBib());
		assertNull(modified.getClub());
		assertEquals(0, drs.getAthletes(comp, team1, null, null, null, null, null).size());

		das.flipAthleteNames(Collections.singletonList(id));
		// The last argument looks the athlete up by bib 101.
		AthleteType flipped = drs.getAthletes(comp, null, null, null, null, null, 101).get(0);
		assertEquals("Bergmann", flipped.getName().getGivenName());
		assertEquals("Anna", flipped.getName().getSurName());

		// Bib 101 is already used in this competition, so adding it again fails even without a
		// team.
		assertFails(KnownExceptions.BIB_ALREADY_ASSIGNED, () -> das.addAthlete(athlete("Ben", "Tal", 2012, 101), null, comp, false, null));
		assertFails(KnownExceptions.TEAM_NOT_FOUND, () -> das.addAthlete(athlete("Ben", "Tal", 2012, 102), UNKNOWN, comp, false, null));
		assertFails(KnownExceptions.ATHLETE_NOT_FOUND,
				() -> das.modifyAthlete(UNKNOWN, null, null, null, false, false, null, null, null, null, null));
		// The list includes an unknown id, so the call fails. The check below shows that the known
		// athlete's names were not flipped back.
		assertFails(KnownExceptions.ATHLETE_NOT_FOUND, () -> das.flipAthleteNames(Arrays.asList(id, UNKNOWN)));
		assertEquals("Bergmann", drs.getAthletes(comp, team2, null, null, null, null, null).get(0).getName().getGivenName());
	}

	@Test
	public void teamsAreAddedModifiedAndRetrieved() throws Exception {
		int club = das.addClub(comp, club("Schule am Fluss")).getClubId();
		TeamType added = das.addTeam(team("Adler"), ageClassA, club);
		assertEquals(ageClassA, added.getAgeClass().getAgeClassID());
		Holder<TeamType> found = new Holder<TeamType>();
		Holder<CompetitionType> competition = new Holder<CompetitionType>();
		// Finds the team by barcode within the competition and also fills in the competition.
		drs.getTeamInfo(null, comp, added.getBarcode(), found, competition);
		assertEquals(added.getTeamID(), found.value.getTeamID());
		assertEquals(comp, competition.value.getID());

		das.modifyTeam(added.getTeamID(), team("Falken"), ageClassB, null, true, null);
		TeamType modified = drs.getTeams(comp, ageClassB, null, null).get(0);
		assertEquals("Falken", modified.getName());
		assertNull(modified.getBillingClub());
		// The old club no longer bills any team after the move.
		assertEquals(0, drs.getTeams(comp, null, null, club).size());

		das.modifyTeam(added.getTeamID(), team("Milane"), null, null, null, null);
		// Only the name is checked after a modify that passes null for everything else.
		drs.getTeamInfo(added.getTeamID(), null, null, found, competition);
		assertEquals("Milane", found.value.getName());

		// The first "Adler" was renamed, so the name is free again in age class B. A second team
		// or a rename to "Adler" in B then fails.
		addTeam("Adler", ageClassB);
		assertFails(KnownExceptions.ITEM_ALREADY_EXISTS_P1, () -> addTeam("Adler", ageClassB));
		assertFails(KnownExceptions.ITEM_ALREADY_EXISTS_P1,
				() -> das.modifyTeam(added.getTeamID(), team("Adler"), ageClassB, null, null, null));
		assertFails(KnownExceptions.AGECLASS_ID_NOT_FOUND, () -> addTeam("Habichte", UNKNOWN));
		assertFails(KnownExceptions.TEAM_NOT_FOUND, () -> das.modifyTeam(UNKNOWN, team("x"), ageClassB, null, null, null));
		// Lookup of an unknown team uses TEAM_ID_NOT_FOUND, while modifying an unknown team uses
		// TEAM_NOT_FOUND.
		assertFails(KnownExceptions.TEAM_ID_NOT_FOUND, () -> drs.getTeamInfo(UNKNOWN, null, null, found, competition));
	}

	@Test
	public void squadsTakeTeamsAndDisciplinesOfTheirAgeClass() throws Exception {
		int luchse = addTeam("Luchse", ageClassA);
		int baeren = addTeam("Baeren", ageClassA);
		int woelfe = addTeam("Woelfe", ageClassB);
		int squad = das.addSquad(comp, squad("Riege 1"), ageClassA, Arrays.asList(luchse), false, null).getSquadID();
		dss.assignSquadsToDisc(AssignmentType.ASSIGN, discA, Collections.singletonList(squad), null, null);
		assertEquals(discA, drs.getDisciplines(null, squad, null).get(0).getDisciplinID());
		// The teams come back in the order given here: Baeren, then Luchse.
		das.modifySquad(squad, squad("Riege Eins"), ageClassA, Arrays.asList(baeren, luchse), false, false, false, false, null);
		List<TeamType> teams = drs.getTeams(null, null, squad, null);
		assertEquals(Arrays.asList(baeren, luchse), teamIds(teams));
		assertEquals("Riege Eins", teams.get(0).getSquadInfo().getCustomName());

		// Luchse is already in a squad, so a second squad cannot take it.
		assertFails(KnownExceptions.TEAM_ALREADY_ASSIGNED_TO_SQUAD,
				() -> das.addSquad(comp, squad("Riege 2"), ageClassA, Arrays.asList(luchse), false, null));
		// The squad is assigned to a discipline of age class A, so moving it to B fails. With the
		// sixth argument true, the same change fails on the teams' age class instead.
		assertFails(KnownExceptions.SQUAD_DISCIPLIN_AGECLASS_MISSMATCH,
				() -> das.modifySquad(squad, null, ageClassB, Arrays.asList(baeren, luchse), false, false, false, false, null));
		assertFails(KnownExceptions.SQUAD_TEAM_AGECLASS_MISSMATCH,
				() -> das.modifySquad(squad, null, ageClassB, Arrays.asList(baeren, luchse), false, true, false, false, null));
		// Moving Luchse to B while it is in a squad of age class A fails.
		assertFails(KnownExceptions.TEAM_SQUAD_AGECLASS_MISMATCH_WARNING,
				() -> das.modifyTeam(luchse, team("Luchse"), ageClassB, null, null, null));
		int squadB = das.addSquad(comp, squad("Riege 3"), ageClassB, Arrays.asList(woelfe), false, null).getSquadID();
		// A squad of age class B cannot join a discipline of age class A, and it stays without
		// disciplines.
		assertFails(KnownExceptions.SQUAD_DISCIPLIN_ASSIGN_AGECLASS_MISSMATCH,
				() -> dss.assignSquadsToDisc(AssignmentType.ASSIGN, discA, Collections.singletonList(squadB), null, null));
		assertEquals(0, drs.getDisciplines(null, squadB, null).size());
		assertFails(KnownExceptions.SQUAD_NOT_FOUND,
				() -> das.modifySquad(UNKNOWN, null, null, null, false, false, false, false, null));
		assertFails(KnownExceptions.DISC_NOT_FOUND,
				() -> dss.assignSquadsToDisc(AssignmentType.ASSIGN, UNKNOWN, Collections.singletonList(squad), null, null));
		// None of the failed calls changed the squad's teams.
		assertEquals(Arrays.asList(baeren, luchse), teamIds(drs.getTeams(null, ageClassA, squad, null)));
	}
}
