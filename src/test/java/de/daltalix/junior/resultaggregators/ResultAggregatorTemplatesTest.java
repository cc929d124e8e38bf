/*
 * Tests result aggregator templates. Each call to evaluate builds a fresh competition with one
 * discipline and creates athletes, teams and attempt results from a numeric table. It then chains
 * template aggregators over the discipline and commits. The final table is read back in a
 * read-only transaction as strings keyed by athlete forename or team name, and the tests compare
 * these with the expected output of each template chain.
 */
package de.daltalix.junior.resultaggregators;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.Result.ResultType;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

/** Templates of the {@link TemplateAggregatorStore} computing result tables from the results of a discipline. */
public class ResultAggregatorTemplatesTest {

	private static final PersistenceProviderImpl P = PersistenceProviderImpl.getInstance();
	/**
	 * Marks an attempt for which no result is created.
	 */
	private static final double NONE = Double.NaN;
	/**
	 * Any negative value creates an INVALIDATTEMPT result without a value.
	 */
	private static final double INVALID = -1;

	@BeforeClass
	public static void database() {
		if (System.getProperty(PersistenceProviderImpl.DB_URL_PROPERTY) == null) {
			System.setProperty(PersistenceProviderImpl.DB_URL_PROPERTY, "jdbc:derby:memory:daltalix;create=true");
		}
	}

	@Test
	public void sumOfRowAddsTheValidAttempts() throws Exception {
		// Template 104 is expected to add the valid attempts. A0 gives 1.0 + 2.5 = 3.5, and A1
		// gives 2.0 + 3.0 = 5.0 because the invalid attempt is skipped. A2 has no attempts and
		// yields INVALIDATTEMPT.
		Map<String, List<String>> out = evaluate(new double[][] { { 1, 1.0, 2.5, NONE }, { 1, 2.0, INVALID, 3.0 },
				{ 1, NONE, NONE, NONE } }, "104");
		assertEquals(Arrays.asList("3.5"), out.get("A0"));
		assertEquals(Arrays.asList("5.0"), out.get("A1"));
		assertEquals(Arrays.asList("INVALIDATTEMPT"), out.get("A2"));
	}

	@Test
	public void bestNAttemptsKeepsTheBestAndFillsUp() throws Exception {
		// Template 102 with parameter 2 is expected to keep the two best attempts, best first. A0
		// keeps 5.0 and 4.0 out of three. A1 has only one valid value, so the second slot is
		// EMPTY, and A2 gets two EMPTY slots.
		Map<String, List<String>> out = evaluate(new double[][] { { 1, 3.0, 5.0, 4.0 }, { 1, 4.0, NONE, INVALID },
				{ 1, NONE, NONE, NONE } }, "102:2");
		assertEquals(Arrays.asList("5.0", "4.0"), out.get("A0"));
		assertEquals(Arrays.asList("4.0", "EMPTY"), out.get("A1"));
		assertEquals(Arrays.asList("EMPTY", "EMPTY"), out.get("A2"));
	}

	@Test
	public void athletesToTeamCollectsTheResultsOfEachTeam() throws Exception {
		// A0 and A1 form team 1 and A2 forms team 2. Template 101 gathers each team's athlete
		// results into one row. T1 is sorted because the order of its members' results is not
		// fixed, and T2 is padded with EMPTY.
		double[][] in = { { 1, 4.0 }, { 1, 3.0 }, { 2, 5.0 } };
		Map<String, List<String>> out = evaluate(in, "101");
		Collections.sort(out.get("T1"));
		assertEquals(Arrays.asList("3.0", "4.0"), out.get("T1"));
		assertEquals(Arrays.asList("5.0", "EMPTY"), out.get("T2"));
		assertEquals(2, out.size());
		// In the chain 101, 104, 103 the team sums are T1 4.0 + 3.0 = 7.0 and T2 holding only 5.0.
		// The ranking then gives T1 1.0 and T2 2.0.
		out = evaluate(in, "101", "104", "103");
		assertEquals(Arrays.asList("1.0"), out.get("T1"));
		assertEquals(Arrays.asList("2.0"), out.get("T2"));
	}

