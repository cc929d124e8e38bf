/*
 * Integration tests of the persistence singleton against an embedded database. Each test writes
 * inside one write transaction and commits, then checks in separate read-only transactions, so the
 * assertions see committed data rather than the objects still held in memory. The tests cover
 * creation with refusal of duplicates, replaced and removed results and bibs, a client transaction
 * shared by two threads, and the ranking aggregator. Competition names include System.nanoTime so
 * tests sharing one database do not see each other's data. The assertRefused helper turns an
 * expected PersistenceException detail into an assertion.
 */
package de.daltalix.junior.persistence.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.competitionmanagement.CompetitionManagementIntermediateLayer;
import de.daltalix.junior.dataaquisition.DataAquisitionIntermediateLayer;
import de.daltalix.junior.dataretrieval.DataRetrievalIntermediateLayer;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result.ResultType;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Team;

public class PersistenceProviderImplTest {

	/**
	 * The shared singleton. Every test and helper here begins and ends its own transactions on it.
	 */
	private static final PersistenceProviderImpl P = PersistenceProviderImpl.getInstance();

	@BeforeClass
	public static void database() {
		// The in-memory URL is set only when the property is absent, so a run configured for
		// another database keeps it.
		if (System.getProperty(PersistenceProviderImpl.DB_URL_PROPERTY) == null) {
			System.setProperty(PersistenceProviderImpl.DB_URL_PROPERTY, "jdbc:derby:memory:daltalix;create=true");
		}
	}

