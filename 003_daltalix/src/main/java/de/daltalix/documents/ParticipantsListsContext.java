/*
 * Builds the property trees that printable documents are rendered from: team and discipline result
 * lists, per-team participation lists, and heat or lane start lists for one competition. Every
 * public prepare method pulls its data through the injected DataRetrievalPortType. Each one packs
 * the values of a page into nested Properties maps keyed by the string constants below, wraps them
 * as PrintPage objects inside a PrintContext, and attaches a header built by
 * getCompetitionHeaderKeys. Result printing funnels through getAggResults or getAggResultsTeamMap,
 * which load result tables with prepareResultTables and turn sorted rows into starter entries
 * through getStarter and setResultAndPenaltyProperties. Validation warnings, incomplete results or
 * lists changed since auto-distribution abort a print with an exception; some of these checks can
 * be skipped with ignoreWarnings.
 */
package de.daltalix.documents;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.ClubShortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceScheduleType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.IntegerConstraints;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.TeamWithAthletesType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.daltalix.junior.VersionedParticipantsType;
import de.daltalix.businesslogic.CompetitionImportLogic;
import de.daltalix.businesslogic.ParticipantWarningHelper;
import de.daltalix.businesslogic.exceptions.TeamAssignmentWarningsValidationException;
import de.daltalix.documents.tools.DiscPlaceSorter;
import de.daltalix.documents.tools.IsResultCounted;
import de.daltalix.documents.tools.ScheduleSorter;
import de.daltalix.documents.tools.TimeSorter;
import de.daltalix.mappings.GeoEbene;
import de.daltalix.mappings.RegistrationResult;
import de.daltalix.mappings.Sportart;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.services.Disciplines.PartStructureType;
import de.daltalix.rest.services.classes.AbstractResults.ResultChoice;
import de.daltalix.rest.services.classes.AgeClassDisciplines;
import de.daltalix.rest.services.classes.Discipline;
import de.daltalix.rest.services.classes.InfoKey;
import de.daltalix.rest.services.classes.OrderedScheduleItem;
import de.daltalix.rest.services.classes.PrintHashes;
import de.daltalix.rest.services.classes.ScheduleHeatList;
import de.daltalix.rest.services.common.CommonMethods;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.rest.services.data.results.AbstractResultTable;
import de.daltalix.rest.services.data.results.AbstractResultTableRow;
import de.daltalix.rest.services.data.results.AthleteResultTable;
import de.daltalix.rest.services.data.results.AthleteResultTableRow;
import de.daltalix.rest.services.data.results.ResultTable;
import de.daltalix.rest.services.data.results.SpecialResultMapping;
import de.daltalix.rest.services.data.results.SubTeamIdType;
import de.daltalix.rest.services.data.results.SubTeamType;
import de.daltalix.rest.services.data.results.TeamResultTable;
import de.daltalix.rest.services.data.results.TeamResultTableRow;
import de.daltalix.rest.services.helper.AthleteSorter;
import de.daltalix.templates.ResultTypeType;
import de.daltalix.tools.HeightListHelper;
import de.daltalix.tools.LaneHelper;
import de.daltalix.tools.WindHelper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

/**
 * Its only instance state is the data-retrieval port. All per-print data lives in local maps of
 * the method that builds it, and the shared static members are either constants or, for
 * DATE_FORMAT, used under a lock.
 */
public class ParticipantsListsContext {

	/**
	 * Map keys written into the page Properties. Some keys carry different value types at
	 * different levels: PROP_PLACE holds a formatted place String on a starter row but a Boolean
	 * flag on a discipline or overall result block.
	 */
	private static final String PROP_PLACE = "platzierung";
	private static final String PROP_TEAMRESULT = "mannschaftsergebnis";
	private static final String PROP_RESULTS = "ergebnisse";
	private static final String SPORTART_ID = "sportartId";
	private static final String PROP_DISCIPLINE_IS_TEAM = "teamDisziplin";
	private static final String PROP_DISCIPLINE_FULLNAME = "disziplinwkname";
	private static final String PROP_DISC_SPEC = "disziplinspezifisch";
	private static final String PROP_AGECLASS = "wk";
	private static final String PROP_ANNOTATION = "anmerkung";
	private static final String PROP_DISCIPLINE_NAME = "disziplinname";
	/**
	 * Used only as a map key. Properties.put takes Object keys, so the declared type has no effect
	 * on how the key is stored.
	 */
	private static final Object PROP_DISCIPLINE_STARTER_SIZE = "teilnehmerProStarter";
	/**
	 * Flag set to true on starters that stand for an unoccupied lane, or for a placeholder entry
	 * with ID 0 when full heat lists are printed.
	 */
	private static final String STARTER_EMPTY = "empty";
	private static final String PROP_DISCIPLINE_ATTEMPTS = "versuche";
	private static final String PROP_EMPTYLANE = "emptylane";
	public static final String PROP_HEAT_START_TIME = "startTime";
	public static final String PROP_HEAT_PLACE = "place";
	public static final String PROP_HEAT_PLACE_OBJ = "placeObj";
	public static final String PROP_HEAT_PLACE_TYPE = "placeType";
	public static final String PROP_HEAT_PLACE_TYPE_INDEX = "placeTypeIndex";
	public static final String PROP_HEAT_NO = "laufnr";
	private static final String PROP_LISTENTYP = "listentyp";
	public static final String PROP_START_LIST = "startList";
	public static final String PROP_START_LIST_NO = "startListNo";
	public static final String PROP_DISCIPLINE_OF_HEAT = "discipline";
	private static final String PROP_DISC_CHANGED_SINCE_AUTDISTRIBUTION = "changedSinceAutodistribution";
	private static final String PROP_STARTERS = "starters";
	private static final String PROP_LANE = "bahn";
	private static final String PROP_LANE_STARTERS_MAP = "lanestartersmap";
	public static final String TEAMS_TAG = "mannschaften";
	public static final String TEAM_NANE_TAG = "name";
	public static final String TEAM_TAG = "mannschaft";
	public static final String TEAM_EXT_ID_TAG = "teamExtId";
	public static final String WK_NAME_TAG = "wettkampfname";
	/**
	 * Column IDs of SpecialResultMapping tables. Rows look up their results with getResult using
	 * these IDs, and getResultTableType uses them to find the table type.
	 */
	public static final String SPECIAL_MAPPING_TEAM_RANK = "teamRank";
	public static final String SPECIAL_MAPPING_TEAM_RESULT = "teamResult";
	public static final String SPECIAL_MAPPING_TEAM_INTERMEDIATE_RESULT = "teamIntermediateResult";
	public static final String SPECIAL_MAPPING_TEAM_INTERMEDIATE_RANK = "teamIntermediateRank";
	public static final String SPECIAL_MAPPING_DISC_RANKING = "disciplineRanking";
	private static final String SPECIAL_MAPPING_TEAM_DISC_RANKING = "disciplineTeamRanking";
	private static final String SPECIAL_MAPPING_DISC_POINTS_MAPPING_ID = "disciplinePoints";
	private static final String SPECIAL_MAPPING_DISC_RESULT_MAPPING_ID = "disciplineResult";
	private static final String DISC_RESULT_MAPPING_ID = "disciplineResult";
	private static final String DISC_TEAM_RESULT_MAPPING_ID = "disciplineTeamResult";
	/**
	 * Value of the Disciplin_Type UI info that selects PrintResultType.LANES output and makes lane
	 * start lists add the extra turnaround pages.
	 */
	private static final String DISCIPLINE_TYPE_MAD = "MAD";
	private static final String PROP_DISCIPLINE_TYPE = "disciplineType";
	/**
	 * Port through which every competition, team, athlete, schedule, participant, result and
	 * UI-info lookup in this class is made.
	 */
	private final DataRetrievalPortType dr;
	/**
	 * Shared template for empty lane cells. setLaneStarterContext copies its entries into a fresh
	 * Properties before adding the heat number, so this class never modifies the template itself.
	 */
	private static final Properties EMPTY_STARTER = createEmptyStarter();
	/**
	 * SimpleDateFormat is not thread-safe, so getCompetitionHeaderKeys formats dates while holding
	 * a lock on this shared instance.
	 */
	private static DateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

	public ParticipantsListsContext(DataRetrievalPortType dr) {
		this.dr = dr;
	}

	/**
	 * Holds, for one lane within one schedule item, the starter of each heat keyed by heat number.
	 * prepareContextForListPrint fills it, and setLaneStarterContext reads it to build the lane
	 * pages.
	 */
	private class LaneStarter {
		private Map<Integer, Properties> starters = new HashMap<>();

		public Map<Integer, Properties> getStarter() {
			return starters;
		}

		/**
		 * Refuses a second starter for the same heat in the same lane, for example when two
		 * disciplines of one schedule item place starters in the same heat number and lane. The
		 * resulting LANE_ALREADY_OCCUPIED exception aborts the whole list print.
		 */
		private void addStarter(Integer heatNo, Properties starter) throws APJRestException {
			if (starters.get(heatNo) != null) {
				throw new APJRestException(KnownWebClientExceptions.LANE_ALREADY_OCCUPIED);
			}
			starters.put(heatNo, starter);
		}
	}

	/**
	 * Wraps one OrderedScheduleItem together with its discipline places and the highest heat
	 * number seen for it. maxHeatNo starts at 0, is raised during list printing, and then sets how
	 * many heat rows each lane page shows for this item.
	 */
	private class ScheduleItem {
		private OrderedScheduleItem scheduleItem;
		private int maxHeatNo;

		public ScheduleItem(OrderedScheduleItem scheduleItem) {
			this.scheduleItem = scheduleItem;
			this.maxHeatNo = 0;
		}

		/**
		 * Holds one entry per discipline place, in schedule order. A discipline scheduled on
		 * several places appears several times, so callers skip repeats by discipline ID.
		 */
		private List<PlaceOfDisciplineType> disciplines = new ArrayList<>();

		public void addDiscipline(PlaceOfDisciplineType discipline) {
			disciplines.add(discipline);
		}

		public List<PlaceOfDisciplineType> getDisciplines() {
			return disciplines;
		}

		public int getMaxHeatNo() {
			return maxHeatNo;
		}

		public void setMaxHeatNo(int maxHeatNo) {
			this.maxHeatNo = maxHeatNo;
		}

		public OrderedScheduleItem getScheduleItem() {
			return scheduleItem;
		}
	}

