/*
 * Static helpers query a DataRetrievalPortType for one competition and build view data from the
 * results. They produce bib ranges, the result-entry choices for a discipline, a time-sorted
 * schedule with order numbers, per-age-class discipline lists with starter counts, missing heats
 * and print states, and a color index per age class. The private getDisciplineSchedule fills a
 * Holder map and two caller-supplied lists as side outputs, and getAgeClassDisciplines(int, dr)
 * enriches those outputs further. Each call asks the port again, so nothing is cached between
 * calls.
 */
package de.daltalix.rest.services.common;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceScheduleType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.MissingResultType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.daltalix.junior.VersionedParticipantsType;
import de.daltalix.businesslogic.CompetitionImportLogic;
import de.daltalix.rest.services.classes.AbstractResults;
import de.daltalix.rest.services.classes.AgeClassDisciplines;
import de.daltalix.rest.services.classes.BibInfo;
import de.daltalix.rest.services.classes.Discipline;
import de.daltalix.rest.services.classes.OrderedScheduleItem;
import de.daltalix.rest.services.classes.PrintState;
import de.daltalix.rest.services.classes.WKAType;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.templates.ResultTypeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.ws.Holder;

public class CommonMethods {

	/**
	 * Scans every bib of every athlete for the range. For example, bibs 3 and 17 give min 3 and
	 * max 17. With no athletes, neither bound is set, but maxTeamSize is still set (to 0).
	 */
	public static BibInfo getBibInfo(DataRetrievalPortType dr, int compId) throws ApException {
		BibInfo bibInfo = new BibInfo();
		int maxBib = 0;
		int minBib = Integer.MAX_VALUE;
		for (AthleteType athlete : dr.getAthletes(compId, null, null, null, null, null, null)) {
			for (Integer bib : athlete.getBib()) {
				maxBib = Math.max(maxBib, bib);
				minBib = Math.min(minBib, bib);
			}
		}
		// minBib keeps its MAX_VALUE start when no bib was seen, and then the minimum is left
		// unset.
		if (minBib < Integer.MAX_VALUE) {
			bibInfo.setMinBib(minBib);
		}
		// The maximum is only stored when positive, so bibs that are all zero or negative leave it
		// unset.
		if (maxBib > 0) {
			bibInfo.setMaxBib(maxBib);
		}

		int maxTeamSize = 0;
		for (TeamType team : dr.getTeams(compId, null, null, null)) {
			maxTeamSize = Math.max(maxTeamSize, team.getNoOfAthletes());
		}
		bibInfo.setMaxTeamSize(maxTeamSize);
		return bibInfo;
	}