	@Test
	public void competitionWithAgeClassClubTeamAndAthletes() throws Exception {
		Competition comp;
		Athlete anna;
		Team team;
		Club club;
		// The false argument opens a write transaction. The rollback in finally ends it when a
		// create call or an assertion throws before the commit.
		P.beginTransaction(false);
		try {
			comp = P.createCompetition("persistence " + System.nanoTime(), new Date());
			AgeClass ageClass = P.createAgeClass("U12", comp);
			club = P.createClub("TV Nord", "TVN", "Nordstadt", comp);
			team = P.createTeam("Team 1", ageClass);
			anna = P.createAthlete("Anna", "Adler", comp, team, club);
			P.createAthlete("Ben", "Bär", comp, team, club);
			Competition c = comp;
			// A second age class with the same name in the same competition, and a second team
			// with the same name in the same age class, are refused. The commit that follows shows
			// that the test expects the transaction to stay usable after these refusals.
			assertRefused(KnownExceptions.ITEM_ALREADY_EXISTS_P1, () -> P.createAgeClass("U12", c));
			assertRefused(KnownExceptions.ITEM_ALREADY_EXISTS_P1, () -> P.createTeam("Team 1", ageClass));
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		// The true argument opens a read-only transaction. Each object is fetched again by id, so
		// the values come from the database and not from the instances created above.
		P.beginTransaction(true);
		try {
			assertEquals(comp.getName(), P.getDataBaseObjectById(comp.getId(), Competition.class).getName());
			// There is exactly one age class despite the duplicate attempt. Team and club each
			// hold two athletes, Anna and Ben.
			assertEquals(1, P.getDatabaseObjects(AgeClass.class, comp).size());
			assertEquals(2, P.getAthletesOfTeam(team).size());
			assertEquals(2, P.getAthletesForClub(club).size());
			assertEquals(team.getId(), P.getDataBaseObjectById(anna.getId(), Athlete.class).getTeam().getId());
			Athlete a = anna;
			// Writes inside a read-only transaction are refused with NOT_IN_WRITE_TRANSACTION.
			// This holds both for direct calls and for calls through the management layer.
			assertRefused(KnownExceptions.NOT_IN_WRITE_TRANSACTION, () -> P.createClub("X", "X", "X", a.getCompetition()));
			assertRefused(KnownExceptions.NOT_IN_WRITE_TRANSACTION,
					() -> CompetitionManagementIntermediateLayer.removeAthlete(a, false, false, false));
		} finally {
			P.rollbackTransaction();
		}
		// After the rollback no transaction is open, so a commit is refused with
		// NOT_IN_TRANSACTION.
		assertRefused(KnownExceptions.NOT_IN_TRANSACTION, () -> P.commitTransaction());
		P.beginTransaction(false);
		try {
			// The athlete is fetched again inside the new transaction instead of reusing the
			// instance from the earlier one.
			CompetitionManagementIntermediateLayer.removeAthlete(P.getDataBaseObjectById(anna.getId(), Athlete.class), false, false, false);
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(true);
		try {
			// After removal the lookup by id gives null, and the team keeps only Ben.
			assertNull(P.getDataBaseObjectById(anna.getId(), Athlete.class));
			assertEquals(1, P.getAthletesOfTeam(team).size());
		} finally {
			P.rollbackTransaction();
		}
	}

	@Test
	public void resultsAreSetReplacedAndRemovedWithTheirBib() throws Exception {
		Disciplin jump;
		Disciplin sprint;
		Athlete carl;
		Bib bib;
		P.beginTransaction(false);
		try {
			Competition comp = P.createCompetition("persistence " + System.nanoTime(), new Date());
			AgeClass ageClass = P.createAgeClass("U10", comp);
			carl = P.createAthlete("Carl", "Cord", comp, P.createTeam("T", ageClass), null);
			// The jump has two attempts and takes results by athlete or team. The sprint has one
			// attempt and takes results by bib.
			jump = P.createDisciplin("Weitsprung", 2, false, comp, ResultAssignmentType.BY_ATHLETE_OR_TEAM, ageClass, null, 0);
			sprint = P.createDisciplin("Sprint", 1, false, comp, ResultAssignmentType.BY_BIB, ageClass, null, 0);
			P.createDisciplinList(carl, jump, 0, 0, null);
			// Two results are set for attempt 1: the later 3.8 replaces 3.5, which the check of
			// getResult below confirms. Attempt 2 is recorded as NA with no value.
			P.createResult(jump, 1, ResultType.DISTANCE, 3.5).mapResult(carl, false);
			P.createResult(jump, 1, ResultType.DISTANCE, 3.8).mapResult(carl, false);
			P.createResult(jump, 2, ResultType.NA, null).mapResult(carl, false);
			// The bib number 7 can be given only once: a second bib with the same number is
			// refused with BIB_ALREADY_ASSIGNED.
			bib = P.createBib(7, carl);
			Athlete c = carl;
			assertRefused(KnownExceptions.BIB_ALREADY_ASSIGNED, () -> P.createBib(7, c));
			// The sprint result reaches the athlete through the bib, not directly.
			P.createResult(sprint, 1, ResultType.TIME, 9.9).mapResult(bib, false);
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(true);
		try {
			assertEquals(3.8, P.getResult(jump, carl, 1).getResult().getResultValue(), 0);
			// Two results remain for the jump, one per attempt, because the replaced 3.5 is no
			// longer counted.
			assertEquals(2, P.getResults(jump).size());
			// The discipline's result table has one row, for Carl. It holds the attempt types in
			// attempt order: DISTANCE, then NA.
			List<ResultTableRow> rows = P.getDataBaseObjectById(jump.getId(), Disciplin.class).getResult().getResultRows();
			assertEquals(1, rows.size());
			assertEquals(carl.getId(), rows.get(0).getAthleteID());
			assertEquals(Arrays.asList(ResultType.DISTANCE, ResultType.NA),
					Arrays.asList(rows.get(0).getResults().get(0).getResultType(), rows.get(0).getResults().get(1).getResultType()));
			assertEquals(1, P.getResults(sprint, carl).size());
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(false);
		try {
			Bib b = P.getBib(7, carl.getCompetition());
			// Removing a bib that still has results is refused unless the last flag is true. With
			// true, the bib and its sprint result are both gone, as the read-only check below
			// shows.
			assertRefused(KnownExceptions.BIB_RESULTS_ALREADY_ASSIGNED,
					() -> DataAquisitionIntermediateLayer.removeOldBibs(Collections.singleton(b), new ArrayList<Integer>(), false));
			DataAquisitionIntermediateLayer.removeOldBibs(Collections.singleton(b), new ArrayList<Integer>(), true);
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(true);
		try {
			assertNull(P.getBib(7, carl.getCompetition()));
			assertEquals(0, P.getResults(sprint).size());
		} finally {
			P.rollbackTransaction();
		}
	}

	@Test
	public void clientTransactionIsJoinedByThreadsAndRolledBackCompletely() throws Exception {
		String name = "client " + System.nanoTime();
		// A client transaction in write mode spans several inner transactions and threads until it
		// is committed or rolled back.
		ClientTransactionImpl client = P.beginClientTransaction(false);
		try {
			ExecutorService request = Executors.newSingleThreadExecutor();
			// The worker thread binds the client transaction, commits an inner transaction that
			// creates the competition, and unbinds again. get() waits for it and rethrows any
			// failure as an ExecutionException.
			request.submit(() -> {
				P.bindClientTransaction(client);
				P.beginTransaction(false);
				P.createCompetition(name, new Date());
				P.commitTransaction();
				P.bindClientTransaction(null);
				return null;
			}).get();
			request.shutdown();
			// Once the main thread binds the same client transaction, it sees the same transaction
			// info. It also sees the worker's competition, although the client transaction is not
			// yet committed.
			P.bindClientTransaction(client);
			P.beginTransaction(true);
			assertSame(client.getTransactionInfo(), P.getTransactionInfo());
			assertEquals(1, countCompetitions(name));
			// Rolling back the inner transaction leaves the client transaction active.
			P.rollbackTransaction();
			assertTrue(P.isClientTransactionActive(client));
		} finally {
			// Unbinding and the client rollback sit in finally, so a failed assertion still
			// discards the client transaction.
			P.bindClientTransaction(null);
			P.rollbackClientTransaction(client);
		}
		// A second rollback of the same client transaction is refused with CLIENT_ROLLBACK_FAILED.
		// A count of 0 seen without a bound client shows that the worker's inner commit never
		// reached the database.
		assertRefused(KnownExceptions.CLIENT_ROLLBACK_FAILED, () -> P.rollbackClientTransaction(client));
		assertEquals(0, countCompetitionsInTransaction(name));
		// This time the client transaction is committed, so the competition becomes visible
		// outside it and the count is 1. The finally block rolls back only when a step before
		// commitClientTransaction threw and left it active.
		ClientTransactionImpl committed = P.beginClientTransaction(false);
		try {
			P.bindClientTransaction(committed);
			P.beginTransaction(false);
			P.createCompetition(name, new Date());
			P.commitTransaction();
			P.commitClientTransaction(committed);
		} finally {
			P.bindClientTransaction(null);
			if (P.isClientTransactionActive(committed)) {
				P.rollbackClientTransaction(committed);
			}
		}
		assertEquals(1, countCompetitionsInTransaction(name));
	}

	@Test
	public void toRankAggregatorRanksResultsWithTies() throws Exception {
		// The NaN entry means A4 gets no result at all.
		double[] distances = { 4.1, 5.0, 3.2, 4.1, Double.NaN };
		Athlete[] athletes = new Athlete[distances.length];
		ResultAggregator rank;
		P.beginTransaction(false);
		try {
			Competition comp = P.createCompetition("persistence " + System.nanoTime(), new Date());
			AgeClass ageClass = P.createAgeClass("U14", comp);
			Disciplin disc = P.createDisciplin("Ballwurf", 1, false, comp, ResultAssignmentType.BY_ATHLETE_OR_TEAM, ageClass, null, 0);
			for (int i = 0; i < distances.length; i++) {
				athletes[i] = P.createAthlete("A" + i, "Z", comp, null, null);
				P.createDisciplinList(athletes[i], disc, 1, i + 1, null);
				if (!Double.isNaN(distances[i])) {
					P.createResult(disc, 1, ResultType.DISTANCE, distances[i]).mapResult(athletes[i], false);
				}
			}
			// This builds an aggregator from template 103 over this one discipline, with no
			// parameters. Worked example of the expected ranks: 5.0 ranks 1, the two 4.1 tie at 2,
			// 3.2 ranks 4 because the tie uses up rank 3, and A4 without a result comes last at 5.
			rank = P.createResultAggregator(new ID(103L), Collections.<ResultProvider> singleton(disc), null);
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(true);
		try {
			List<ResultTableRow> rows = P.getDataBaseObjectById(rank.getId(), ResultAggregator.class).getResult().getResultRows();
			List<String> ranking = new ArrayList<String>();
			for (ResultTableRow row : rows) {
				ranking.add(P.getDataBaseObjectById(row.getAthleteID(), Athlete.class).getName() + "="
						+ row.getResults().get(0).getResultValue().intValue());
			}
			assertEquals(5, ranking.size());
			assertEquals("A1 Z=1", ranking.get(0));
			// The two tied rows are compared as a set because the test does not fix their order.
			assertEquals(new HashSet<String>(Arrays.asList("A0 Z=2", "A3 Z=2")), new HashSet<String>(ranking.subList(1, 3)));
			assertEquals(Arrays.asList("A2 Z=4", "A4 Z=5"), ranking.subList(3, 5));
			assertEquals(1, DataRetrievalIntermediateLayer.getToplevelDiscs(rank).size());
		} finally {
			P.rollbackTransaction();
		}
	}

	/**
	 * Opens a read-only transaction just for the count and rolls it back. The test calls it after
	 * unbinding the client transaction, so the count reflects committed data.
	 */
	private static int countCompetitionsInTransaction(String name) throws Exception {
		P.beginTransaction(true);
		try {
			return countCompetitions(name);
		} finally {
			P.rollbackTransaction();
		}
	}

	/**
	 * Counts competitions whose name matches exactly. An open transaction is required.
	 */
	private static int countCompetitions(String name) throws PersistenceException {
		int count = 0;
		for (Competition comp : P.getDatabaseObjects(Competition.class, false)) {
			count += name.equals(comp.getName()) ? 1 : 0;
		}
		return count;
	}

	/**
	 * Works like Runnable, but run may throw checked exceptions, so the persistence calls can go
	 * straight into lambdas.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/**
	 * Passes only when the step throws a PersistenceException carrying the expected detail. If the
	 * step returns normally the test fails, and other exception types propagate.
	 */
	private static void assertRefused(KnownExceptions expected, Step step) throws Exception {
		try {
			step.run();
			fail("expected " + expected);
		} catch (PersistenceException e) {
			assertEquals(expected, e.getExceptionDetail());
		}
	}
}