	/**
	 * Rows {team no, result of attempt 1, 2, ...} of athletes A0, A1, ... in teams T1, T2, ... (NaN: no result,
	 * negative: invalid attempt) through the chain of templates ("id:param,..."); the output by athlete or team name.
	 */
	private static Map<String, List<String>> evaluate(double[][] rows, String... chain) throws Exception {
		ResultProvider provider;
		P.beginTransaction(false);
		try {
			Competition comp = P.createCompetition("templates " + System.nanoTime(), new Date());
			AgeClass ageClass = P.createAgeClass("U12", comp);
			// The number of attempts is the first row's length minus the team column, so every row
			// must have the same length.
			Disciplin disc = P.createDisciplin("Weitsprung", rows[0].length - 1, false, comp,
					ResultAssignmentType.BY_ATHLETE_OR_TEAM, ageClass, null, 0);
			Map<Integer, Team> teams = new HashMap<Integer, Team>();
			for (int i = 0; i < rows.length; i++) {
				int teamNo = (int) rows[i][0];
				// A team is created the first time its number appears and is reused for later
				// athletes with the same number.
				if (!teams.containsKey(teamNo)) {
					teams.put(teamNo, P.createTeam("T" + teamNo, ageClass));
				}
				Athlete athlete = P.createAthlete("A" + i, "", comp, teams.get(teamNo), null);
				P.createDisciplinList(athlete, disc, 1, i + 1, null);
				for (int attempt = 1; attempt < rows[i].length; attempt++) {
					double value = rows[i][attempt];
					if (!Double.isNaN(value)) {
						// For example, the row {1, 2.0, -1, 3.0} gives a DISTANCE of 2.0 for
						// attempt 1, an INVALIDATTEMPT for attempt 2, and a DISTANCE of 3.0 for
						// attempt 3.
						Result result = value < 0 ? P.createResult(disc, attempt, ResultType.INVALIDATTEMPT, null)
								: P.createResult(disc, attempt, ResultType.DISTANCE, value);
						result.mapResult(athlete, false);
					}
				}
			}
			provider = disc;
			// Each step wraps the previous provider as its single input. "104" has no colon, so
			// its params are null, while "102:2" yields the list ["2"].
			for (String step : chain) {
				String[] parts = step.split(":");
				List<String> params = parts.length > 1 ? Arrays.asList(parts[1].split(",")) : null;
				provider = P.createResultAggregator(new ID(Long.parseLong(parts[0])), Collections.singleton(provider), params);
			}
			P.commitTransaction();
		} finally {
			P.rollbackTransaction();
		}
		P.beginTransaction(true);
		try {
			Map<String, List<String>> out = new HashMap<String, List<String>>();
			// The last provider of the chain is fetched again by id in a new read-only
			// transaction, so its table is computed from committed data.
			for (ResultTableRow row : P.getResultProvider(provider.getId()).getResult().getResultRows()) {
				// Athlete rows are keyed by forename (A0, A1, ...) because last names are empty.
				// Team rows are keyed by the name of their first team id.
				String name = row.getAthleteID() != null ? P.getDataBaseObjectById(row.getAthleteID(), Athlete.class).getForeName()
						: P.getDataBaseObjectById(row.getTeamIds().iterator().next(), Team.class).getName();
				List<String> results = new ArrayList<String>();
				for (Result result : row.getResults()) {
					// Results with a value print through String.valueOf, so 3.5 becomes "3.5".
					// Results without a value print their type name, such as EMPTY.
					results.add(result.hasValue() ? String.valueOf(result.getResultValue()) : result.getResultType().name());
				}
				// If two rows carry the same name, the later row overwrites the earlier one.
				out.put(name, results);
			}
			return out;
		} finally {
			P.rollbackTransaction();
		}
	}
}