	/**
	 * The choices depend on two inputs: the competition's "sportartId" meta value and the
	 * discipline's converted result type. An empty list means the result type matched none of the
	 * three handled cases and the sport is not "LEA".
	 */
	public static List<AbstractResults.ResultChoice> getResultChoices(DataRetrievalPortType dr, int competitionId,
			int disciplineId) throws ApException {
		UiInfoKey key = new UiInfoKey();
		key.setAssotiatedId(competitionId);
		// The key carries only the competition id, so the UI infos of that id are read and wrapped
		// for meta lookup.
		CompetitionInfo competitionInfo = new CompetitionInfo(null, dr.getUiInfos(Collections.singletonList(key)));
		// Stays empty when the meta value is missing, so that none of the sport-specific branches
		// below apply.
		String sportart = "";
		MetaData<String> saMeta = competitionInfo.getMeta("sportartId", String.class);
		if (saMeta != null) {
			sportart = saMeta.getValue();
		}
		ResultTypeType discResultInfo = CompetitionImportLogic
				.convertResultType(dr.getUiInfo("Disciplin_ResultType", disciplineId));

		List<AbstractResults.ResultChoice> resultChoices = new ArrayList<>();
		switch (discResultInfo) {
			case TIME:
				resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.TIME));
				if ("SWI".equals(sportart)) {
					resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.TIME_DISQ));
					List<GlobalParametersType> globalParameters = dr.getGlobalParameters(competitionId);
					// -1 is the sentinel for a missing "Strafsekunden" parameter; penalty choices
					// are offered only for a positive value.
					double penaltySec = -1;
					for (final GlobalParametersType param : globalParameters) {
						if ("Strafsekunden".equals(param.getKey())) {
							penaltySec = param.getValue();
							break;
						}
					}
					if (penaltySec > 0) {
						// Each enum constant whose name starts with PENALTY_ becomes a choice
						// worth its count times the penalty seconds. For example, 2.0 seconds and
						// PENALTY_3 give 6.0.
						for (ResultValueType resultType : ResultValueType.values()) {
							if (resultType.name().startsWith("PENALTY_")) {
								// Requires the text after the first underscore to be an integer,
								// otherwise Integer.parseInt throws NumberFormatException.
								int penaltyCount = Integer.parseInt(resultType.name().split("_")[1]);
								resultChoices.add(
										new AbstractResults.ResultChoice(resultType, penaltySec * penaltyCount));
							}
						}
					}
				}
				if ("LEA".equals(sportart)) {
					resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.INFO, ResultInfo.AUFG));
				}
				break;
			case RANK:
				resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.RANK));
				break;
			case DISTANCE:
				resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.DISTANCE));
				if ("SWI".equals(sportart)) {
					resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.DISTANCE_DISQ));
				}
				if ("LEA".equals(sportart)) {
					resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.INFO, ResultInfo.OGV));
				}
				break;
		}
		// For "LEA", DISQ and AB are appended after the type-specific choices whatever the result
		// type, so they always come last.
		if ("LEA".equals(sportart)) {
			resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.INFO, ResultInfo.DISQ));
			resultChoices.add(new AbstractResults.ResultChoice(ResultValueType.INFO, ResultInfo.AB));
		}
		return resultChoices;
	}

	/**
	 * Two tables count as equal when these four properties match under Objects.equals, where two
	 * nulls are equal. Any other property is ignored. Both arguments must be non-null.
	 */
	public static boolean compareResultTableType(ResultTableType resultTableType1, ResultTableType resultTableType2) {
		if (!Objects.equals(resultTableType1.getResultsPerRow(), resultTableType2.getResultsPerRow())) {
			return false;
		}
		if (!Objects.equals(resultTableType1.getResultUnitPattern(), resultTableType2.getResultUnitPattern())) {
			return false;
		}
		if (!Objects.equals(resultTableType1.isTeam(), resultTableType2.isTeam())) {
			return false;
		}
		if (!Objects.equals(resultTableType1.isLowerValuesAreHigherRanked(),
				resultTableType2.isLowerValuesAreHigherRanked())) {
			return false;
		}
		return true;
	}

	/**
	 * Passes fresh holders and lists, so the side outputs of the private overload are discarded.
	 */
	public static List<OrderedScheduleItem> getDisciplineSchedule(int compId, HashMap<String, WKAType> wkaTypes,
			DataRetrievalPortType dr, boolean checkMissingResults) throws ApException {
		Holder<Map<Integer, Discipline>> discMap = new Holder<Map<Integer, Discipline>>();
		return getDisciplineSchedule(discMap, new ArrayList<AgeClassDisciplines>(), new ArrayList<Integer>(), compId,
				wkaTypes, dr, checkMissingResults);
	}

	/**
	 * Besides the returned schedule, this fills discMap.value, ageClassDisciplines and discIds for
	 * the caller. The lists are appended to and never cleared.
	 */
	private static List<OrderedScheduleItem> getDisciplineSchedule(Holder<Map<Integer, Discipline>> discMap,
			List<AgeClassDisciplines> ageClassDisciplines, List<Integer> discIds, int compId,
			HashMap<String, WKAType> wkaTypes, DataRetrievalPortType dr, boolean checkMissingResults)
			throws ApException {
		List<OrderedScheduleItem> schedule = new ArrayList<OrderedScheduleItem>();
		// A schedule item can appear under several discipline-place schedules; its id is used to
		// add it only once.
		Set<Integer> ids = new HashSet<Integer>();
		List<DisciplinePlaceScheduleType> disciplinePlaceSchedules = dr.getDisciplinePlaceSchedules(compId, null);
		// Must run before getMissingResults because it is what fills discIds.
		discMap.value = getAgeClassDisciplines(dr, compId, ageClassDisciplines, discIds);
		List<MissingResultType> missingResults;
		if (checkMissingResults) {
			missingResults = dr.getMissingResults(discIds, null);
		} else {
			missingResults = new ArrayList<>();
		}
		for (DisciplinePlaceScheduleType ssi : disciplinePlaceSchedules) {
			for (ScheduleItemType scheduleItem : ssi.getScheduleItems()) {
				if (!ids.contains(scheduleItem.getScheduleItemId())) {
					ids.add(scheduleItem.getScheduleItemId());
					// The WKA type is chosen by the place type id of the first discipline place,
					// so every item needs at least one place when wkaTypes is given.
					OrderedScheduleItem orderedScheduleItem = new OrderedScheduleItem(scheduleItem,
							wkaTypes == null ? null
									: wkaTypes.get(scheduleItem.getDisciplinePlace().get(0).getPlace().getTypeId()),
							hasParticipants$(scheduleItem.getDisciplinePlace(), discMap.value));
					for (PlaceOfDisciplineType place : scheduleItem.getDisciplinePlace()) {
						int disciplinID = place.getDiscipline().getDisciplinID();
						Discipline discipline = discMap.value.get(disciplinID);
						// Expects every discipline referenced by a place to be among the
						// competition's disciplines loaded into discMap.
						orderedScheduleItem.addDiscPlaceParticipantsInfo(disciplinID, discipline.getParticipantInfo());
					}
					if (checkMissingResults) {
						orderedScheduleItem.setTransferMissingResults(true);
						addMissingResultsToOrderedScheduleItem(orderedScheduleItem, missingResults, scheduleItem);
					}
					schedule.add(orderedScheduleItem);
				}
			}
		}
		// Sorts by schedule item time, so order numbers follow the time order.
		Collections.sort(schedule, (s1, s2) -> s1.getScheduleItem().getTime().compare(s2.getScheduleItem().getTime()));
		// Only items with starters get numbers, and these numbers are consecutive. For example,
		// items A (starters), B (none), C (starters) get 1, nothing, 2.
		int orderNumber = 1;
		for (OrderedScheduleItem scheduleItem : schedule) {
			if (scheduleItem.hasParticipants()) {
				scheduleItem.setOrderNumber(orderNumber++);
			}
		}
		return schedule;
	}

	/**
	 * add missing result to ordered schedule item
	 */
	public static void addMissingResultsToOrderedScheduleItem(OrderedScheduleItem orderedScheduleItem,
			List<MissingResultType> missingResults, ScheduleItemType scheduleItem) {
		// Collects this item's discipline ids; missing results of other disciplines are ignored. A
		// discipline with several missing entries is added once per entry.
		Set<Integer> schedulteItemDiscIds = new HashSet<Integer>();
		for (PlaceOfDisciplineType place : scheduleItem.getDisciplinePlace()) {
			schedulteItemDiscIds.add(place.getDiscipline().getDisciplinID());
		}
		for (MissingResultType mr : missingResults) {
			int disciplinID = mr.getDiscipline().getDisciplinID();
			if (schedulteItemDiscIds.contains(disciplinID)) {
				orderedScheduleItem.addMissingResult(disciplinID); // add missing result
			}
		}
	}

	/**
	 * Returns true at the first place whose discipline has at least one starter. Disciplines
	 * absent from the map are skipped.
	 */
	private static boolean hasParticipants$(List<PlaceOfDisciplineType> disciplinePlaces,
			Map<Integer, Discipline> discMap) {
		for (PlaceOfDisciplineType place : disciplinePlaces) {
			Discipline discipline = discMap.get(place.getDiscipline().getDisciplinID());
			if (discipline != null && discipline.getParticipantInfo().getNoOfStarters() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the schedule without WKA types or missing results. It then attaches schedule items,
	 * missing heats and print states to the disciplines and age classes it collected.
	 */
	public static List<AgeClassDisciplines> getAgeClassDisciplines(int compId, DataRetrievalPortType dr)
			throws ApException {
		List<AgeClassDisciplines> ageClassDisciplines = new ArrayList<AgeClassDisciplines>();
		List<Integer> discIds = new ArrayList<Integer>();
		Holder<Map<Integer, Discipline>> discMap = new Holder<>();
		List<OrderedScheduleItem> disciplineSchedule = getDisciplineSchedule(discMap, ageClassDisciplines, discIds,
				compId, null, dr, false);
		// Missing results are fetched here for all discipline ids gathered by the schedule call
		// above.
		List<MissingResultType> missingResults = dr.getMissingResults(discIds, null);
		// A discipline that appears in several schedule items ends up with the last one in time
		// order.
		for (OrderedScheduleItem scheduleItem : disciplineSchedule) {
			for (PlaceOfDisciplineType place : scheduleItem.getScheduleItem().getDisciplinePlace()) {
				Discipline discipline = discMap.value.get(place.getDiscipline().getDisciplinID());
				if (discipline != null) {
					discipline.setScheduleItem(scheduleItem);
				}
			}
		}
		for (MissingResultType mr : missingResults) {
			Discipline discipline = discMap.value.get(mr.getDiscipline().getDisciplinID());
			if (discipline != null) {
				discipline.addMissingResults(mr.getHeatNo());
			}
		}

		List<UiInfoKey> keys = new ArrayList<UiInfoKey>();
		// Discipline ids and age class ids are queried together in one batch under the
		// "PRINTED_TEAM_RESULTLIST" key.
		Set<Integer> ids = new HashSet<Integer>(discIds);
		Map<Integer, AgeClassDisciplines> ageClassMap = new HashMap<Integer, AgeClassDisciplines>();
		for (AgeClassDisciplines ac : ageClassDisciplines) {
			AgeClassType ageClass = ac.getAgeClass();
			if (ageClass != null) {
				int ageClassID = ageClass.getAgeClassID();
				ageClassMap.put(ageClassID, ac);
				ids.add(ageClassID);
			}
		}
		for (Integer id : ids) {
			UiInfoKey uiInfo = new UiInfoKey();
			uiInfo.setAssotiatedId(id);
			uiInfo.setKey("PRINTED_TEAM_RESULTLIST");
			keys.add(uiInfo);
		}
		List<UiInfoKeyValuePair> uiInfos = dr.getUiInfos(keys);

		for (UiInfoKeyValuePair uiInfo : uiInfos) {
			String value = uiInfo.getValue();
			// Null or empty values leave the print state untouched.
			if (value != null && !"".equals(value)) {
				PrintState printState = PrintState.parse(value);
				// The discipline lookup comes first. If an id is both a discipline id and an age
				// class id, the value goes to the discipline.
				Discipline disc = discMap.value.get(uiInfo.getKey().getAssotiatedId());
				if (disc == null) {
					AgeClassDisciplines ac = ageClassMap.get(uiInfo.getKey().getAssotiatedId());
					if (ac != null) {
						ac.setPrintState(printState);
					}
				} else {
					disc.setPrintState(printState);
				}
			}
		}
		return ageClassDisciplines;
	}

	/**
	 * Groups disciplines by age class in the order the port returns them. It appends to the given
	 * lists and returns discipline id to Discipline.
	 */
	public static Map<Integer, Discipline> getAgeClassDisciplines(DataRetrievalPortType dr, int compId,
			List<AgeClassDisciplines> ageClassDisciplines, List<Integer> discIds) throws ApException {
		Map<Integer, AgeClassDisciplines> ageClassMap = new HashMap<Integer, AgeClassDisciplines>();
		Map<Integer, Discipline> discMap = new HashMap<Integer, Discipline>();
		List<AgeClassType> ageClasses = dr.getAgeClasses(compId, null);
		List<DisciplinType> disciplines = dr.getDisciplines(compId, null, null);
		for (DisciplinType disc : disciplines) {
			int discId = disc.getDisciplinID();
			discIds.add(discId);
			Integer ageClassID = disc.getAgeClassID();
			AgeClassDisciplines ageClassDisciplineList = ageClassMap.get(ageClassID);
			// The first discipline of an age class creates its group, with the team count taken
			// from that age class. If no age class matches, the group has no age class and no team
			// count set.
			if (ageClassDisciplineList == null) {
				ageClassDisciplineList = new AgeClassDisciplines();
				for (AgeClassType ageClass : ageClasses) {
					if (ageClass.getAgeClassID() == ageClassID) {
						ageClassDisciplineList.setAgeClass(ageClass);
						ageClassDisciplineList
								.setNoOfTeams(dr.getTeams(null, ageClass.getAgeClassID(), null, null).size());
						break;
					}
				}
				ageClassDisciplines.add(ageClassDisciplineList);
				ageClassMap.put(ageClassID, ageClassDisciplineList);
			}
			Holder<List<HeatParticipantsType>> heatList = new Holder<List<HeatParticipantsType>>();
			Holder<LockType> participantsListLocked = new Holder<>();
			Holder<Integer> maxParticipantsPerHeat = new Holder<>();
			Holder<Integer> listVersion = new Holder<>();
			// Only the heat list is used; the other holders are filled because the call requires
			// them.
			dr.getDisciplinParticipants(discId, null, heatList, participantsListLocked, maxParticipantsPerHeat,
					listVersion);
			// Each discipline receives the team count of its age class group and its counted
			// starters.
			Discipline discipline = new Discipline(disc, ageClassDisciplineList.getNoOfTeams(),
					getNoOfStarters(heatList.value));
			ageClassDisciplineList.getDisciplines().add(discipline);
			discMap.put(discId, discipline);
		}
		return discMap;
	}

	/**
	 * Counts entries with a non-zero athlete id, or, when there is no athlete, a non-zero team id;
	 * zero ids count as empty slots. For example, athletes 12 and 0 plus team 5 give 2.
	 */
	private static int getNoOfStarters(List<HeatParticipantsType> participants) {
		int noOfStarters = 0;
		for (HeatParticipantsType participant : participants) {
			for (VersionedParticipantsType part : participant.getVersionedParticipants()) {
				if (part.getAthlete() != null) {
					if (part.getAthlete().getAthleteID() != 0) {
						++noOfStarters;
					}
				} else if (part.getTeam() != null) {
					if (part.getTeam().getTeam().getTeamID() != 0) {
						++noOfStarters;
					}
				}
			}
		}
		return noOfStarters;
	}

	/**
	 * Every character other than ASCII letters, digits, dot, hyphen, äöüÄÖÜ and ß becomes an
	 * underscore. For example, "U 12/Mädchen" becomes "U_12_Mädchen".
	 */
	public static String replaceSpecialCharsForFileName(String name) {
		// cleanup file name
		return name.replaceAll("[^a-zA-Z0-9\\.\\-äöüÄÖÜß]", "_");
	}

	/**
	 * Appends the athlete's bibs with ", " between entries. For example, "" with bibs 4 and 9
	 * gives "4, 9", and "1" with bib 4 gives "1, 4".
	 */
	public static String concatBibs(AthleteType ath, String currentBibs) {
		String bibs = currentBibs;
		for (Integer bib : ath.getBib()) {
			if (!"".equals(bibs)) {
				bibs += ", ";
			}
			bibs += bib.toString();
		}
		return bibs;
	}

	/**
	 * Equality and hash use only the age class id, so a set keeps one entry per age class with the
	 * sort index of the first one added. Ordering is by sort index, then by id.
	 */
	private static class AgeClassIdSort implements Comparable<AgeClassIdSort> {
		private Integer ageClassId;
		private Integer sortIndex;

		public AgeClassIdSort(Integer ageClassId, Integer sortIndex) {
			this.ageClassId = ageClassId;
			this.sortIndex = sortIndex;
		}

		public Integer getAgeClassId() {
			return ageClassId;
		}

		public Integer getSortIndex() {
			return sortIndex;
		}

		@Override
		public int hashCode() {
			return ageClassId.hashCode();
		}

		@Override
		public boolean equals(Object oth) {
			if (oth instanceof AgeClassIdSort) {
				return ageClassId.equals(((AgeClassIdSort) oth).getAgeClassId());
			} else {
				return false;
			}
		}

		@Override
		public int compareTo(AgeClassIdSort oth) {
			int comp = getSortIndex().compareTo(oth.getSortIndex());
			if (comp == 0) {
				return getAgeClassId().compareTo(oth.getAgeClassId());
			}
			return comp;
		}
	}

	/**
	 * Each distinct age class found in the schedules gets an index from 0 in sorted order. For
	 * example, id 9 with sort index 1 and id 7 with sort index 2 give 9→0 and 7→1.
	 */
	public static Map<Integer, Integer> generateAgeClassColors(
			List<DisciplinePlaceScheduleType> disciplinePlaceSchedules) {
		Map<Integer, Integer> colorIndexMap = new HashMap<>();
		Set<AgeClassIdSort> ageClassIdSortIndexMap = new HashSet<>();
		for (DisciplinePlaceScheduleType dps : disciplinePlaceSchedules) {
			for (ScheduleItemType si : dps.getScheduleItems()) {
				for (PlaceOfDisciplineType discPlace : si.getDisciplinePlace()) {
					DisciplinType discipline = discPlace.getDiscipline();
					ageClassIdSortIndexMap.add(
							new AgeClassIdSort(discipline.getAgeClassID(), discipline.getAgeClassSortIndex()));
				}
			}
		}
		List<AgeClassIdSort> ageClassIds = new ArrayList<AgeClassIdSort>(ageClassIdSortIndexMap);
		Collections.sort(ageClassIds);
		Integer colorIndex = 0;
		for (AgeClassIdSort ageClassIdSort : ageClassIds) {
			colorIndexMap.put(ageClassIdSort.getAgeClassId(), colorIndex);
			colorIndex++;
		}
		return colorIndexMap;
	}
}