	/**
	 * Builds one page per age class, with one entry per team that holds its overall result and its
	 * results in the selected disciplines. ageClassIds selects which overall results are included
	 * and disciplineIds selects the disciplines. An age class gets a page only when at least one
	 * team has a result block in it. Missing results mark the page as not final and, unless
	 * ignoreWarnings is true, end in an INCOMPLETE_RESULTS exception that lists the affected
	 * discipline IDs.
	 */
	public PrintContext prepareContextForTeamResultPrint(int compId, Boolean ignoreWarnings,
			List<Integer> disciplineIds, List<Integer> ageClassIds) throws ApException, APJRestException {
		CompetitionType competition = getCompetition(compId);
		Properties header = getCompetitionHeaderKeys(compId, competition);
		List<PrintPage> pages = new ArrayList<>();
		List<AgeClassDisciplines> ageClassDisciplines = CommonMethods.getAgeClassDisciplines(compId, dr);
		// Athletes and teams are loaded once here and reused for every age class and discipline
		// below.
		List<AthleteType> athletes = dr.getAthletes(compId, null, null, null, null, null, null);

		List<TeamType> orginalTeams = dr.getTeams(compId, null, null, null);
		// Gathers the UI infos of every team in a single call, stored by associated team ID and
		// info key. The responsible-person and coach entries are read from them further down.
		List<UiInfoKey> keys = new ArrayList<UiInfoKey>();
		for (TeamType team : orginalTeams) {
			UiInfoKey key = new UiInfoKey();
			key.setAssotiatedId(team.getTeamID());
			keys.add(key);
		}
		Map<InfoKey, String> teamUiInfos = new HashMap<>();
		// getUiInfos is not called at all when the competition has no teams.
		if (!keys.isEmpty()) {
			for (UiInfoKeyValuePair uiInfoPair : dr.getUiInfos(keys)) {
				teamUiInfos.put(
						new InfoKey(uiInfoPair.getKey().getAssotiatedId(), uiInfoPair.getKey().getKey()),
						uiInfoPair.getValue());
			}
		}
		// Comma-separated IDs of disciplines with missing results, collected across all age
		// classes, for example "12,15". An empty string means nothing printed is incomplete.
		String incompleteDisciplines = "";
		for (AgeClassDisciplines ageClassDiscipline : ageClassDisciplines) {
			Properties replacements = new Properties();
			replacements.put("finalResults", true);
			boolean finalResults = true;
			replacements.put(WK_NAME_TAG, ageClassDiscipline.getAgeClass().getName());
			boolean printOverallResult = false;
			// Maps a team ID to the list of that team's result blocks. The overall result comes
			// first when the age class is selected, followed by one block per included discipline
			// in discipline order.
			Map<Integer, List<Properties>> teamResultMap = new HashMap<>();
			// Starts with every discipline of the age class. Disciplines found to have missing
			// results are removed, which leaves the completed ones for setIncompletedDiscs.
			Set<Integer> completedDisciplinesSet = ageClassDiscipline.getDisciplines().stream()
					.map(disc -> disc.getDiscipline().getDisciplinID()).collect(Collectors.toSet());
			// Overall results are computed only for selected age classes. Missing results anywhere
			// in the age class switch the overall result to the intermediate rank and result
			// mappings.
			if (ageClassIds.contains(ageClassDiscipline.getAgeClass().getAgeClassID())) {
				if (ageClassDiscipline.isMissingResults()) {
					finalResults = false;
					replacements.put("finalResults", false);
				}
				mergeTeamMap(teamResultMap, getSpecialResultTeamMap(ageClassDiscipline.getAgeClass(), compId, null,
						athletes, orginalTeams, finalResults));
				replacements.put("gesamtergebnisse", getSpecialResult(ageClassDiscipline.getAgeClass(),
						compId, athletes, orginalTeams, finalResults, true));
				printOverallResult = true;
			}
			for (Discipline disc : ageClassDiscipline.getDisciplines()) {
				int disciplinId = disc.getDiscipline().getDisciplinID();
				boolean discIncluded = disciplineIds.contains(disciplinId);

				// A discipline is reported as incomplete when it is printed itself or feeds a
				// printed overall result. For example, with the age class selected, a discipline
				// that is not in disciplineIds still reports its missing results.
				if ((printOverallResult || discIncluded) && disc.hasMissingResults()) {
					replacements.put("finalResults", false);
					if (!"".contentEquals(incompleteDisciplines)) {
						incompleteDisciplines += ",";
					}
					incompleteDisciplines += disciplinId;
					completedDisciplinesSet.remove(disciplinId);
				}
				if (discIncluded) {
					Map<SubTeamIdType, List<AthleteType>> relayParticipantMap = new HashMap<>();
					// Disciplines with more than one participant per starter need the heat
					// assignments to know which athletes formed each sub-team. DiscInfo supplies
					// the holders that getDisciplinParticipants fills.
					if (disc.getDiscipline().getParticipantsPerStarter().intValue() > 1) {
						DiscInfo discInfo = new DiscInfo();
						dr.getDisciplinParticipants(disciplinId, null, discInfo.getHeatList(),
								discInfo.getParticipantsListLocked(), discInfo.getMaxParticipantsPerHeat(),
								discInfo.getListVersion());
						relayParticipantMap = getRelayParticipantMap(discInfo);
					}
					// Discipline results use the final team rank and result mappings only when the
					// overall result is printed and complete. Otherwise getStarter falls back to
					// the intermediate mappings, even for a discipline without missing results.
					mergeTeamMap(teamResultMap, getDiscResultTeamMap(disc.getDiscipline(), compId, athletes,
							orginalTeams, relayParticipantMap, (printOverallResult && finalResults),
							disc.getDiscipline().getResultTableType().getResultUnitPattern()));
				}
			}
			// This print computes no hashes, so only the entries that setIncompletedDiscs writes
			// into replacements reach the page.
			Properties ageClassHashProps = new Properties();
			setIncompletedDiscs(replacements, ageClassHashProps, ageClassDiscipline, completedDisciplinesSet);
			List<Properties> teams = new ArrayList<>();
			for (TeamType team : orginalTeams) {
				Properties teamProperties = new Properties();
				teamProperties.put(TEAM_NANE_TAG, team.getName());
				teamProperties.put(TEAM_EXT_ID_TAG,
						CompetitionImportLogic.parseJTFOId(team.getExternalCompetitionSystemId()));
				ClubShortType billingClub = team.getBillingClub();
				if (billingClub != null) {
					teamProperties.put("schule", billingClub.getName());
				}
				teamProperties.put("vl",
						getName(teamUiInfos.get(new InfoKey(team.getTeamID(), "Team_ResponsiblePerson"))));
				teamProperties.put("betreuer", getName(teamUiInfos.get(new InfoKey(team.getTeamID(), "Team_Coach"))));
				// A team with no result block in this age class gets no entry on the page.
				List<Properties> teamResults = teamResultMap.get(team.getTeamID());
				if (teamResults == null) {
					continue;
				}
				if (teamResults.size() > 0) {
					teamProperties.put(PROP_RESULTS, teamResults);
				}
				teams.add(teamProperties);
			}
			if (teams.size() > 0) {
				// Teams are ordered by the place of their first block that carries a team result.
				// Teams without a numeric place go last.
				teams.sort((props1, props2) -> sortPlace(props1, props2));
				replacements.put(TEAMS_TAG, teams);
				PrintPage page = new PrintPage(replacements);
				pages.add(page);
			}
		}
		// A null ignoreWarnings is treated like false. The check runs only after all pages are
		// built, so incomplete results from any age class abort the whole print.
		if (ignoreWarnings == null || !ignoreWarnings) {
			if (!"".contentEquals(incompleteDisciplines)) {
				throw new APJRestException(KnownWebClientExceptions.INCOMPLETE_RESULTS.getHttpStatusCode(),
						KnownWebClientExceptions.INCOMPLETE_RESULTS.getId().toString(), incompleteDisciplines);
			}
		}
		PrintContext result = new PrintContext(pages);
		result.setHeader(header);
		return result;
	}

	/**
	 * Compares the places parsed by getPlace numerically and puts teams without a place after all
	 * placed teams. For example, places 3, null and 1 sort to 1, 3, null.
	 */
	private Integer sortPlace(Properties props1, Properties props2) {
		Integer place1 = getPlace(props1);
		Integer place2 = getPlace(props2);
		return Comparator.nullsLast(new Comparator<Integer>() {

			@Override
			public int compare(Integer arg0, Integer arg1) {
				return Integer.compare(arg0, arg1);
			}
		}).compare(place1, place2);
	}

	/**
	 * Walks the team's result blocks in order and stops at the first one whose inner results hold
	 * a team result. That block decides the outcome: a place such as "2" returns 2, while a blank
	 * or non-numeric place, or one that is not a String, returns null without looking at later
	 * blocks.
	 */
	private Integer getPlace(Properties props1) {
		List<Properties> results = (List<Properties>) props1.get(PROP_RESULTS);
		for (Properties result : results) {
			Properties teamresult = (Properties) ((Properties) result.get(PROP_RESULTS)).get(PROP_TEAMRESULT);
			if (teamresult != null) {
				Object place = teamresult.get(PROP_PLACE);
				if (place instanceof String) {
					try {
						return Integer.valueOf((String) place);
					} catch (NumberFormatException e) {
						return null;
					}
				} else {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Splits the disciplines of the age class by whether they are in completedDisciplinesSet,
	 * keeping the age class order. The DisciplinType lists go into replacements for the page and
	 * the plain ID lists into ageClassHashProps, so a hash built from that map changes when a
	 * discipline moves between completed and open.
	 */
	public void setIncompletedDiscs(Properties replacements, Properties ageClassHashProps,
			AgeClassDisciplines ageClassDiscipline, Set<Integer> completedDisciplinesSet) {
		List<DisciplinType> completedDisciplineList = new ArrayList<>();
		List<DisciplinType> incompleteDisciplineList = new ArrayList<>();
		for (Discipline disc : ageClassDiscipline.getDisciplines()) {
			if (completedDisciplinesSet.contains(disc.getDiscipline().getDisciplinID())) {
				completedDisciplineList.add(disc.getDiscipline());
			} else {
				incompleteDisciplineList.add(disc.getDiscipline());
			}
		}
		replacements.put("abgeschlosseneDisziplinen", completedDisciplineList);
		replacements.put("offeneDisziplinen", incompleteDisciplineList);
		ageClassHashProps.put("abgeschlosseneDisziplinen",
				completedDisciplineList.stream().map(disc -> disc.getDisciplinID()).collect(Collectors.toList()));
		ageClassHashProps.put("offeneDisziplinen",
				incompleteDisciplineList.stream().map(disc -> disc.getDisciplinID()).collect(Collectors.toList()));
	}

	/**
	 * Appends each source entry to the list for the same team ID in targetMap, creating the list
	 * on first use. The order of calls therefore fixes the order of a team's result blocks.
	 */
	private void mergeTeamMap(Map<Integer, List<Properties>> targetMap, Map<Integer, Properties> sourceMap) {
		for (Map.Entry<Integer, Properties> entry : sourceMap.entrySet()) {
			int teamId = entry.getKey();
			List<Properties> properties = targetMap.get(teamId);
			if (properties == null) {
				properties = new ArrayList<Properties>();
				targetMap.put(teamId, properties);
			}
			properties.add(entry.getValue());
		}
	}

	/**
	 * Builds one page per age class: the overall result when the age class is in ageClassIds,
	 * followed by the result list of each selected discipline. Alongside the PrintContext it
	 * returns a PrintHashes with a SHA-256 value for every printed discipline and every printed
	 * overall result. teamGrouped nests each team's individual starters under the team entry
	 * instead of listing them directly. Incomplete results are handled as in the team result
	 * print.
	 */
	public Entry<PrintContext, PrintHashes> prepareContextForResultPrint(int compId, Boolean ignoreWarnings,
			List<Integer> disciplineIds, List<Integer> ageClassIds, boolean teamGrouped) throws ApException, APJRestException {
		CompetitionType competition = getCompetition(compId);
		Properties header = getCompetitionHeaderKeys(compId, competition);
		List<PrintPage> pages = new ArrayList<>();
		List<AgeClassDisciplines> ageClassDisciplines = CommonMethods.getAgeClassDisciplines(compId, dr);
		String incompleteDisciplines = "";
		List<AthleteType> athletes = dr.getAthletes(compId, null, null, null, null, null, null);
		List<TeamType> teams = dr.getTeams(compId, null, null, null);
		PrintHashes printHashes = new PrintHashes();
		for (AgeClassDisciplines ageClassDiscipline : ageClassDisciplines) {
			Properties replacements = new Properties();
			replacements.put("finalResults", true);
			boolean finalResults = true;
			replacements.put(WK_NAME_TAG, ageClassDiscipline.getAgeClass().getName());
			List<Properties> results = new ArrayList<>();
			boolean printOverallResult = false;
			int ageClassID = ageClassDiscipline.getAgeClass().getAgeClassID();
			// Stays null when the age class is not selected, and in that case no age class hash is
			// recorded.
			Properties ageClassResult = null;
			if (ageClassIds.contains(ageClassID)) {
				if (ageClassDiscipline.isMissingResults()) {
					finalResults = false;
					replacements.put("finalResults", false);
				}
				ageClassResult = getSpecialResult(ageClassDiscipline.getAgeClass(), compId, athletes, teams,
						finalResults, teamGrouped);
				results.add(ageClassResult);
				printOverallResult = true;
			}
			Set<Integer> completedDisciplinesSet = ageClassDiscipline.getDisciplines().stream()
					.map(disc -> disc.getDiscipline().getDisciplinID()).collect(Collectors.toSet());
			for (Discipline disc : ageClassDiscipline.getDisciplines()) {
				int disciplinId = disc.getDiscipline().getDisciplinID();
				boolean discIncluded = disciplineIds.contains(disciplinId);

				if ((printOverallResult || discIncluded) && disc.hasMissingResults()) {
					replacements.put("finalResults", false);
					if (!"".contentEquals(incompleteDisciplines)) {
						incompleteDisciplines += ",";
					}
					incompleteDisciplines += disciplinId;
					completedDisciplinesSet.remove(disciplinId);
				}
				if (discIncluded) {
					Map<SubTeamIdType, List<AthleteType>> relayParticipantMap = new HashMap<>();
					if (disc.getDiscipline().getParticipantsPerStarter().intValue() > 1) {
						DiscInfo discInfo = new DiscInfo();
						dr.getDisciplinParticipants(disciplinId, null, discInfo.getHeatList(),
								discInfo.getParticipantsListLocked(), discInfo.getMaxParticipantsPerHeat(),
								discInfo.getListVersion());
						relayParticipantMap = getRelayParticipantMap(discInfo);
					}
					// The last argument tells getDiscResult whether this discipline is complete,
					// so the missing-results check above has to run first. The hash is taken over
					// the toString of the whole discipline Properties, nested starter lists
					// included.
					Properties discResult = getDiscResult(disc.getDiscipline(), athletes, teams, relayParticipantMap,
							compId, (printOverallResult && finalResults), teamGrouped, completedDisciplinesSet.contains(disciplinId));
					printHashes.addHash(disciplinId, createPrintHash(discResult));
					results.add(discResult);
				}
			}
			// Age classes with nothing selected produce no page. An age class hash is recorded
			// only together with a page, and it covers the overall result together with the
			// completed and open discipline ID lists.
			if (results.size() > 0) {
				replacements.put(PROP_RESULTS, results);
				Properties ageClassHashProps = new Properties();
				setIncompletedDiscs(replacements, ageClassHashProps, ageClassDiscipline, completedDisciplinesSet);
				if (ageClassResult != null) {
					ageClassHashProps.put("result", ageClassResult);
					printHashes.addHash(ageClassID, createPrintHash(ageClassHashProps));
				}
				PrintPage page = new PrintPage(replacements);
				pages.add(page);
			}
		}
		if (ignoreWarnings == null || !ignoreWarnings) {
			if (!"".contentEquals(incompleteDisciplines)) {
				throw new APJRestException(KnownWebClientExceptions.INCOMPLETE_RESULTS.getHttpStatusCode(),
						KnownWebClientExceptions.INCOMPLETE_RESULTS.getId().toString(), incompleteDisciplines);
			}
		}
		PrintContext result = new PrintContext(pages);
		// The hashes record the print date of the context they were computed for.
		printHashes.setDate(result.getPrintDate());
		result.setHeader(header);
		return Map.entry(result, printHashes);
	}

	/**
	 * Returns the Base64 text of the SHA-256 digest over the UTF-8 bytes of the Properties'
	 * toString. The 32-byte digest always encodes to 44 characters ending in one '='. Equal string
	 * forms give equal hashes.
	 */
	private String createPrintHash(Properties printProperties) throws APJRestException {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest
					.digest(printProperties.toString().getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(hash);
		} catch (NoSuchAlgorithmException e) {
			//nothing should happen here, if so please debug ...
			e.printStackTrace();
			throw new APJRestException(KnownWebClientExceptions.SHA_ALGORITHM_NOT_FOUND);
		}
	}

	/**
	 * Maps each pair of team ID and sub-team index found in the discipline's heats to the athletes
	 * listed for it. A null heat list yields an empty map. When the same sub-team appears in
	 * several heats, the last occurrence wins, and entries without an index keep a null index.
	 */
	private Map<SubTeamIdType, List<AthleteType>> getRelayParticipantMap(DiscInfo discInfo) {
		Map<SubTeamIdType, List<AthleteType>> athleteMap = new HashMap<>();
		List<HeatParticipantsType> heatList = discInfo.getHeatList().value;
		if (heatList != null) {
			for (HeatParticipantsType heat : heatList) {
				for (VersionedParticipantsType part : heat.getVersionedParticipants()) {
					BigInteger subTeamIndex = part.getTeam().getSubTeamIndex();
					athleteMap.put(
							new SubTeamIdType(part.getTeam().getTeam().getTeamID(),
									(subTeamIndex == null ? null : subTeamIndex.intValue())),
							part.getTeam().getAthletes());
				}
			}
		}
		return athleteMap;
	}

	/**
	 * Builds the result block of one discipline: the discipline's display properties and flags,
	 * after which getAggResults fills in the starter rows. Extra mappings may come from the
	 * discipline's UI infos. The default discipline result mapping is added when the list holds no
	 * equal mapping, so at least one result table is always loaded. Rows are sorted by the team or
	 * the individual discipline ranking, depending on teamGrouped.
	 */
	private Properties getDiscResult(DisciplinType discipline, List<AthleteType> athletes, List<TeamType> teams,
			Map<SubTeamIdType, List<AthleteType>> relayParticipantMap, int competitionId, boolean finalResults, boolean teamGrouped, boolean completed)
			throws ApException, APJRestException {
		Properties replacements = createDisciplineProperties(discipline, null);
		replacements.put("gesamtergebnis", false);
		// On the block, PROP_PLACE is a Boolean that is true only for team-grouped output. On
		// starter rows the same key holds the formatted place.
		replacements.put(PROP_PLACE, teamGrouped);
		replacements.put("finalResult", completed);	
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(discipline.getDisciplinID());
		List<SpecialResultMapping> specialResultMappings = SpecialResultMapping
				.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
		boolean isTeamDisc = discipline.getResultTableType().isTeam();
		SpecialResultMapping discDefaultMapping = new SpecialResultMapping(DISC_RESULT_MAPPING_ID,
				"Leistung", isTeamDisc, discipline.getDisciplinID());
		if (!specialResultMappings.contains(discDefaultMapping)) {
			specialResultMappings.add(discDefaultMapping);
		}
		this.getAggResults(replacements, specialResultMappings,
				teamGrouped ? SPECIAL_MAPPING_TEAM_DISC_RANKING : SPECIAL_MAPPING_DISC_RANKING,
				isTeamDisc, athletes, teams, relayParticipantMap, competitionId, discipline.getDisciplinID(),
				finalResults, teamGrouped, getResultsCountedFromDisc(discipline));
		return replacements;
	}

	/**
	 * Uses the same mapping setup as getDiscResult, but returns the discipline's results grouped
	 * by team ID. Each group is wrapped in a copy of the discipline properties with gesamtergebnis
	 * set to false, so the team result print can give each team its own block per discipline.
	 */
	private Map<Integer, Properties> getDiscResultTeamMap(DisciplinType discipline, int competitionId,
			List<AthleteType> athletes, List<TeamType> orginalTeams,
			Map<SubTeamIdType, List<AthleteType>> relayParticipantMap, boolean finalResults,
			String resultUnitPattern) throws ApException, APJRestException {
		Map<Integer, Properties> teams = new HashMap<>();
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(discipline.getDisciplinID());
		List<SpecialResultMapping> specialResultMappings = SpecialResultMapping
				.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
		boolean isTeamDisc = discipline.getResultTableType().isTeam();
		SpecialResultMapping discDefaultMapping = new SpecialResultMapping(DISC_RESULT_MAPPING_ID,
				"Leistung", isTeamDisc, discipline.getDisciplinID());
		if (!specialResultMappings.contains(discDefaultMapping)) {
			specialResultMappings.add(discDefaultMapping);
		}
		Properties discProperties = createDisciplineProperties(discipline, null);
		Map<Integer, Properties> starterresults = getAggResultsTeamMap(specialResultMappings,
				SPECIAL_MAPPING_DISC_RANKING, athletes, orginalTeams, relayParticipantMap, competitionId,
				discipline.getDisciplinID(), finalResults, getResultsCountedFromDisc(discipline), discProperties);
		for (Entry<Integer, Properties> entry : starterresults.entrySet()) {
			Properties teamProperties = new Properties();
			teamProperties.putAll(discProperties);
			teamProperties.put("gesamtergebnis", false);
			teamProperties.put(PROP_RESULTS, entry.getValue());
			teams.put(entry.getKey(), teamProperties);
		}
		return teams;
	}

	/**
	 * Builds the IsResultCounted rule from the discipline's minimum values. The team participant
	 * minimum is always passed. The male and female minimums are passed only when each starter is
	 * a single athlete; with 4 participants per starter, for example, both are null.
	 */
	private IsResultCounted getResultsCountedFromDisc(DisciplinType discipline) {
		boolean relay = discipline.getParticipantsPerStarter().intValue() > 1 ? true : false;
		return new IsResultCounted(getMinConstraints(discipline.getTeamParticipantsConstraints()),
				relay ? null : getMinConstraints(discipline.getMaleParticipantsPerStarter()),
				relay ? null : getMinConstraints(discipline.getFemaleParticipantsPerStarter()));
	}

	/**
	 * Returns the constraint's minimum as an int, or null when the constraint or its minimum is
	 * absent.
	 */
	private Integer getMinConstraints(IntegerConstraints constraints) {
		Integer min = null;
		if (constraints != null) {
			BigInteger minPart = constraints.getMinValue();
			if (minPart != null) {
				min = minPart.intValue();
			}
		}
		return min;
  }

	/**
	 * Loads the overall result mappings configured in the age class's UI infos and returns, for
	 * each team ID, a block with the age class properties and that team's overall result. No
	 * default mapping is added, so an age class without configured mappings yields an empty map.
	 * Relay data and counting constraints are not used here.
	 */
	private Map<Integer, Properties> getSpecialResultTeamMap(AgeClassType ageClass, int competitionId,
			Integer disciplineId, List<AthleteType> athletes, List<TeamType> originalTeams, boolean finalResults)
			throws APJRestException, ApException {
		Map<Integer, Properties> teams = new HashMap<>();
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(ageClass.getAgeClassID());
		List<SpecialResultMapping> specialResultMappings = SpecialResultMapping
				.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
		Properties acProperties = getSpecialResultProperties(ageClass);
		Map<Integer, Properties> starterresults = getAggResultsTeamMap(specialResultMappings,
				(finalResults ? SPECIAL_MAPPING_TEAM_RANK : SPECIAL_MAPPING_TEAM_INTERMEDIATE_RANK), athletes,
				originalTeams, new HashMap<>(), competitionId, disciplineId, finalResults,
				IsResultCounted.NO_CONSTRAINTS, acProperties);
		for (Entry<Integer, Properties> entry : starterresults.entrySet()) {
			Properties teamProperties = new Properties();
			teamProperties.putAll(acProperties);
			teams.put(entry.getKey(), teamProperties);
			teamProperties.put(PROP_RESULTS, entry.getValue());
		}
		return teams;
	}

	/**
	 * Builds the overall result block of an age class from the mappings in its UI infos.
	 * finalResults chooses the final or intermediate team rank for sorting and is stored on the
	 * block. subTeams is false and the discipline ID is null, so getAggResults reads the result
	 * type from the overall team result table and no penalty choices are loaded.
	 */
	private Properties getSpecialResult(AgeClassType ageClass, int competitionId, List<AthleteType> athletes,
			List<TeamType> originalTeams, boolean finalResults, boolean teamGrouped) throws APJRestException, ApException {
		Properties replacements = getSpecialResultProperties(ageClass);
		replacements.put("finalResult", finalResults);
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(ageClass.getAgeClassID());
		List<SpecialResultMapping> specialResultMappings = SpecialResultMapping
				.createFromUIInfo(dr.getUiInfos(Collections.singletonList(key)));
		this.getAggResults(replacements, specialResultMappings,
				(finalResults ? SPECIAL_MAPPING_TEAM_RANK : SPECIAL_MAPPING_TEAM_INTERMEDIATE_RANK), false, athletes,
				originalTeams, new HashMap<>(), competitionId, null, finalResults, teamGrouped, IsResultCounted.NO_CONSTRAINTS);
		return replacements;
	}

	/**
	 * Sets the fixed flags of an overall result block and stores the age class name under the
	 * discipline-name key.
	 */
	private Properties getSpecialResultProperties(AgeClassType ageClass) {
		Properties replacements = new Properties();
		replacements.put("gesamtergebnis", true);
		replacements.put(PROP_PLACE, true);
		replacements.put(PROP_DISCIPLINE_IS_TEAM, true);
		replacements.put(PROP_DISCIPLINE_NAME, ageClass.getName());
		return replacements;
	}

	/**
	 * Fetches one result table per mapping with a separate getResultTable call and splits the
	 * tables by the mapping's team flag. Penalty result choices are loaded only when a discipline
	 * ID is given, so overall results, which pass null, get an empty list.
	 */
	private ResultTables prepareResultTables(int competitionId, Integer disciplineId,
			List<SpecialResultMapping> specialResultMappings) throws ApException {
		List<ResultTable> teamResultTables = new ArrayList<>();
		List<ResultTable> athleteResultTables = new ArrayList<>();
		List<ResultChoice> resultChoices = new ArrayList<>();
		if (disciplineId != null) {
			resultChoices = CommonMethods.getResultChoices(dr, competitionId, disciplineId);
		}
		for (SpecialResultMapping srm : specialResultMappings) {
			Holder<ResultTableType> resultTableType = new Holder<>();
			Holder<List<AssignedResultType>> results = new Holder<>();
			dr.getResultTable(srm.getAssociatedAggregatorId(), resultTableType, results);
			ResultTable resultTable = new ResultTable(srm.getId(), srm.getDisplayName(), resultTableType.value,
					results.value);
			if (srm.isTeam()) {
				teamResultTables.add(resultTable);
			} else {
				athleteResultTables.add(resultTable);
			}
		}
		return new ResultTables(teamResultTables, athleteResultTables, resultChoices);
	}

	/**
	 * Turns sorted result rows into the starterresults list of the block and sets its ergebnistyp
	 * and its punkte flag. Athlete tables are used when present and teamGrouped is false;
	 * otherwise team tables are used. With neither, the list stays empty and the default result
	 * type is set. punkte becomes true as soon as any row carries a discipline points result.
	 */
	private void getAggResults(Properties discPropertiesToEnrich, List<SpecialResultMapping> specialResultMappings,
			String mappingIdToSort, boolean subTeams, List<AthleteType> athletes, List<TeamType> teams,
			Map<SubTeamIdType, List<AthleteType>> relayParticipantMap, int competitionId, Integer disciplineId,
			boolean finalResults, boolean teamGrouped, IsResultCounted inWertung)
			throws ApException, APJRestException {
		List<Properties> starters = new ArrayList<>();
		// A Holder, so that several helpers can raise the flag. It starts as false.
		Holder<Boolean> hasPoints = new Holder<Boolean>();
		hasPoints.value = false;
		ResultTables resultTables = prepareResultTables(competitionId, disciplineId, specialResultMappings);
		List<ResultTable> teamResultTables = resultTables.getTeamResultTables();
		List<ResultTable> athleteResultTables = resultTables.getAthleteResultTables();
		List<ResultChoice> resultChoices = resultTables.getResultChoices();
		// In team-grouped output, athlete tables are not listed on their own; they are nested
		// under their team in the team branch below.
		if (!athleteResultTables.isEmpty() && !teamGrouped) {
			AthleteResultTable athleteResultTableObject = new AthleteResultTable(athletes, athleteResultTables);
			List<AthleteResultTableRow> athleteResultTable = athleteResultTableObject.sort(mappingIdToSort);
			for (AthleteResultTableRow row : athleteResultTable) {
				Properties starter = new Properties();
				starter.put("teilnehmer", getPropertiesOfAthlete(row.getAbstractAthlete()));
				TeamType team = row.getAbstractAthlete().getTeam();
				if (team != null) {
					starter.put("mannschaftsname", team.getName());
					ClubShortType billingClub = team.getBillingClub();
					if (billingClub != null) {
						starter.put("schule", billingClub.getName());
					}
				}
				if (setResultAndPenaltyProperties(resultChoices, row, starter, false, athleteResultTableObject)) {
					hasPoints.value = true;
				}
				starters.add(starter);
			}
			// The result type is read from the overall team result table when no discipline is
			// given, and from the discipline result table otherwise.
			discPropertiesToEnrich.put("ergebnistyp", getPrintResultType(discPropertiesToEnrich, athleteResultTableObject.getResultTableType(disciplineId == null ? SPECIAL_MAPPING_TEAM_RESULT : DISC_RESULT_MAPPING_ID)));
		} else if (!teamResultTables.isEmpty()) {
			TeamResultTable teamResultTableObject = new TeamResultTable(teams, teamResultTables, relayParticipantMap);
			// In team-grouped output with athlete tables, this value is replaced by the athlete
			// table type inside the loop, so the value returned for the last such team is the one
			// printed.
			ResultTableType resultTableType = teamResultTableObject.getResultTableType(disciplineId == null ? SPECIAL_MAPPING_TEAM_RESULT : DISC_RESULT_MAPPING_ID);
			List<TeamResultTableRow> teamResultTable = teamResultTableObject.sort(mappingIdToSort);
			for (TeamResultTableRow row : teamResultTable) {
				Holder<Boolean> hasPoints1 = new Holder<>(false);
				// Rows without a sub-team index are whole teams. Rows with an index are sub-teams
				// of a team, such as relay starters.
				if (row.getAbstractAthlete().getSubTeamIndex() == null) {
					// In flat output of a discipline with sub-teams, only the sub-team rows are
					// listed and the whole-team row is skipped. getDiscResult passes the team flag
					// of the discipline here, while getSpecialResult passes false.
					if (!teamGrouped && subTeams) {
						continue;
					}
					Properties starter = getStarter(finalResults, true, resultChoices, row, teamResultTableObject,
							hasPoints1);
					starters.add(starter);
					// Whole-team rows are always marked as counted.
					starter.put("gewertet", true);
					if (hasPoints1.value) {
						hasPoints.value = true;
					}
					// Grouped output nests a copy of the team row, then the team's individual
					// athlete results, then its sub-team results, under the key starter. The copy
					// is taken before that list is attached, so it does not contain itself.
					if (teamGrouped) {
						List<Properties> teamStarters = new ArrayList<>();
						Properties starterClone = (Properties) starter.clone();
						teamStarters.add(starterClone);
						if (!athleteResultTables.isEmpty()) {
							resultTableType = createParticipantsOfStarter(inWertung, athleteResultTables, athletes,
									resultChoices, row, hasPoints1, teamStarters);
							if (hasPoints1.value) {
								hasPoints.value = true;
							}
						}
						if (!teamResultTables.isEmpty()) {
							// Reuses the team tables to collect this team's sub-team rows, with
							// counted flags from inWertung.
							createParticipantsOfStarter(finalResults, inWertung, teamResultTables, teams,
									resultChoices, row, hasPoints1, teamStarters, relayParticipantMap);
							if (hasPoints1.value) {
								hasPoints.value = true;
							}
						}
						starter.put("starter", teamStarters);
					}
				} else {
					// Sub-team rows are listed only in flat output; in grouped output they are
					// already nested under their team.
					if (!teamGrouped) {
						Properties starter = getStarter(finalResults, false, resultChoices, row, teamResultTableObject,
								hasPoints1);
						starters.add(starter);
						if (hasPoints1.value) {
							hasPoints.value = true;
						}
					}
				}
			}
			discPropertiesToEnrich.put("ergebnistyp", getPrintResultType(discPropertiesToEnrich, resultTableType));
		} else {
			// No result tables at all: the default result type and an empty starter list.
			discPropertiesToEnrich.put("ergebnistyp", PrintResultType.DEFAULT);
		}
		discPropertiesToEnrich.put("starterresults", starters);
		discPropertiesToEnrich.put("punkte", hasPoints.value);
	}

	/**
	 * Team result print variant of getAggResults that groups rows by team ID instead of listing
	 * them. For each team, the block holds the team total under PROP_TEAMRESULT. The team's
	 * individual athlete results and its sub-team rows are appended to the shared
	 * starterergebnisse list in the order the rows are processed. Only team tables drive the loop,
	 * so without them the returned map is empty.
	 */
	private Map<Integer, Properties> getAggResultsTeamMap(List<SpecialResultMapping> specialResultMappings,
			String mappingIdToSort, List<AthleteType> athletes, List<TeamType> originalTeams,
			Map<SubTeamIdType, List<AthleteType>> relayParticipantMap, int competitionId, Integer disciplineId,
			boolean finalResults, IsResultCounted inWertung, Properties disciplineProperties) throws ApException, APJRestException {	
		Map<Integer, Properties> teams = new HashMap<>();
		ResultTables resultTables = prepareResultTables(competitionId, disciplineId, specialResultMappings);
		List<ResultTable> teamResultTables = resultTables.getTeamResultTables();
		List<ResultTable> athleteResultTables = resultTables.getAthleteResultTables();
		List<ResultChoice> resultChoices = resultTables.getResultChoices();
		if (!teamResultTables.isEmpty()) {
			TeamResultTable teamResultTableObject = new TeamResultTable(originalTeams, teamResultTables,
					relayParticipantMap);
			List<TeamResultTableRow> teamResultTable = teamResultTableObject.sort(mappingIdToSort);
			for (TeamResultTableRow row : teamResultTable) {
				// Starts without a value, but getStarter sets it in both branches before it is
				// read below.
				Holder<Boolean> hasPoints = new Holder<>();
				Properties ergebnisse = teams.get(row.getAbstractAthlete().getTeam().getTeamID());
				if (ergebnisse == null) {
					ergebnisse = new Properties();
					// The discipline result type is a first value. It is replaced by the athlete
					// table type once the team's individual results have been added.
					ergebnisse.put("ergebnistyp", getPrintResultType(disciplineProperties, teamResultTableObject.getResultTableType(DISC_RESULT_MAPPING_ID)));
					ergebnisse.put("punkte", false);
					teams.put(row.getAbstractAthlete().getTeam().getTeamID(), ergebnisse);
				}
				if (row.getAbstractAthlete().getSubTeamIndex() == null) {
					ergebnisse.put(PROP_TEAMRESULT,
							getStarter(finalResults, true, resultChoices, row, teamResultTableObject, hasPoints));
					if (!athleteResultTables.isEmpty()) {
						ResultTableType resultType = createParticipantsOfStarter(inWertung, athleteResultTables, athletes, resultChoices, row,
								hasPoints, getOrCreateStarterResults(ergebnisse));
						ergebnisse.put("ergebnistyp", getPrintResultType(disciplineProperties, resultType));
					}
				} else {
					List<Properties> starterresults = getOrCreateStarterResults(ergebnisse);
					Properties starter = getStarter(finalResults, false, resultChoices, row,
							teamResultTableObject, hasPoints);
					// Passes the current size of the team's starterergebnisse list as the
					// participant count; gender is not taken into account.
					starter.put("gewertet", inWertung.isResultCounted(starterresults.size(), 0, GenderType.NOT_SPECIFIED));
					starterresults.add(starter);
				}
				if (hasPoints.value) {
					ergebnisse.put("punkte", true);
				}
			}
		}
		return teams;
	}

	/**
	 * Collects the sub-team rows that belong to the team of row from a freshly built table sorted
	 * by discipline ranking, and appends them to starterresults in that order. Each row is checked
	 * with inWertung using its position among the team's sub-teams, so the first one gets count 0.
	 * Matched rows are removed only from this local sorted list. hasPoints is only ever raised,
	 * never cleared.
	 */
	private void createParticipantsOfStarter(boolean finalResults, IsResultCounted inWertung,
			List<ResultTable> participantResultTables, List<TeamType> teams, List<ResultChoice> resultChoices,
			TeamResultTableRow row, Holder<Boolean> hasPoints, List<Properties> starterresults,
			Map<SubTeamIdType, List<AthleteType>> relayParticipantMap) throws APJRestException, ApException {
		TeamResultTable teamResultTableObject = new TeamResultTable(teams, participantResultTables, relayParticipantMap);
		List<TeamResultTableRow> teamResultTable = teamResultTableObject.sort(SPECIAL_MAPPING_DISC_RANKING);
		Iterator<TeamResultTableRow> it = teamResultTable.iterator();
		int participantCount = 0;
		while (it.hasNext()) {
			TeamResultTableRow athRow = it.next();
			if (athRow.getAbstractAthlete().getSubTeamIndex() != null && row.getAbstractAthlete().getTeam()
					.getTeamID() == athRow.getAbstractAthlete().getTeam().getTeamID()) {
				// Left without a value on purpose, because getStarter always assigns it.
				Holder<Boolean> hasPoints1 = new Holder<>();
				Properties starterresult = getStarter(finalResults, false, resultChoices, athRow,
						teamResultTableObject, hasPoints1);
				if (hasPoints1.value) {
					hasPoints.value = true;
				}
				starterresult.put("gewertet", inWertung.isResultCounted(participantCount, 0, GenderType.NOT_SPECIFIED));
				participantCount++;
				starterresults.add(starterresult);
				it.remove();
			}
		}
	}

	/**
	 * Appends each athlete result of the team of row, in discipline ranking order, with a counted
	 * flag. inWertung receives the athlete's position among all of the team's athletes so far and,
	 * for female or male athletes, the position among athletes of the same gender. For example,
	 * the sequence F, M, F gives the calls (0,0,F), (1,0,M), (2,1,F). Returns the discipline
	 * result table type of the athlete table.
	 */
	private ResultTableType createParticipantsOfStarter(IsResultCounted inWertung,
			List<ResultTable> participantResultTables, List<AthleteType> athletes, List<ResultChoice> resultChoices,
			TeamResultTableRow row, Holder<Boolean> hasPoints, List<Properties> starterresults)
			throws APJRestException, ApException {
		AthleteResultTable athleteResultTableObject = new AthleteResultTable(athletes, participantResultTables);
		List<AthleteResultTableRow> athleteResultTable = athleteResultTableObject
				.sort(SPECIAL_MAPPING_DISC_RANKING);
		Iterator<AthleteResultTableRow> it = athleteResultTable.iterator();
		int participantCount = 0;
		int participantCountM = 0;
		int participantCountW = 0;
		while (it.hasNext()) {
			AthleteResultTableRow athRow = it.next();
			if (row.getAbstractAthlete().getTeam()
					.getTeamID() == athRow.getAbstractAthlete().getTeam().getTeamID()) {
				Properties starterresult = new Properties();
				starterresult.put("teilnehmer", getPropertiesOfAthlete(athRow.getAbstractAthlete()));
				// Athletes of any other gender get 0 as their gender position and are not added to
				// either gender count.
				switch (athRow.getAbstractAthlete().getGender()) {
					case FEMALE: starterresult.put("gewertet", inWertung.isResultCounted(participantCount, participantCountW, GenderType.FEMALE));
										   participantCountW++;
										   break;
					case MALE:	starterresult.put("gewertet", inWertung.isResultCounted(participantCount, participantCountM, GenderType.MALE));
											participantCountM++;
											break;
					default:	starterresult.put("gewertet", inWertung.isResultCounted(participantCount, 0, GenderType.NOT_SPECIFIED));															
										   break;
				}
				participantCount++;
				if (setResultAndPenaltyProperties(resultChoices, athRow, starterresult, false, athleteResultTableObject)) {
					hasPoints.value = true;
				}
				starterresults.add(starterresult);
				it.remove();
			}
		}
		return athleteResultTableObject.getResultTableType(DISC_RESULT_MAPPING_ID);
	}

	/**
	 * Chooses the result layout. A discipline of the DISCIPLINE_TYPE_MAD type gives LANES whatever
	 * the table says; a table where lower values rank higher gives TIME; everything else gives
	 * DEFAULT. Overall result blocks carry no discipline type, so they only get TIME or DEFAULT.
	 */
	private PrintResultType getPrintResultType(Properties disciplineProperties, ResultTableType resultTableType) {
		if (disciplineProperties != null) {
			if (DISCIPLINE_TYPE_MAD.equals(disciplineProperties.getProperty(PROP_DISCIPLINE_TYPE))) {
				return PrintResultType.LANES;
			}
		}
		// Boolean.TRUE.equals also treats a null flag as false.
		if (resultTableType != null && Boolean.TRUE.equals(resultTableType.isLowerValuesAreHigherRanked())) {
			return PrintResultType.TIME;
		}
		return PrintResultType.DEFAULT;
	}

	/**
	 * Creates the starterergebnisse list inside a team's block on first use, so athlete rows and
	 * sub-team rows share one list.
	 */
	private List<Properties> getOrCreateStarterResults(Properties ergebnisse) {
		List<Properties> starterresults = (List<Properties>) ergebnisse.get("starterergebnisse");
		if (starterresults == null) {
			starterresults = new ArrayList<>();
			ergebnisse.put("starterergebnisse", starterresults);
		}
		return starterresults;
	}

	/**
	 * Builds the display entry for a team or sub-team row: relay members and index for sub-teams,
	 * team and school name, the formatted team rank and team result, and then the discipline
	 * result, penalties, points and place through setResultAndPenaltyProperties. finalResults
	 * chooses the final or intermediate team mappings. hasPoints is overwritten with whether
	 * points were found.
	 */
	private Properties getStarter(boolean finalResults, boolean teamresult, List<ResultChoice> resultChoices,
			TeamResultTableRow row, AbstractResultTable<?, ?> resultTableObject, Holder<Boolean> hasPoints) throws APJRestException, ApException {
		Properties starter = new Properties();
		SubTeamType subTeam = row.getAbstractAthlete();
		if (subTeam.getSubTeamIndex() != null) {
			List<Properties> relayMembers = new ArrayList<>();
			for (AthleteType athlete : subTeam.getAthletes()) {
				relayMembers.add(getPropertiesOfAthlete(athlete));
			}
			starter.put("staffelteilnehmer", relayMembers);
			starter.put("starterindex", subTeam.getSubTeamIndex());
		}
		starter.put("mannschaftsname", subTeam.getTeam().getName());
		ClubShortType billingClub = subTeam.getTeam().getBillingClub();
		if (billingClub != null) {
			starter.put("schule", billingClub.getName());
		}
		String specialMappingTeamRank = SPECIAL_MAPPING_TEAM_RANK;
		if (!finalResults) {
			specialMappingTeamRank = SPECIAL_MAPPING_TEAM_INTERMEDIATE_RANK;
		}
		// getResultString returns null for result types it does not format, for example INFO; in
		// that case the place is stored as a blank string.
		AssignedResultType rank = row.getResult(specialMappingTeamRank);
		if (rank != null) {
			String resultString = getResultString(rank, resultTableObject.getResultTableType(specialMappingTeamRank).getResultUnitPattern());
			if (resultString == null) {
				resultString = "";
			}
			starter.put(PROP_PLACE, resultString);
		}
		String specialMappingTeamResult = SPECIAL_MAPPING_TEAM_RESULT;
		if (!finalResults) {
			specialMappingTeamResult = SPECIAL_MAPPING_TEAM_INTERMEDIATE_RESULT;
		}
		AssignedResultType result = row.getResult(specialMappingTeamResult);
		// A team result that cannot be formatted marks the starter as disqualified.
		// setResultAndPenaltyProperties runs afterwards and replaces disq and leistung when a
		// discipline result exists, so the discipline result takes precedence.
		if (result != null) {
			String resultString = getResultString(result, resultTableObject.getResultTableType(specialMappingTeamResult).getResultUnitPattern());
			if (resultString == null) {
				starter.put("disq", true);
			} else {
				starter.put("disq", false);
				starter.put("leistung", resultString);
			}
		}
		hasPoints.value = setResultAndPenaltyProperties(resultChoices, row, starter, teamresult, resultTableObject);
		return starter;
	}

	/**
	 * Copies up to three optional results from the row into starter: the performance with its
	 * penalty text, the discipline points, and the place. teamresult chooses the team or the
	 * individual mapping for the performance and the place. Values already written under the same
	 * keys are replaced. Returns true only when a points result exists.
	 */
	private boolean setResultAndPenaltyProperties(List<ResultChoice> resultChoices, AbstractResultTableRow<?> row,
			Properties starter, boolean teamresult, AbstractResultTable<?, ?> resultTableObject) {
		Boolean hasPoints = false;
		String resAggId;
		if (teamresult) {
			resAggId = DISC_TEAM_RESULT_MAPPING_ID;
		} else {
			resAggId = DISC_RESULT_MAPPING_ID;
		}
		AssignedResultType result = row.getResult(resAggId);
		if (result != null) {
			String resultString = getResultString(result, getResultUnitPattern(resultTableObject, resAggId));
			starter.put("disq", false);

			// A result that cannot be formatted is printed as an en dash when its info is UNG and
			// as blank otherwise. disq stays false, and getPenaltyString supplies any
			// disqualification text.
			if (resultString == null) {
				if (ResultInfo.UNG.equals(result.getInfo())) {
					resultString = "\u2013";
				} else {
					resultString = "";
				}
			}
			starter.put("leistung", resultString);
			starter.put("sanktionen", getPenaltyString(result, resultChoices));
		}
		resAggId = SPECIAL_MAPPING_DISC_POINTS_MAPPING_ID;
		result = row.getResult(resAggId);
		if (result != null) {
			String resultString = getResultString(result, getResultUnitPattern(resultTableObject, resAggId));
			if (resultString == null) {
				resultString = "";
			}
			starter.put("punkte", resultString);
			hasPoints = true;
		}
		if (teamresult) {
			resAggId = SPECIAL_MAPPING_TEAM_DISC_RANKING;
		} else {
			resAggId = SPECIAL_MAPPING_DISC_RANKING;
		}
		result = row.getResult(resAggId);
		if (result != null) {
			String resultString = getResultString(result, getResultUnitPattern(resultTableObject, resAggId));
			if (resultString == null) {
				resultString = "";
			}
			starter.put(PROP_PLACE, resultString);
		}
		return hasPoints;
	}

	/**
	 * Returns null instead of failing when the table has no type for the mapping, which lets
	 * getResultString fall back to its default patterns.
	 */
	private String getResultUnitPattern(AbstractResultTable<?, ?> resultTableObject, String resAggId) {
		String resultUnitPattern = null;
		ResultTableType resultTableType = resultTableObject.getResultTableType(resAggId);
		if (resultTableType != null) {
			resultUnitPattern = resultTableType.getResultUnitPattern();
		}
		return resultUnitPattern;
	}

	/**
	 * Maps a result to the short text printed beside it. A penalty type looks up its result choice
	 * and prints the penalty seconds with a plus sign and no decimals, so 5.0 becomes "+5".
	 * Disqualification types give "disq.". Info results give their abbreviation, or "disq." for
	 * any other info. All remaining types give an empty string.
	 */
	private String getPenaltyString(AssignedResultType result, List<ResultChoice> resultChoices) {
		String resultString = "";
		switch (result.getType()) {
			case PENALTY_1:
			case PENALTY_2:
			case PENALTY_3:
			case PENALTY_4:
			case PENALTY_5:
			case PENALTY_6:
			case PENALTY_7:
			case PENALTY_8:
			case PENALTY_9:
			case PENALTY_10:
			case PENALTY_11:
			case PENALTY_12:
			case PENALTY_13:
			case PENALTY_14:
			case PENALTY_15:
			case PENALTY_16:
			case PENALTY_17:
			case PENALTY_18:
			case PENALTY_19:
			case PENALTY_20:
				// When no result choice matches the penalty type, an unchecked exception aborts
				// the print. This also happens when resultChoices is empty because no discipline
				// ID was given.
				for (ResultChoice rc : resultChoices) {
					if (result.getType().equals(rc.getResultInfo())) {
						return "+" + String.format("%.0f", rc.getPenaltySec());
					}
				}
				throw new IllegalStateException("Interner Fehler: Strafzeiten konnten nicht gefunden werden");
			case DISTANCE_DISQ:
			case INFO_STRING:
			case TIME_DISQ:
				return "disq.";
			case INFO:
				switch (result.getInfo()) {
					case UNG:
						return "";
					case OGV:
						return "o.g.V.";
					case AUFG:
						return "aufg.";
					case AB:
						return "n.a.S."; // nicht angetreten
					default:
						return "disq.";
				}
			default:
				return resultString;
		}
	}

	/**
	 * Formats the value with RegistrationResult.formatResult according to the result type.
	 * Distances in meters and times or penalty times in seconds use the given pattern, or a
	 * built-in default when it is null. Ranks print as plain numbers. Any other type, such as INFO
	 * or the disqualification types, returns null, which callers turn into blank, dash or
	 * disqualified output.
	 */
	private String getResultString(AssignedResultType result, String resultUnitPattern) {
		String resultString = null;
		switch (result.getType()) {
			case DISTANCE:
				if (resultUnitPattern == null) {
					resultUnitPattern = "$(.0)$P";
				}
				resultString = RegistrationResult.formatResult(result.getDistanceInMeter(), resultUnitPattern);
				break;
			case TIME:
				// and PENALTY_
			case PENALTY_1:
			case PENALTY_2:
			case PENALTY_3:
			case PENALTY_4:
			case PENALTY_5:
			case PENALTY_6:
			case PENALTY_7:
			case PENALTY_8:
			case PENALTY_9:
			case PENALTY_10:
			case PENALTY_11:
			case PENALTY_12:
			case PENALTY_13:
			case PENALTY_14:
			case PENALTY_15:
			case PENALTY_16:
			case PENALTY_17:
			case PENALTY_18:
			case PENALTY_19:
			case PENALTY_20:
				if (resultUnitPattern == null) {
					resultUnitPattern = "$(/60|.0):$(%60|.2|.-2)";
				}
				resultString = RegistrationResult.formatResult(result.getTimeInSeconds(), resultUnitPattern);
				break;
			case RANK:
				resultString = result.getRank().toString();
				break;
		}
		return resultString;
	}

	/**
	 * Builds one page per team that lists each of its athletes with every heat start: time, place,
	 * discipline, age class, heat and lane, sorted by time. Starts are gathered by walking the
	 * heats of every scheduled discipline, so athletes without a scheduled start do not appear and
	 * teams without such athletes get no page. A non-empty teamIdFilter restricts the pages and
	 * sets their order. Validation warnings always abort; disciplines changed since
	 * auto-distribution abort unless ignoreWarnings is true.
	 */
	public PrintContext prepareContextForTeamListPrint(int compId, Boolean ignoreWarnings, List<Integer> teamIdFilter)
			throws ApException, APJRestException, TeamAssignmentWarningsValidationException {
		CompetitionType competition = getCompetition(compId);
		Properties header = getCompetitionHeaderKeys(compId, competition);
		List<PrintPage> pages = new ArrayList<>();
		List<TeamType> orginalTeams = dr.getTeams(compId, null, null, null);

		List<DisciplinePlaceScheduleType> disciplinePlaceSchedules = dr.getDisciplinePlaceSchedules(compId, null);
		// Maps a discipline ID to its heat numbers and the schedule data of each heat, built once
		// from all place schedules so each participant's heat can be looked up below. A heat
		// listed more than once keeps the last schedule item.
		Map<Integer, Map<Integer, Properties>> disciplineHeatScheduleMap = new HashMap<>();
		for (DisciplinePlaceScheduleType dps : disciplinePlaceSchedules) {
			for (ScheduleItemType scheduleItem : dps.getScheduleItems()) {
				for (PlaceOfDisciplineType place : scheduleItem.getDisciplinePlace()) {
					int discId = place.getDiscipline().getDisciplinID();
					Map<Integer, Properties> heatScheduleMap = disciplineHeatScheduleMap.get(discId);
					if (heatScheduleMap == null) {
						heatScheduleMap = new HashMap<>();
						disciplineHeatScheduleMap.put(discId, heatScheduleMap);
					}
					for (BigInteger heat : place.getAssignedHeats()) {
						Properties properties = new Properties();
						properties.put(PROP_HEAT_START_TIME,
								scheduleItem.getTime().toGregorianCalendar().getTime());
						properties.put(PROP_HEAT_PLACE, place.getPlace().getName());
						if (place.getPlace().getTypeId() != null) {
							properties.put(PROP_HEAT_PLACE_TYPE, place.getPlace().getTypeId());
						}
						if (place.getPlace().getIndexInType() != null) {
							properties.put(PROP_HEAT_PLACE_TYPE_INDEX, place.getPlace().getIndexInType());
						}
						properties.put(PROP_DISCIPLINE_NAME, place.getDiscipline().getName());
						properties.put(PROP_DISCIPLINE_FULLNAME, place.getDiscipline().getFullName());
						Properties discSpecProps = new Properties();
						discSpecProps.put(PROP_AGECLASS, place.getAgeClassName());
						// Wrapped in a mutable list with a single age class entry, the same shape
						// that createScheduleItemProperties builds, so getWKListFromDiscSpec can
						// read it.
						properties.put(PROP_DISC_SPEC, new ArrayList<>(Collections.singletonList(discSpecProps)));
						properties.put(PROP_DISC_CHANGED_SINCE_AUTDISTRIBUTION,
								place.getDiscipline().isChangedSinceAutoDistribution());
						heatScheduleMap.put(heat.intValue(), properties);
					}
				}
			}
		}

		Map<Integer, List<Properties>> athleteParticipationMap = new HashMap<>();
		Map<Integer, List<AthleteType>> teamAthleteMap = new HashMap<>();
		// Participants are fetched only for disciplines that appear in the schedule.
		for (Integer discId : disciplineHeatScheduleMap.keySet()) {
			Holder<List<HeatParticipantsType>> heatList = new Holder<>();
			Holder<LockType> participantsListLocked = new Holder<>();
			Holder<Integer> maxParticipantsPerHeat = new Holder<>();
			Holder<Integer> listVersion = new Holder<>();
			dr.getDisciplinParticipants(discId, null, heatList, participantsListLocked, maxParticipantsPerHeat,
					listVersion);
			Map<Integer, Properties> heatScheduleMap = disciplineHeatScheduleMap.get(discId);
			for (HeatParticipantsType heat : heatList.value) {
				Properties scheduleItemProperties = null;
				if (heatScheduleMap != null) {
					scheduleItemProperties = heatScheduleMap.get(heat.getHeatNo());
				}
				// The lane is the 1-based position of the participation in the heat list, so the
				// third entry gets lane 3. All members of a relay share that lane and receive
				// their 1-based order within the relay as relayIndex.
				int laneNo = 1;
				for (VersionedParticipantsType participation : heat.getVersionedParticipants()) {
					AthleteType athlete = participation.getAthlete();
					if (athlete == null) {
						if (participation.getTeam() != null) {
							int relayIndex = 1;
							for (AthleteType teamAthlete : participation.getTeam().getAthletes()) {
								addAthleteToParticipationMap(athleteParticipationMap, teamAthleteMap,
										scheduleItemProperties, teamAthlete, heat.getHeatNo(), laneNo, relayIndex++,
										participation);
							}
						}
					} else {
						addAthleteToParticipationMap(athleteParticipationMap, teamAthleteMap, scheduleItemProperties,
								athlete, heat.getHeatNo(), laneNo, null, participation);
					}
					laneNo++;
				}
			}
		}
		List<UiInfoKey> keys = new ArrayList<UiInfoKey>();
		for (TeamType team : orginalTeams) {
			UiInfoKey key = new UiInfoKey();
			key.setAssotiatedId(team.getTeamID());
			keys.add(key);
		}
		Map<InfoKey, String> teamUiInfos = new HashMap<>();
		if (!keys.isEmpty()) {
			for (UiInfoKeyValuePair uiInfoPair : dr.getUiInfos(keys)) {
				teamUiInfos.put(
						new InfoKey(uiInfoPair.getKey().getAssotiatedId(), uiInfoPair.getKey().getKey()),
						uiInfoPair.getValue());
			}
		}
		TimeSorter timeSorter = new TimeSorter();
		Set<Integer> affectedTeamIds = new HashSet<>();
		Set<String> changeDisciplinesSinceAutodistribution = new HashSet<>();
		// Pages follow the order of the filter because teams are sorted by their index in
		// teamIdFilter. Teams missing from the filter get index -1 and are skipped below.
		if (teamIdFilter != null && !teamIdFilter.isEmpty()) {
			orginalTeams.sort((team1, team2) -> teamIdFilter.indexOf(team1.getTeamID()) - teamIdFilter.indexOf(team2.getTeamID()));
		}

		for (TeamType team : orginalTeams) {
			if (teamIdFilter != null && !teamIdFilter.isEmpty() && !teamIdFilter.contains(team.getTeamID())) {
				continue;
			}
			// Only teams with at least one athlete recorded by addAthleteToParticipationMap get a
			// page.
			List<AthleteType> athletesOfTeam = teamAthleteMap.get(team.getTeamID());
			if (athletesOfTeam == null) {
				continue;
			}
			athletesOfTeam.sort(new AthleteSorter());
			Properties teamProperties = new Properties();
			teamProperties.put(TEAM_NANE_TAG, team.getName());
			teamProperties.put(TEAM_EXT_ID_TAG,
					CompetitionImportLogic.parseJTFOId(team.getExternalCompetitionSystemId()));
			ClubShortType billingClub = team.getBillingClub();
			if (billingClub != null) {
				teamProperties.put("schule", billingClub.getName());
			}
			teamProperties.put("vl", getName(teamUiInfos.get(InfoKey.getVLInfoKey(team.getTeamID()))));
			teamProperties.put("betreuer", getName(teamUiInfos.get(InfoKey.getBetreuerInfoKey(team.getTeamID()))));
			List<Properties> participants = new ArrayList<>();
			for (AthleteType athlete : athletesOfTeam) {
				// Every athlete in athletesOfTeam was registered together with its participation
				// list, so this lookup always finds a list.
				List<Properties> athleteParticipations = athleteParticipationMap.get(athlete.getAthleteID());
				for (Properties athleteParticipation : athleteParticipations) {
					// Each start whose discipline changed since auto-distribution adds a label
					// made of the age class list and the discipline name, such as "[X] Y". The
					// labels go into a set, so a discipline is named once however many starters it
					// has.
					if ((Boolean) athleteParticipation.get(PROP_DISC_CHANGED_SINCE_AUTDISTRIBUTION)) {
						List<Properties> discSpec = (List<Properties>) athleteParticipation.get(PROP_DISC_SPEC);
						changeDisciplinesSinceAutodistribution
								.add(getWKListFromDiscSpec(discSpec) + " " + athleteParticipation.get(PROP_DISCIPLINE_NAME).toString());
					}
				}
				athleteParticipations.sort(timeSorter);
				Properties partProps = getPropertiesOfAthlete(athlete);
				partProps.put("starts", athleteParticipations);
				participants.add(partProps);
			}
			teamProperties.put("teilnehmer", participants);
			// Only teams that received a page are collected for validation.
			affectedTeamIds.add(team.getTeamID());
			Properties replacements = new Properties();
			replacements.put(TEAM_TAG, teamProperties);
			if (team.getAgeClass() != null) {
				replacements.put(WK_NAME_TAG, team.getAgeClass().getName());
			}
			PrintPage page = new PrintPage(replacements);
			pages.add(page);
		}
		// Warnings that remain after filtering abort the print whatever ignoreWarnings says.
		List<TeamAssignmentWarningsType> validationResults = dr
				.validateTeamDisciplineParticipations(new ArrayList<>(affectedTeamIds));
		// Lower-limit warnings are kept only when the sport ID is SWI; no-starter warnings are
		// always dropped.
		filterWarnings(validationResults, "SWI".equals(header.get(SPORTART_ID)));
		if (!validationResults.isEmpty()) {
			throw new TeamAssignmentWarningsValidationException(validationResults);
		}
		// && binds tighter than ||, so the context is returned when warnings are ignored or when
		// nothing changed since auto-distribution.
		if (ignoreWarnings != null && ignoreWarnings || changeDisciplinesSinceAutodistribution.isEmpty()) {
			PrintContext result = new PrintContext(pages);
			result.setHeader(header);
			return result;
		}
		// Joins the changed discipline labels with ", " for the exception message. They come from
		// a HashSet, so their order is not fixed.
		String changedDisciplineNames = "";
		for (String discname : changeDisciplinesSinceAutodistribution) {
			if (!"".equals(changedDisciplineNames)) {
				changedDisciplineNames += ", ";
			}
			changedDisciplineNames += discname;
		}
		throw new APJRestException(KnownWebClientExceptions.CHANGED_SINCE_AUTODISTRIBUTION.getHttpStatusCode(),
				KnownWebClientExceptions.CHANGED_SINCE_AUTODISTRIBUTION.getId().toString(), changedDisciplineNames);
	}

	/**
	 * Removes warnings from validationResults in place, so callers then see the filtered list.
	 */
	private void filterWarnings(List<TeamAssignmentWarningsType> validationResults, boolean failOnStarterUndershoot) {
		ParticipantWarningHelper.removeNoStartersWarnings(validationResults);
		if (!failOnStarterUndershoot) {
			ParticipantWarningHelper.removeLowerLimitWarnings(validationResults);
		}
	}

	/**
	 * Records one start of an athlete as a copy of the heat's schedule properties, plus heat, lane
	 * and relay data. A start is dropped when the athlete has no team or the heat has no schedule
	 * entry. The first start of an athlete also registers the athlete under its team, so the
	 * athlete appears once per team list however many starts it has.
	 */
	private void addAthleteToParticipationMap(Map<Integer, List<Properties>> athleteParticipationMap,
			Map<Integer, List<AthleteType>> teamAthleteMap, Properties scheduleItemProperties,
			AthleteType athlete, int heatNo, int laneNo, Integer relayIndex,
			VersionedParticipantsType participation) {
		TeamType team = athlete.getTeam();
		if (team != null && scheduleItemProperties != null) {
			int teamID = team.getTeamID();
			int athleteID = athlete.getAthleteID();
			List<Properties> participations = athleteParticipationMap.get(athleteID);
			if (participations == null) {
				participations = new ArrayList<>();
				athleteParticipationMap.put(athleteID, participations);
				List<AthleteType> athleteList = teamAthleteMap.get(teamID);
				if (athleteList == null) {
					athleteList = new ArrayList<>();
					teamAthleteMap.put(teamID, athleteList);
				}
				athleteList.add(athlete);
			}
			Properties participationProperties = new Properties();
			// A copy, because all athletes of a heat share the same schedule Properties and each
			// needs its own heat and lane values.
			participationProperties.putAll(scheduleItemProperties);
			participationProperties.put(PROP_HEAT_NO, heatNo);
			participationProperties.put(PROP_LANE, laneNo);
			TeamWithAthletesType partTeam = participation.getTeam();
			if (partTeam != null) {
				BigInteger starterIndex = partTeam.getSubTeamIndex();
				if (starterIndex != null) {
					participationProperties.put("starterindex", starterIndex.intValue());
				}
				if (relayIndex != null) {
					participationProperties.put("staffelPosition", relayIndex);
				}
			}
			participations.add(participationProperties);
		}
	}

	/**
	 * Builds start lists for the scheduled disciplines. With structure HEAT there is one page per
	 * schedule item with its heats and their starters by lane. With LANE there is one page per
	 * lane across all items, plus turnaround pages when a DISCIPLINE_TYPE_MAD discipline is
	 * present. fullHeatList then splits the pages into one page per heat. scheduleHeatListFilters
	 * limits the schedule items and heats. Validation warnings always abort, changed disciplines
	 * abort unless ignoreWarnings is true, and an empty result throws NOTHING_TO_PRINT.
	 */
	public PrintContext prepareContextForListPrint(int compId, Boolean ignoreWarnings,
			List<ScheduleHeatList> scheduleHeatListFilters, PartStructureType structure, boolean fullHeatList, boolean supervisorSort)
			throws ApException, APJRestException, TeamAssignmentWarningsValidationException {
		List<PrintPage> pages = new ArrayList<>();
		Map<Integer, DiscInfo> discInfoMap = new HashMap<>();
		List<ScheduleItem> scheduleItems = new ArrayList<>();
		Set<Integer> ageClassIdsUsed = new HashSet<>();
		String changedDisciplineNames = "";
		List<OrderedScheduleItem> disciplineSchedule = CommonMethods.getDisciplineSchedule(compId, null, dr, false);
		// Maps a schedule item ID to the heat numbers to print. An item with an empty or null heat
		// list prints all its heats. Once any filter is given, items that are not listed are left
		// out entirely.
		Map<Integer, Set<Integer>> heatFilterMap = new HashMap<>();
		if (scheduleHeatListFilters != null && !scheduleHeatListFilters.isEmpty()) {
			for (ScheduleHeatList shl : scheduleHeatListFilters) {
				Integer scheduleItemId = shl.getScheId();
				Set<Integer> heats = heatFilterMap.get(scheduleItemId);
				if (heats == null) {
					heats = new HashSet<>();
					heatFilterMap.put(scheduleItemId, heats);
				}
				List<Integer> orginalHeatFilter = shl.getHeats();
				if (orginalHeatFilter != null) {
					heats.addAll(orginalHeatFilter);
				}
			}
		}
		// Collects one Disciplin_ResultFormat key per discipline while the schedule items are
		// created; the keys are used for the height map lookup.
		List<UiInfoKey> formatKeys = new ArrayList<>();
		for (OrderedScheduleItem item : disciplineSchedule) {
			// Schedule items without participants never reach any page.
			if (!item.hasParticipants()) {
				continue;
			}
			if (!heatFilterMap.isEmpty()) {
				if (heatFilterMap.containsKey(item.getScheduleItem().getScheduleItemId())) {
					scheduleItems.add(createScheduleItem(item, formatKeys));
				}
			} else {
				scheduleItems.add(createScheduleItem(item, formatKeys));
			}
		}
		if (scheduleItems.isEmpty()) {
			throw new APJRestException(KnownWebClientExceptions.NOTHING_TO_PRINT);
		}
		// Maps a discipline ID to its height list text. Distance disciplines that have an entry
		// become high-jump lists in createDisciplineProperties.
		Map<Integer, String> discHeightMap = HeightListHelper.getHeightMap(formatKeys, dr);
		scheduleItems.sort((sche1, sche2) -> Integer.compare(sche1.getScheduleItem().getOrderNumber(),
				sche2.getScheduleItem().getOrderNumber()));

		// Participants are fetched once per discipline, even when it is scheduled on several items
		// or places. The same pass collects the age classes for validation and the names of
		// disciplines changed since auto-distribution.
		for (ScheduleItem scheduleItem : scheduleItems) {
			for (PlaceOfDisciplineType place : scheduleItem.getDisciplines()) {
				DisciplinType discipline = place.getDiscipline();
				int disciplinId = discipline.getDisciplinID();
				if (discInfoMap.containsKey(disciplinId)) {
					continue;
				}
				DiscInfo discInfo = new DiscInfo();
				Integer ageClassID = discipline.getAgeClassID();
				if (ageClassID != null) {
					ageClassIdsUsed.add(ageClassID);
				}
				dr.getDisciplinParticipants(disciplinId, null,
						discInfo.getHeatList(),
						discInfo.getParticipantsListLocked(),
						discInfo.getMaxParticipantsPerHeat(),
						discInfo.getListVersion());
				discInfoMap.put(disciplinId, discInfo);
				Boolean changedSinceAutoDistribution = discipline.isChangedSinceAutoDistribution();
				if (changedSinceAutoDistribution != null && changedSinceAutoDistribution) {
					if (!"".equals(changedDisciplineNames)) {
						changedDisciplineNames += ", ";
					}
					changedDisciplineNames += discipline.getFullName();
				}
			}
		}
		// Teams whose age class contains one of the printed disciplines; these are the teams
		// validated. Teams without an age class are never included.
		Set<Integer> affectedTeamIds = new HashSet<>();
		dr.getTeams(compId, null, null, null).stream().forEach(t -> {
			AgeClassType ageClass = t.getAgeClass();
			if (ageClass != null) {
				int ageClassID = ageClass.getAgeClassID();
				if (ageClassIdsUsed.contains(ageClassID)) {
					affectedTeamIds.add(t.getTeamID());
				}
			}
		});
		CompetitionType competition = getCompetition(compId);
		Properties header = getCompetitionHeaderKeys(compId, competition);
		List<TeamAssignmentWarningsType> validationResults = dr
				.validateTeamDisciplineParticipations(new ArrayList<>(affectedTeamIds));
		filterWarnings(validationResults, "SWI".equals(header.get(SPORTART_ID)));
		if (!validationResults.isEmpty()) {
			throw new TeamAssignmentWarningsValidationException(validationResults);
		}
		// As in the team list print, && binds tighter than ||, so the lists are built when
		// warnings are ignored or when no discipline changed.
		if (ignoreWarnings != null && ignoreWarnings || "".equals(changedDisciplineNames)) {
			// Highest lane over all schedule items as reported by LaneHelper; it bounds the lane
			// loops of the LANE structure.
			int maxlane = 0;
			// Maps a lane number to schedule item IDs and, for each, the LaneStarter holding that
			// lane's starter in each heat. It is filled for every structure but read only for LANE
			// pages.
			Map<Integer, Map<Integer, LaneStarter>> lanesMap = new HashMap<>();
			// Disciplines with at least one heat. Only these add an age class entry to the merged
			// list properties.
			Set<Integer> discIdWithStarters = new HashSet<>();
			for (ScheduleItem scheduleItem : scheduleItems) {
				maxlane = LaneHelper.getMaxLane(maxlane,
						scheduleItem.getScheduleItem().getScheduleItem().getDisciplinePlace());
				// Maps a heat number to the heat's Properties for this schedule item. Disciplines
				// of the item that share a heat number also share one heat entry.
				Map<Integer, Properties> heatNoMap = new HashMap<>();
				Set<Integer> discsProcessed = new HashSet<>();
				Map<BigInteger, Entry<Integer, Boolean>> heatToMaxPositionMap = getHeatMaxPosition(scheduleItem);
				for (PlaceOfDisciplineType place : scheduleItem.getDisciplines()) {
					DisciplinType discipline = place.getDiscipline();
					int disciplinID = discipline.getDisciplinID();
					if (!discsProcessed.add(disciplinID)) {
						continue;
					}
					DiscInfo discInfo = discInfoMap.get(disciplinID);
					// Every discipline of every schedule item was fetched in the loop above, so
					// the DiscInfo is present here.
					if (!discInfo.getHeatList().value.isEmpty()) {
						discIdWithStarters.add(disciplinID);
					}
					int maxHeatNo = 0;

					boolean team = discipline.getResultTableType().isTeam();

					for (HeatParticipantsType hpt : discInfo.getHeatList().value) {
						int heatNo = hpt.getHeatNo();
						if (heatNo > maxHeatNo) {
							maxHeatNo = heatNo;
						}
						// Positions beyond the place's lane count or group size abort the print:
						// LANES_NOT_MATCHING for lane places and GROUP_SIZE_EXCEEDED otherwise. A
						// heat without a limit accepts any number of starters.
						int discMaxPosition = getMaxPosition(heatNo, heatToMaxPositionMap);
						Set<Integer> heatFilter = heatFilterMap
								.get(scheduleItem.getScheduleItem().getScheduleItem().getScheduleItemId());
						if (heatFilter == null || heatFilter.isEmpty() || heatFilter.contains(heatNo)) {
							Properties heat = heatNoMap.get(heatNo);
							if (heat == null) {
								heat = new Properties();
								heat.put(PROP_HEAT_NO, heatNo);
								// The list ID is the discipline barcode, then "-", then the heat
								// number; heat 3 gives "<barcode>-3".
								heat.put("listId", getListId(discipline, heatNo));
								heat.put(PROP_HEAT_START_TIME, scheduleItem.getScheduleItem().getScheduleItem()
										.getTime().toGregorianCalendar().getTime());
								DisciplinePlaceType disciplinePlace = getPlaceFromScheduleItem(
										scheduleItem.getScheduleItem().getScheduleItem(), heatNo);
								// Defaults keep the place keys present when no place of the item
								// has this heat assigned. The place that has the heat assigned
								// then overwrites them.
								heat.put(PROP_HEAT_PLACE, "");
								heat.put(PROP_HEAT_PLACE_TYPE, "");
								heat.put(PROP_HEAT_PLACE_TYPE_INDEX, 0);
								if (disciplinePlace != null) {
									heat.put(PROP_HEAT_PLACE_OBJ, disciplinePlace);
									heat.put(PROP_HEAT_PLACE, disciplinePlace.getName());
									String typeId = disciplinePlace.getTypeId();
									if (typeId != null) {
										heat.put(PROP_HEAT_PLACE_TYPE, typeId);
									}
									BigInteger indexInType = disciplinePlace.getIndexInType();
									if (indexInType != null) {
										heat.put(PROP_HEAT_PLACE_TYPE_INDEX, indexInType.intValue());
									}
								}
								heat.put(PROP_LANE_STARTERS_MAP, new HashMap<>());
								heatNoMap.put(heatNo, heat);
							}
							Map<Integer, Properties> laneStarterMap = (Map<Integer, Properties>) heat
									.get(PROP_LANE_STARTERS_MAP);
							// The lane is the 1-based position in the heat's participant list. The
							// counter advances before the empty-entry check, so a skipped
							// placeholder still uses up its lane number.
							int laneNo = 0;
							for (VersionedParticipantsType part : hpt.getVersionedParticipants()) {
								if (++laneNo <= discMaxPosition) {
									Properties starter = new Properties();
									if (team) {
										TeamWithAthletesType teamWithAthletes = part.getTeam();
										TeamType team2 = teamWithAthletes.getTeam();
										// Team ID 0 marks an unoccupied slot. It is printed as an
										// empty starter only for full heat lists.
										if (team2.getTeamID() == 0) {
											if (!fullHeatList) {
												continue;
											}
											starter.put(STARTER_EMPTY, true);
										}
										starter.put("mannschaftsname", team2.getName());
										starter.put(PROP_AGECLASS, place.getAgeClassName());
										BigInteger subteamIndex = teamWithAthletes.getSubTeamIndex();
										if (subteamIndex != null) {
											starter.put("starterindex", subteamIndex.intValue());
										}
										List<Properties> participants = new ArrayList<>();
										starter.put("teilnehmer", participants);
										String bibs = "";
										for (AthleteType ath : teamWithAthletes.getAthletes()) {
											participants.add(getPropertiesOfAthlete(ath));
											bibs = CommonMethods.concatBibs(ath, bibs);
										}
										starter.put("startnr", bibs);
									} else {
										AthleteType ath = part.getAthlete();
										// Athlete ID 0 marks an unoccupied slot, handled like the
										// team case above.
										if (ath.getAthleteID() == 0) {
											if (!fullHeatList) {
												continue;
											}
											starter.put(STARTER_EMPTY, true);
										}
										TeamType teamOfAthlete = ath.getTeam();
										starter.put("teilnehmer", getPropertiesOfAthlete(ath));
										if (teamOfAthlete == null) {
											starter.put("mannschaftsname", "");
										} else {
											starter.put("mannschaftsname", teamOfAthlete.getName());
										}
										starter.put(PROP_AGECLASS, place.getAgeClassName());
									}
									starter.put(PROP_LANE, laneNo);
									starter.put("meldeleistung",
											RegistrationResult.formatResult(part.getRegistrationResult(),
													discipline.getResultTableType().getResultUnitPattern()));
									// The same starter object goes into the heat's lane map and
									// into the lane-oriented map, so both page structures print
									// the same data.
									laneStarterMap.put(laneNo, starter);
									Map<Integer, LaneStarter> scheduleItemStarterMap = lanesMap
											.get(laneNo);
									if (scheduleItemStarterMap == null) {
										scheduleItemStarterMap = new HashMap<>();
										lanesMap.put(laneNo, scheduleItemStarterMap);
									}
									Integer scheduleItemId = scheduleItem.getScheduleItem().getScheduleItem()
											.getScheduleItemId();
									LaneStarter lane = scheduleItemStarterMap.get(scheduleItemId);
									if (lane == null) {
										lane = new LaneStarter();
										scheduleItemStarterMap.put(scheduleItemId, lane);
									}
									lane.addStarter(heatNo, starter);
								} else {
									// Reached only when heatToMaxPositionMap has an entry for the
									// heat, because without one the limit is Integer.MAX_VALUE.
									if (heatToMaxPositionMap.get(BigInteger.valueOf(heatNo)).getValue()) {
										throw new APJRestException(KnownWebClientExceptions.LANES_NOT_MATCHING);
									} else {
										throw new APJRestException(KnownWebClientExceptions.GROUP_SIZE_EXCEEDED);
									}
								}
							}
						}
					}
					// Raised from every heat of the discipline, whether or not the heat filter
					// printed it.
					if (maxHeatNo > scheduleItem.getMaxHeatNo()) {
						scheduleItem.setMaxHeatNo(maxHeatNo);
					}
				}
				if (PartStructureType.HEAT.equals(structure)) {
					Properties properties = createScheduleItemProperties(scheduleItem, discHeightMap, discIdWithStarters);
					List<Properties> heats = new ArrayList<>();
					int index = 0;
					// Removes heat numbers 0, 1, 2 and so on in turn until the map is empty, which
					// yields the heats in ascending order. For example, heats {1, 3} are found at
					// indexes 1 and 3 after misses at 0 and 2.
					while (heatNoMap.size() > 0) {
						Properties heat = heatNoMap.remove(index++);
						if (heat != null) {
							heats.add(heat);
							DisciplinePlaceType disciplinePlace = (DisciplinePlaceType) heat.get(PROP_HEAT_PLACE_OBJ);
							List<Properties> starters = new ArrayList<>();
							heat.put(PROP_STARTERS, starters);
							Map<Integer, Properties> laneStarterMap = (Map<Integer, Properties>) heat
									.get(PROP_LANE_STARTERS_MAP);
							int laneIndex = 1;
							// Takes the starters by lane from 1 upward. Afterwards laneIndex is
							// one past the highest occupied lane, and a gap such as lane 3 in {1,
							// 2, 4} is not filled.
							while (laneStarterMap.size() > 0) {
								Properties starter = laneStarterMap.remove(laneIndex++);
								if (starter != null) {
									starters.add(starter);
								}
							}
							// Empty starters pad from the next lane up to the place's highest
							// available lane; starters on lanes 1 to 4 of an 8-lane place add
							// empty lanes 5 to 8.
							if (disciplinePlace != null && disciplinePlace.getAvailableLanes() != null
									&& !disciplinePlace.getAvailableLanes().isEmpty()) {
								for (int lane = laneIndex; lane <= Collections
										.max(disciplinePlace.getAvailableLanes()).intValue(); lane++) {
									Properties starter = createEmptyStarter();
									starter.put(PROP_LANE, lane);
									starters.add(starter);
								}
							}
						}
					}
					properties.put("heats", heats);
					properties.put(PROP_START_LIST, false);
					properties.put(PROP_START_LIST_NO, 0);
					pages.add(new PrintPage(properties));
				}
			}
			if (PartStructureType.LANE.equals(structure)) {
				boolean turnaroundListRequired = false;
				int laneIndex = 0;
				// Lanes without any starter are skipped, and index numbers only the printed lanes,
				// so lanes 1, 2 and 4 get indexes 1, 2 and 3.
				for (int l = 1; l <= maxlane; l++) {
					Map<Integer, LaneStarter> scheduleLaneMap = lanesMap.get(l);
					if (scheduleLaneMap != null) {
						laneIndex++;
						Properties laneProps = new Properties();
						laneProps.put(PROP_LANE, l);
						laneProps.put("index", laneIndex);
						List<Properties> discProps = new ArrayList<>();
						for (ScheduleItem scheduleItem : scheduleItems) {
							LaneStarter lane = scheduleLaneMap
									.get(scheduleItem.getScheduleItem().getScheduleItem().getScheduleItemId());
							// Passes an empty height map, so distance disciplines appear as
							// technical lists on lane pages.
							Properties scheProp = createScheduleItemProperties(scheduleItem, new HashMap<>(), discIdWithStarters);
							if (DISCIPLINE_TYPE_MAD.equals(scheProp.getProperty(PROP_DISCIPLINE_TYPE))) {
								turnaroundListRequired = true;
							}
							setLaneStarterContext(discProps, scheduleItem, lane, scheProp);
						}
						laneProps.put("disciplines", discProps);
						pages.add(new PrintPage(laneProps));
					}
				}
				header.put("lanecount", laneIndex);
				if (turnaroundListRequired) {
					// Here laneIndex counts every lane up to maxlane, empty ones included, so a
					// turnaround page's index equals its lane number.
					laneIndex = 0;
					for (int l = 1; l <= maxlane; l++) {
						laneIndex++;
						Map<Integer, LaneStarter> scheduleLaneMap = lanesMap.get(l);
						if (scheduleLaneMap != null) {
							Properties laneProps = new Properties();
							laneProps.put(PROP_LANE, l);
							laneProps.put("index", laneIndex);
							laneProps.put("turnaround", true);
							List<Properties> discProps = new ArrayList<>();
							for (ScheduleItem scheduleItem : scheduleItems) {
								LaneStarter lane = scheduleLaneMap
										.get(scheduleItem.getScheduleItem().getScheduleItem().getScheduleItemId());
								Properties scheProp = createScheduleItemProperties(scheduleItem, new HashMap<>(), discIdWithStarters);
								if (DISCIPLINE_TYPE_MAD.equals(scheProp.getProperty(PROP_DISCIPLINE_TYPE))) {
									setLaneStarterContext(discProps, scheduleItem, lane, scheProp);
								}
							}
							laneProps.put("disciplines", discProps);
							pages.add(new PrintPage(laneProps));
						}
					}
				}
				// Ends at maxlane when turnaround pages were built; otherwise it repeats the count
				// of printed lanes.
				header.put("turnaroundlanecount", laneIndex);
			}
			if (pages.isEmpty()) {
				throw new APJRestException(KnownWebClientExceptions.NOTHING_TO_PRINT);
			}
			// Splits every heat page into one page per heat, carrying the discipline properties
			// under PROP_DISCIPLINE_OF_HEAT. For run lists, supervisorSort only marks the
			// discipline as start list 0. Without it, start-list copies are added next to each
			// heat: number 0, plus for team disciplines numbers 1 up to participants per starter
			// minus one, so 4 per starter gives copies 0 to 3.
			if (fullHeatList) {
				List<Properties> heats = new ArrayList<>();
				for (PrintPage page : pages) {
					Object discHeatList = page.getReplacements().remove("heats");
					if (discHeatList instanceof List) {
						for (Object heatObj : (List<Object>) discHeatList) {
							Properties heat = (Properties) heatObj;
							Properties discProperties = page.getReplacements();
							if (ListType.RUN.equals(discProperties.get(PROP_LISTENTYP))) {
								if (supervisorSort) {
									discProperties.put(PROP_START_LIST, true);
									discProperties.put(PROP_START_LIST_NO, 0);
								} else {
									heats.add(cloneHeatStarterList(heat, discProperties, 0));
									if ((Boolean) discProperties.get(PROP_DISCIPLINE_IS_TEAM)) {
										Integer tnPerStarer = (Integer) discProperties.get(PROP_DISCIPLINE_STARTER_SIZE);
										if (tnPerStarer == null) {
											tnPerStarer = 0;
										}
										for (int i = 1; i < tnPerStarer; i++) {
											heats.add(cloneHeatStarterList(heat, discProperties, i));
										}
									}
								}
							}
							heat.put(PROP_DISCIPLINE_OF_HEAT, discProperties);
							heats.add(heat);
						}
					}
				}
				// The chosen sorter alone decides the order of the resulting heat pages.
				Collections.sort(heats, supervisorSort ? new ScheduleSorter() : new DiscPlaceSorter());
				pages.clear();
				for (Properties heat : heats) {
					PrintPage printPage = new PrintPage(heat);
					pages.add(printPage);
				}
			}
			PrintContext result = new PrintContext(pages);
			result.setHeader(header);
			return result;
		} else {
			throw new APJRestException(KnownWebClientExceptions.CHANGED_SINCE_AUTODISTRIBUTION.getHttpStatusCode(),
					KnownWebClientExceptions.CHANGED_SINCE_AUTODISTRIBUTION.getId().toString(), changedDisciplineNames);
		}
	}

	/**
	 * Returns the position limit recorded for the heat, or Integer.MAX_VALUE when none is known,
	 * so heats without a limit never trip the check.
	 */
	private int getMaxPosition(int heatNo, Map<BigInteger, Entry<Integer, Boolean>> heatToMaxPositionMap) { //NOSONAR
		Entry<Integer, Boolean> max = heatToMaxPositionMap.get(BigInteger.valueOf(heatNo));
		if (max == null) {
			return Integer.MAX_VALUE;
		}
		return max.getKey();
	}

	/**
	 * For each place of the schedule item, derives the highest allowed position. Lane places use
	 * their largest available lane and are flagged true; other places use the maximum group size
	 * and are flagged false; otherwise there is no limit. Each heat assigned to the place maps to
	 * that value. Lanes 1 to 6, for example, give (6, true), and a heat assigned to several places
	 * keeps the value of the last one.
	 */
	public Map<BigInteger, Entry<Integer, Boolean>> getHeatMaxPosition(ScheduleItem scheduleItem) { //NOSONAR
		Map<BigInteger, Entry<Integer, Boolean>> heatToMaxPositionLaneMap = new HashMap<>();
		for (PlaceOfDisciplineType place : scheduleItem.getDisciplines()) {
			Integer discMaxPosition = null;
			boolean laneDisc = false;
			DisciplinePlaceType placeOfDisc = place.getPlace();
			List<BigInteger> availableLanes = placeOfDisc.getAvailableLanes();
			if (!availableLanes.isEmpty()) {
				discMaxPosition = Collections.max(availableLanes).intValue();
				laneDisc = true;
			} else if (placeOfDisc.getMaxGroupSize() != null) {
				discMaxPosition = placeOfDisc.getMaxGroupSize().intValue();
			}
			if (discMaxPosition != null) {
				for (BigInteger heatNo : place.getAssignedHeats()) {
					heatToMaxPositionLaneMap.put(heatNo, Map.entry(discMaxPosition, laneDisc));
				}
			}
		}
		return heatToMaxPositionLaneMap;
	}

	/**
	 * Wraps the schedule item with all of its discipline places and adds, once per discipline, a
	 * Disciplin_ResultFormat key to formatKeys for the later height map lookup.
	 */
	private ScheduleItem createScheduleItem(OrderedScheduleItem item, List<UiInfoKey> formatKeys) {
		ScheduleItem scheduleItem = new ScheduleItem(item);
		HashSet<Integer> discProcessed = new HashSet<>();
		for (PlaceOfDisciplineType place : item.getScheduleItem().getDisciplinePlace()) {
			scheduleItem.addDiscipline(place);
			int disciplinID = place.getDiscipline().getDisciplinID();
			if (discProcessed.add(disciplinID)) {
				UiInfoKey newResultFormatKey = new UiInfoKey();
				newResultFormatKey.setAssotiatedId(disciplinID);
				newResultFormatKey.setKey("Disciplin_ResultFormat");
				formatKeys.add(newResultFormatKey);
			}
		}
		return scheduleItem;
	}

	/**
	 * Makes a start-list entry for one heat. Both the discipline and the heat Properties are
	 * cloned shallowly, and the discipline copy is flagged as start list number listNo. Nested
	 * values such as the starters list stay shared with the original heat.
	 */
	private Properties cloneHeatStarterList(Properties heat, Properties discProperties, int listNo) {
		Properties startListProperties = (Properties) discProperties.clone();
		startListProperties.put(PROP_START_LIST, true);
		startListProperties.put(PROP_START_LIST_NO, listNo);
		Properties startHeat = (Properties) heat.clone();
		startHeat.put(PROP_DISCIPLINE_OF_HEAT, startListProperties);
		return startHeat;
	}

	/**
	 * Returns the place of the first discipline place that has this heat assigned, or null when
	 * none has.
	 */
	private DisciplinePlaceType getPlaceFromScheduleItem(ScheduleItemType scheduleItem, int heatNo) {
		BigInteger heat = BigInteger.valueOf(heatNo);
		for (PlaceOfDisciplineType place : scheduleItem.getDisciplinePlace()) {
			if (place.getAssignedHeats().contains(heat)) {
				return place.getPlace();
			}
		}
		return null;
	}

	private Object getListId(DisciplinType discipline, int heatNo) {
		return discipline.getBarcode() + "-" + heatNo;
	}

	/**
	 * Scans all competitions for a matching ID and throws COMPETITION_NOT_FOUND when there is
	 * none.
	 */
	private CompetitionType getCompetition(int compId) throws ApException, APJRestException {
		CompetitionType competition = null;
		List<CompetitionType> competitions = dr.getCompetitions();
		for (CompetitionType comp : competitions) {
			if (comp.getID() == compId) {
				competition = comp;
				break;
			}
		}
		if (competition == null) {
			throw new APJRestException(KnownWebClientExceptions.COMPETITION_NOT_FOUND);
		}
		return competition;
	}

	/**
	 * Builds the header shared by every page: sport name and ID, the level final text, region,
	 * season, responsible person with any parenthesized suffix removed, the formatted date, and
	 * the event name. Optional values are left out when their metadata is missing.
	 */
	private Properties getCompetitionHeaderKeys(int compId, CompetitionType competition) throws ApException {
		Properties header = new Properties();
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(compId);
		List<UiInfoKeyValuePair> uiInfos = dr.getUiInfos(Collections.singletonList(key));
		CompetitionInfo competitionInfo = new CompetitionInfo(competition, uiInfos);

		MetaData<String> meta = competitionInfo.getMeta(SPORTART_ID, String.class);
		if (meta != null) {
			// The raw sport ID is kept in the header so the list prints can decide how to filter
			// warnings.
			String sportartId = meta.getValue().toString();
			header.put("sportartName", Sportart.map(sportartId));
			header.put(SPORTART_ID, sportartId);
		}

		String finaleStr = GeoEbene.getFinaleString(competitionInfo);
		if (finaleStr != null) {
			header.put("ebenenfinale", finaleStr);
		}
		meta = competitionInfo.getMeta("ebenenRegion", String.class);
		if (meta != null) {
			header.put("finalregion", meta.getValue());
		}
		meta = competitionInfo.getMeta("saisonName", String.class);
		if (meta != null) {
			header.put("schuljahrName", meta.getValue());
		}
		meta = competitionInfo.getMeta("beauftragter", String.class);
		if (meta != null) {
			header.put("beauftragter", getName(meta.getValue()));
		}
		XMLGregorianCalendar compDate = competitionInfo.getCompetition().getDate();
		synchronized (DATE_FORMAT) {
			header.put("datum", DATE_FORMAT.format(compDate.toGregorianCalendar().getTime()));
		}
		header.put("veranstaltungsname", competitionInfo.getCompetition().getName());
		return header;
	}

	/**
	 * Returns the part before the first " (", so "A B (C)" becomes "A B". Null becomes an empty
	 * string, and text without the marker is returned whole.
	 */
	private Object getName(String name) {
		if (name == null) {
			return "";
		}
	  return name.split(Pattern.quote(" ("))[0];
  }

	/**
	 * Adds the schedule item's properties to a lane page. The entry is flagged emptylane when the
	 * lane has no starter in this item. Otherwise it gets one row per heat from 1 to the item's
	 * highest heat, and heats without a starter receive a copy of EMPTY_STARTER. Existing starters
	 * get the heat number added in place, and they are the same objects used on the heat pages.
	 */
	private void setLaneStarterContext(List<Properties> discProps, ScheduleItem scheduleItem, LaneStarter lane,
			Properties discProp) {
		if (lane == null) {
			discProp.put(PROP_EMPTYLANE, true);
		} else {
			discProp.put(PROP_EMPTYLANE, false);
			List<Properties> heatStarters = new ArrayList<>();
			for (int h = 1; h <= scheduleItem.getMaxHeatNo(); h++) {
				Properties heatStarter = lane.getStarter().get(h);
				if (heatStarter == null) {
					heatStarter = new Properties();
					heatStarter.putAll(EMPTY_STARTER);
				}
				heatStarter.put(PROP_HEAT_NO, h);
				heatStarters.add(heatStarter);
			}
			discProp.put("heats", heatStarters);
		}
		discProps.add(discProp);
	}

	private static Properties createEmptyStarter() {
		Properties starter = new Properties();
		starter.put(STARTER_EMPTY, true);
		return starter;
	}

	/**
	 * Merges the properties of every distinct discipline on the schedule item into one map for the
	 * list page. Each discipline that has starters adds its age class to the disc-spec list, and
	 * any annotation goes into that entry. All other keys must agree across disciplines, or a 500
	 * discMismatch error names the clash. The full discipline name is never merged. ZPLfdNr
	 * records the item's order number.
	 */
	private Properties createScheduleItemProperties(ScheduleItem scheduleItem, Map<Integer, String> discHeightMap,
			Set<Integer> discIdWithStarters) throws APJRestException, ApException {
		Properties mergedProperties = new Properties();
		Set<Integer> discProcessed = new HashSet<>();
		for (PlaceOfDisciplineType place : scheduleItem.getScheduleItem().getScheduleItem().getDisciplinePlace()) {
			DisciplinType discipline = place.getDiscipline();
			int disciplinID = discipline.getDisciplinID();
			if (!discProcessed.add(disciplinID)) {
				continue;
			}
			List<Properties> discSpecList = (List<Properties>) mergedProperties.get(PROP_DISC_SPEC);
			if (discSpecList == null) {
				discSpecList = new ArrayList<>();
				mergedProperties.put(PROP_DISC_SPEC, discSpecList);
			}
			Properties discSpecProps = new Properties();
			if (discIdWithStarters.contains(disciplinID)) {
				discSpecProps.put(PROP_AGECLASS, place.getAgeClassName());
				discSpecList.add(discSpecProps);
			}
			Properties disciplineProperties = createDisciplineProperties(discipline, discHeightMap.get(disciplinID));
			for (Entry<Object, Object> prop : disciplineProperties.entrySet()) {
				Object orginalValue = mergedProperties.get(prop.getKey());
				if (PROP_ANNOTATION.equals(prop.getKey())) {
					discSpecProps.put(PROP_ANNOTATION, prop.getValue());
				} else if (orginalValue != null && !orginalValue.equals(prop.getValue())) {
					throw new APJRestException(500, "discMismatch", "Die Disziplinen " + discipline.getFullName()
							+ " und " + getWKListFromDiscSpec(discSpecList) + " "
							+ mergedProperties.getProperty(PROP_DISCIPLINE_NAME)
							+ " sind nicht kompatibel und k\u00f6nnen nicht auf eine Wettkampfliste gedruckt werden. Bitte Ablaufplan anpassen...");
				} else if (!PROP_DISCIPLINE_FULLNAME.equals(prop.getKey())) {
					mergedProperties.put(prop.getKey(), prop.getValue());
				}
			}
		}
		mergedProperties.put("ZPLfdNr", scheduleItem.getScheduleItem().getOrderNumber());
		return mergedProperties;
	}

	/**
	 * Renders the age classes with List.toString, for example "[A, B]".
	 */
	private String getWKListFromDiscSpec(List<Properties> discSpecList) {
		return discSpecList.stream().map(item -> item.getProperty(PROP_AGECLASS)).collect(Collectors.toList()).toString();
	}

	/**
	 * Collects a discipline's display properties from its own fields and from its UI infos: type,
	 * attempts, result type and annotation. The list type is RUN unless the UI result type is a
	 * distance; then it is HIGHJUMP with parsed heights when heightList is given, and TECHNICAL
	 * otherwise. wind is derived from the AgeClass_Wettkampfklasse info and the type. Attempts
	 * fall back to the result table's results per row.
	 */
	private Properties createDisciplineProperties(DisciplinType discipline, String heightList) throws ApException {
		Properties properties = new Properties();
		properties.put(PROP_DISCIPLINE_NAME, discipline.getName());
		properties.put(PROP_DISCIPLINE_FULLNAME, discipline.getFullName());
		properties.put(PROP_DISCIPLINE_IS_TEAM, discipline.getResultTableType().isTeam());
		properties.put(PROP_DISCIPLINE_STARTER_SIZE, discipline.getParticipantsPerStarter());
		UiInfoKey key = new UiInfoKey();
		ResultTypeType discResultInfo = null;
		String disciplineType = "";
		key.setAssotiatedId(discipline.getDisciplinID());
		for (UiInfoKeyValuePair uiInfo : dr.getUiInfos(Collections.singletonList(key))) {
			if ("Disciplin_Type".contentEquals(uiInfo.getKey().getKey())) {
				disciplineType = uiInfo.getValue();
				properties.put(PROP_DISCIPLINE_TYPE, disciplineType);
			}
			if ("Disciplin_PrintAttempts".contentEquals(uiInfo.getKey().getKey())) {
				// A non-numeric value aborts with a NumberFormatException.
				properties.put(PROP_DISCIPLINE_ATTEMPTS, Integer.valueOf(uiInfo.getValue()));
			}
			if ("Disciplin_ResultType".contentEquals(uiInfo.getKey().getKey())) {
				discResultInfo = CompetitionImportLogic.convertResultType(uiInfo.getValue());
			}
			if ("Disciplin_Annotation".contentEquals(uiInfo.getKey().getKey())) {
				properties.put(PROP_ANNOTATION, uiInfo.getValue());
			}
		}
		String wkKlasse = null;
		Integer ageClassId = discipline.getAgeClassID();
		if (ageClassId != null) {
			try {
				// If the lookup fails, wkKlasse stays null and is passed to WindHelper as it is.
				wkKlasse = dr.getUiInfo("AgeClass_Wettkampfklasse", ageClassId);
			} catch (Exception e) {
				// is ok
			}
		}
		ListType listType = ListType.RUN;
		if (ResultTypeType.DISTANCE.equals(discResultInfo)) {
			if (heightList != null) {
				listType = ListType.HIGHJUMP;
				properties.put("heightList", HeightListHelper.getHeights(heightList));
			} else {
				listType = ListType.TECHNICAL;
			}
		}
		properties.put(PROP_LISTENTYP, listType);
		properties.put("wind", WindHelper.discHasWind(wkKlasse, disciplineType));
		if (!properties.containsKey(PROP_DISCIPLINE_ATTEMPTS)) {
			properties.put(PROP_DISCIPLINE_ATTEMPTS, discipline.getResultTableType().getResultsPerRow());
		}
		return properties;
	}

	/**
	 * Collects given name, surname, the surname initial followed by a dot (surname "Xy" gives
	 * "X."), bibs, and the birth year when present. A null or empty surname leaves the initial
	 * blank.
	 */
	private Properties getPropertiesOfAthlete(AthleteType ath) {
		Properties result = new Properties();
		result.put("vorname", ath.getName().getGivenName());
		String lastname = ath.getName().getSurName();
		String lastinitial = "";
		if (lastname != null && lastname.length() > 0) {
			lastinitial = lastname.charAt(0) + ".";
		}
		result.put("lastinitial", lastinitial);
		result.put("nachname", lastname);
		result.put("startnr", CommonMethods.concatBibs(ath, ""));
		Integer yearOfBirth = ath.getYearOfBirth();
		if (yearOfBirth != null) {
			result.put("jahrgang", yearOfBirth);
		}
		return result;
	}

}
