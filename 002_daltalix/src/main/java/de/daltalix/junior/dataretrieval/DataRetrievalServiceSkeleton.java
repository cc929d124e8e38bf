/*
 * Serves competitions, participants, schedules, results and UI info as read-only SOAP operations.
 * Each public operation hands a lambda to read, which opens a transaction, runs the lambda and
 * rolls back on both success and failure, wrapping any exception in ApjRuntimeException. Optional
 * ids are resolved through get, which returns null for a null id and throws the given
 * KnownExceptions code for an unknown one. The resolved objects pick a candidate collection from
 * the most specific filter, and every filter is then checked again in a loop. Heat lists, team
 * registrations and relay validation share starterAthletes to decide who runs for a team entry.
 * The result checks share toplevelDiscs to pick the disciplines they inspect.
 */
package de.daltalix.junior.dataretrieval;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.AssignmentWarningType;
import de.daltalix.daltalix.junior.AssignmentWarningTypeType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteRegistrationType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.AthleteWithoutValidResultType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceScheduleType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.IntegerConstraints;
import de.daltalix.daltalix.junior.InvalidResultsType;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.MissingRankType;
import de.daltalix.daltalix.junior.MissingResultType;
import de.daltalix.daltalix.junior.ParticipantGroupType;
import de.daltalix.daltalix.junior.ParticipantRankType;
import de.daltalix.daltalix.junior.ParticipantsType;
import de.daltalix.daltalix.junior.RankingIssueType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.SquadDisciplinePlaceType;
import de.daltalix.daltalix.junior.TeamAssignmentType;
import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;
import de.daltalix.daltalix.junior.TeamRegistration;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.TeamWithAthletesType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.daltalix.junior.VersionedParticipantsType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.businessobjects.IGlobalParameter;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.dataretrieval.DataRetrievalIntermediateLayer.SquadHeatType;
import de.daltalix.junior.disciplinsetup.comparators.ParticipantListComp;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.DiscListTeamMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.DisciplinePlace;
import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;
import de.daltalix.junior.persistence.GlobalParameter;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.SquadScheduleItem;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.UiInfo;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.ApjDataBaseObjectWithCustomId;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.tools.TeamComparator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Read-only access to competitions, participants, schedules and results. Every
 * operation runs in its own read-only transaction (joining a bound client
 * transaction); parameters passed as <code>null</code> do not filter.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "DataRetrievalService")
public class DataRetrievalServiceSkeleton implements DataRetrievalPortType {

	/**
	 * The sub-team index reported for a team entry without a starter index, so all such entries
	 * share index 0.
	 */
	private static final BigInteger TEAM_STARTER_INDEX = BigInteger.ZERO;

	/**
	 * Orders schedule items by start time, with items lacking a time placed first. Ties are broken
	 * by id so the order stays stable; for example, times null, 10:00, 09:00 sort as null, 09:00,
	 * 10:00.
	 */
	private static final Comparator<SquadScheduleItem> SCHEDULE_ORDER = Comparator
			.comparing(SquadScheduleItem::getStartTime, Comparator.nullsFirst(Comparator.naturalOrder()))
			.thenComparing(item -> item.getId().getId());

	/**
	 * Unlike Runnable or Supplier, run may throw any Exception, so the lambdas can call
	 * persistence methods that throw the checked PersistenceException.
	 */
	private interface Read<T> {
		T run() throws Exception;
	}

	/**
	 * Every public operation funnels through here. The rollback on the success path means nothing
	 * is ever committed, and a failure is rolled back before it is wrapped in ApjRuntimeException.
	 */
	private static <T> T read(Read<T> work) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			T result = work.run();
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	private static PersistenceProviderImpl pp() {
		return PersistenceProviderImpl.getInstance();
	}

	/**
	 * A null id means "no filter" and yields null, while a non-null id that matches nothing throws
	 * the given code. Callers can therefore tell an absent filter from a wrong one.
	 */
	private static <T extends IDObject> T get(Integer id, Class<T> type, KnownExceptions notFound) throws PersistenceException {
		if (id == null) {
			return null;
		}
		T result = pp().getDataBaseObjectById(new ID(id), type);
		if (result == null) {
			throw new PersistenceException(notFound);
		}
		return result;
	}

	/** The object with the given id or, without id, the one with the barcode (custom id) in the competition. */
	private static <T extends ApjDataBaseObjectWithCustomId> T getByIdOrBarcode(Integer id, Integer competitionId, Integer barcode,
			Class<T> type, KnownExceptions notFound) throws PersistenceException {
		// An id wins over a barcode. Without one, both the competition and the barcode are
		// required, and the competition is resolved first, so an unknown competition reports
		// COMPETITION_NOT_FOUND rather than the type's own code.
		if (id != null) {
			return get(id, type, notFound);
		}
		if (competitionId == null || barcode == null) {
			throw new PersistenceException(notFound);
		}
		return pp().getCustomIDObject(get(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND), barcode, type);
	}

	/**
	 * Without a competition, every object of the type is read through getDatabaseObjects(type,
	 * false); with one, only that competition's objects are read.
	 */
	private static <T extends ApjDataBaseObject> List<T> all(Class<T> type, Competition comp) throws PersistenceException {
		return comp == null ? pp().getDatabaseObjects(type, false) : pp().getDatabaseObjects(type, comp);
	}

	/**
	 * The copy is sorted by natural order. This fixes the order of team members wherever it
	 * matters, such as the fallback positions in starterAthletes.
	 */
	private static List<Athlete> athletesOf(Team team) throws PersistenceException {
		List<Athlete> athletes = new ArrayList<Athlete>(pp().getAthletesOfTeam(team));
		Collections.sort(athletes);
		return athletes;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCompetitions")
	@WebResult(name = "Competitions", targetNamespace = "")
	@RequestWrapper(localName = "getCompetitions", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCompetitions")
	@ResponseWrapper(localName = "getCompetitionsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetCompetitionsResponse")
	public List<CompetitionType> getCompetitions() throws ApjRuntimeException {
		return read(() -> {
			List<CompetitionType> result = new ArrayList<CompetitionType>();
			// A null competition makes all return every competition; the list is not sorted here.
			for (Competition comp : all(Competition.class, null)) {
				result.add(comp.getSoapType());
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAgeClasses")
	@WebResult(name = "AgeClasses", targetNamespace = "")
	@RequestWrapper(localName = "getAgeClasses", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClasses")
	@ResponseWrapper(localName = "getAgeClassesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassesResponse")
	public List<AgeClassType> getAgeClasses(
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "CupID", targetNamespace = "") Integer cupID) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			Cup cup = get(cupID, Cup.class, KnownExceptions.CUP_NOT_FOUND);
			// A given cup decides the competitions, and a competition id then narrows them.
			// Without a cup, the competition alone is used, or all competitions when neither is
			// given.
			List<Competition> comps = new ArrayList<Competition>();
			if (cup != null) {
				comps.addAll(pp().getAssignedCompetitionsForCup(cup));
				if (comp != null) {
					// retainAll with a singleton keeps only entries equal to comp. With cup
					// competitions [A, B], comp B gives [B] and comp C gives [], so a competition
					// outside the cup yields no age classes.
					comps.retainAll(Collections.singleton(comp));
				}
			} else if (comp != null) {
				comps.add(comp);
			} else {
				comps.addAll(all(Competition.class, null));
			}
			List<AgeClassType> result = new ArrayList<AgeClassType>();
			for (Competition c : comps) {
				// Age classes are listed per competition in the order of comps, not sorted across
				// competitions.
				for (AgeClass ageClass : pp().getDatabaseObjects(AgeClass.class, c)) {
					result.add(ageClass.getSoapType());
				}
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAgeClassInfo")
	@RequestWrapper(localName = "getAgeClassInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassInfo")
	@ResponseWrapper(localName = "getAgeClassInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAgeClassInfoResponse")
	public void getAgeClassInfo(
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "Barcode", targetNamespace = "") Integer barcode,
			@WebParam(name = "AgeClass", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<AgeClassType> ageClass,
			@WebParam(name = "Competition", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<CompetitionType> competition)
			throws ApjRuntimeException {
		read(() -> {
			AgeClass found = getByIdOrBarcode(ageClassID, competitionID, barcode, AgeClass.class, KnownExceptions.AGECLASS_ID_NOT_FOUND);
			ageClass.value = found.getSoapType();
			competition.value = found.getCompetition().getSoapType();
			return null;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeams")
	@WebResult(name = "Teams", targetNamespace = "")
	@RequestWrapper(localName = "getTeams", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeams")
	@ResponseWrapper(localName = "getTeamsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamsResponse")
	public List<TeamType> getTeams(
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "SquadID", targetNamespace = "") Integer squadID,
			@WebParam(name = "ClubID", targetNamespace = "") Integer clubID) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			AgeClass ageClass = get(ageClassID, AgeClass.class, KnownExceptions.AGECLASS_ID_NOT_FOUND);
			Squad squad = get(squadID, Squad.class, KnownExceptions.SQUAD_NOT_FOUND);
			Club club = get(clubID, Club.class, KnownExceptions.CLUB_NOT_FOUND);
			// The candidate source is the first given filter in the order age class, squad, club;
			// otherwise it is all teams of the competition, or of every competition. The loop
			// below still checks every filter, so combined filters narrow the result.
			Collection<Team> candidates = ageClass != null ? pp().getTeamsOfAgeClass(ageClass)
					: squad != null ? pp().getAssignedTeamsForSquad(squad)
							: club != null ? pp().getTeamsForClub(club) : all(Team.class, comp);
			List<Team> teams = new ArrayList<Team>();
			for (Team team : candidates) {
				// The club filter compares with the team's billing club.
				if ((comp == null || comp.equals(team.getCompetition())) && (ageClass == null || ageClass.equals(team.getAgeClass()))
						&& (squad == null || squad.equals(team.getSquad())) && (club == null || club.equals(team.getBillingClub()))) {
					teams.add(team);
				}
			}
			teams.sort(new TeamComparator());
			List<TeamType> result = new ArrayList<TeamType>();
			for (Team team : teams) {
				result.add(team.getSoapType());
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeamInfo")
	@RequestWrapper(localName = "getTeamInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamInfo")
	@ResponseWrapper(localName = "getTeamInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamInfoResponse")
	public void getTeamInfo(
			@WebParam(name = "TeamID", targetNamespace = "") Integer teamID,
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "Barcode", targetNamespace = "") Integer barcode,
			@WebParam(name = "Team", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<TeamType> team,
			@WebParam(name = "Competition", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<CompetitionType> competition)
			throws ApjRuntimeException {
		read(() -> {
			// With a teamID, the competition output comes from the found team itself, and
			// competitionID plays no part.
			Team found = getByIdOrBarcode(teamID, competitionID, barcode, Team.class, KnownExceptions.TEAM_ID_NOT_FOUND);
			team.value = found.getSoapType();
			competition.value = found.getCompetition().getSoapType();
			return null;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAthletes")
	@WebResult(name = "Athletes", targetNamespace = "")
	@RequestWrapper(localName = "getAthletes", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletes")
	@ResponseWrapper(localName = "getAthletesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesResponse")
	public List<AthleteType> getAthletes(
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "TeamID", targetNamespace = "") Integer teamID,
			@WebParam(name = "ClubID", targetNamespace = "") Integer clubID,
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "SquadID", targetNamespace = "") Integer squadID,
			@WebParam(name = "DisciplinID", targetNamespace = "") Integer disciplinID,
			@WebParam(name = "Bib", targetNamespace = "") Integer bib) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			Team team = get(teamID, Team.class, KnownExceptions.TEAM_ID_NOT_FOUND);
			Club club = get(clubID, Club.class, KnownExceptions.CLUB_NOT_FOUND);
			AgeClass ageClass = get(ageClassID, AgeClass.class, KnownExceptions.AGECLASS_ID_NOT_FOUND);
			Squad squad = get(squadID, Squad.class, KnownExceptions.SQUAD_NOT_FOUND);
			Disciplin disc = get(disciplinID, Disciplin.class, KnownExceptions.DISC_ID_NOT_FOUND);
			// Only team and club pick a narrower candidate source; age class, squad, discipline
			// and bib act purely as filters in the loop.
			Collection<Athlete> candidates = team != null ? pp().getAthletesOfTeam(team)
					: club != null ? pp().getAthletesForClub(club) : all(Athlete.class, comp);
			List<Athlete> athletes = new ArrayList<Athlete>();
			for (Athlete athlete : candidates) {
				// An athlete matches an age class if it is among the athlete's age classes, so an
				// athlete in several age classes is found under each.
				if ((comp == null || comp.equals(athlete.getCompetition())) && (team == null || team.equals(athlete.getTeam()))
						&& (club == null || club.equals(athlete.getClub())) && (ageClass == null || athlete.getAgeClasses().contains(ageClass))
						&& (squad == null || squad.equals(athlete.getSquad())) && (disc == null || participates(athlete, disc))
						&& (bib == null || hasBib(athlete, bib))) {
					athletes.add(athlete);
				}
			}
			Collections.sort(athletes);
			List<AthleteType> result = new ArrayList<AthleteType>();
			for (Athlete athlete : athletes) {
				result.add(athlete.getSoapType());
			}
			return result;
		});
	}

	/**
	 * For a team discipline, an athlete participates only through its team's list entry, so an
	 * athlete without a team never does. Otherwise the athlete's own entry decides. A non-null
	 * list entry means registered.
	 */
	private static boolean participates(Athlete athlete, Disciplin disc) throws PersistenceException {
		if (disc.isTeamResult()) {
			return athlete.getTeam() != null && pp().getDisciplinList(athlete.getTeam(), disc) != null;
		}
		return pp().getDisciplinList(athlete, disc) != null;
	}

	/**
	 * Any of the athlete's assigned bibs matches, so an athlete with several bibs is found by each
	 * of them.
	 */
	private static boolean hasBib(Athlete athlete, int bib) throws PersistenceException {
		for (Bib assigned : athlete.getAssignedBibs()) {
			if (assigned.getBib() == bib) {
				return true;
			}
		}
		return false;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getDisciplines")
	@WebResult(name = "Disciplines", targetNamespace = "")
	@RequestWrapper(localName = "getDisciplines", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplines")
	@ResponseWrapper(localName = "getDisciplinesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinesResponse")
	public List<DisciplinType> getDisciplines(
			@WebParam(name = "CompetitionID", targetNamespace = "") Integer competitionID,
			@WebParam(name = "SquadID", targetNamespace = "") Integer squadID,
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			Squad squad = get(squadID, Squad.class, KnownExceptions.SQUAD_NOT_FOUND);
			AgeClass ageClass = get(ageClassID, AgeClass.class, KnownExceptions.AGECLASS_ID_NOT_FOUND);
			// The squad takes precedence over the age class for candidates. The loop then checks
			// competition and age class but not the squad again, so the squad filter rests on
			// getDisciplinsForSquad alone.
			Collection<Disciplin> candidates = squad != null ? pp().getDisciplinsForSquad(squad)
					: ageClass != null ? pp().getDisciplinsForAgeClass(ageClass) : all(Disciplin.class, comp);
			List<Disciplin> discs = new ArrayList<Disciplin>();
			for (Disciplin disc : candidates) {
				if ((comp == null || comp.equals(disc.getCompetition())) && (ageClass == null || ageClass.equals(disc.getAgeClass()))) {
					discs.add(disc);
				}
			}
			Collections.sort(discs);
			List<DisciplinType> result = new ArrayList<DisciplinType>();
			for (Disciplin disc : discs) {
				result.add(disc.getSoapType());
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getDisciplinParticipants")
	@RequestWrapper(localName = "getDisciplinParticipants", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinParticipants")
	@ResponseWrapper(localName = "getDisciplinParticipantsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDisciplinParticipantsResponse")
	public void getDisciplinParticipants(
			@WebParam(name = "DisciplinID", targetNamespace = "") Integer disciplinID,
			@WebParam(name = "HeatNo", targetNamespace = "") Integer heatNo,
			@WebParam(name = "Heats", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<List<HeatParticipantsType>> heats,
			@WebParam(name = "ParticipantListLock", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<LockType> participantListLock,
			@WebParam(name = "MaxParticipantsPerHeat", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<Integer> maxParticipantsPerHeat,
			@WebParam(name = "ListVersion", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<Integer> listVersion)
			throws ApjRuntimeException {
		read(() -> {
			Disciplin disc = get(disciplinID, Disciplin.class, KnownExceptions.DISC_ID_NOT_FOUND);
			// get returns null only for a null id, so a missing discipline id reports the same
			// DISC_ID_NOT_FOUND as an unknown one.
			if (disc == null) {
				throw new PersistenceException(KnownExceptions.DISC_ID_NOT_FOUND);
			}
			List<DisciplinListItem> items = new ArrayList<DisciplinListItem>(pp().getDisciplinListItems(disc, heatNo));
			// The grouping below starts a new heat whenever the heat number changes and pads by
			// position. It therefore relies on this order keeping the items of one heat together
			// and by rising position.
			items.sort(new ParticipantListComp());
			List<HeatParticipantsType> result = new ArrayList<HeatParticipantsType>();
			HeatParticipantsType heat = null;
			for (DisciplinListItem item : items) {
				if (heat == null || heat.getHeatNo() != item.getHeatNo()) {
					heat = new HeatParticipantsType();
					heat.setHeatNo(item.getHeatNo());
					result.add(heat);
				}
				List<VersionedParticipantsType> participants = heat.getVersionedParticipants();
				// Free positions before the item are filled with placeholders so that index i
				// holds position i+1. For example, an item at position 4 in a heat holding one
				// entry first gets two placeholders.
				while (participants.size() < item.getPosInHeat() - 1) {
					participants.add(participant(disc, null, null, 0));
				}
				participants.add(participant(disc, item.getAbstractAthlete(), item.getMapper(), item.getVersion()));
				// The registration result goes on the entry just added, which is the last one in
				// the heat's list.
				participants.get(participants.size() - 1).setRegistrationResult(item.getRegistrationResult());
			}
			heats.value = result;
			// Only a TRUE lock flag reports LOCKED; false or null both yield null.
			participantListLock.value = Boolean.TRUE.equals(disc.getParticipantsLocked()) ? LockType.LOCKED : null;
			maxParticipantsPerHeat.value = disc.getMaxPartPerHeat();
			listVersion.value = disc.getListVersion();
			return null;
		});
	}

	/** A heat entry; without starter an empty placeholder (id 0) for a free position. */
	private static VersionedParticipantsType participant(Disciplin disc, AbstractAthlete starter, DiscListMapper mapper, int version)
			throws PersistenceException {
		VersionedParticipantsType result = new VersionedParticipantsType();
		result.setVersion(version);
		// A team starter needs its mapper, which supplies the sub-team index and the running
		// athletes.
		if (starter instanceof Team) {
			TeamWithAthletesType team = new TeamWithAthletesType();
			team.setTeam(((Team) starter).getSoapType());
			// Here a missing starter index gives a null sub-team index, unlike subTeamIndex, which
			// reports TEAM_STARTER_INDEX.
			team.setSubTeamIndex(mapper.getStarterIndex() == null ? null : BigInteger.valueOf(mapper.getStarterIndex()));
			for (Athlete athlete : starterAthletes(((Team) starter), mapper).keySet()) {
				team.getAthletes().add(athlete.getSoapType(true));
			}
			result.setTeam(team);
		} else if (starter instanceof Athlete) {
			result.setAthlete(((Athlete) starter).getSoapType(true));
		} else if (disc.isTeamResult()) {
			TeamWithAthletesType team = new TeamWithAthletesType();
			team.setTeam(new TeamType());
			team.getTeam().setName("");
			result.setTeam(team);
		} else {
			AthleteNameType name = new AthleteNameType();
			name.setGivenName("");
			name.setSurName("");
			result.setAthlete(new AthleteType());
			result.getAthlete().setName(name);
		}
		return result;
	}

	/** The athletes running for the team's starter (its list entry) with their positions: those set for it, else all of the team. */
	private static Map<Athlete, Integer> starterAthletes(Team team, DiscListMapper mapper) throws PersistenceException {
		// A LinkedHashMap keeps insertion order, so the athletes come out in position order.
		Map<Athlete, Integer> result = new LinkedHashMap<Athlete, Integer>();
		if (mapper instanceof DiscListTeamMapper) {
			List<Athlete> athletes = ((DiscListTeamMapper) mapper).getAssignedAthletes();
			// Positions count list slots, not athletes: a null slot is skipped but still uses up
			// its number. For example, [A, null, C] maps A to 1 and C to 3.
			for (int i = 0; i < athletes.size(); i++) {
				if (athletes.get(i) != null) {
					result.put(athletes.get(i), i + 1);
				}
			}
		}
		// With no assigned athletes, or a mapper that is not a DiscListTeamMapper, the whole team
		// runs, numbered from 1 in athletesOf order.
		if (result.isEmpty()) {
			for (Athlete athlete : athletesOf(team)) {
				result.put(athlete, result.size() + 1);
			}
		}
		return result;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getTeamDisciplineParticipations")
	@RequestWrapper(localName = "getTeamDisciplineParticipations", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamDisciplineParticipations")
	@ResponseWrapper(localName = "getTeamDisciplineParticipationsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetTeamDisciplineParticipationsResponse")
	public void getTeamDisciplineParticipations(
			@WebParam(name = "TeamID", targetNamespace = "") int teamID,
			@WebParam(name = "Participants", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<List<ParticipantsType>> participants,
			@WebParam(name = "TeamRegistration", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<List<TeamRegistration>> teamRegistration)
			throws ApjRuntimeException {
		read(() -> {
			Team team = get(teamID, Team.class, KnownExceptions.TEAM_ID_NOT_FOUND);
			// Caches the SOAP form per discipline, so each discipline is converted once and team
			// and athlete registrations share one DisciplinType object.
			Map<Disciplin, DisciplinType> discTypes = new HashMap<Disciplin, DisciplinType>();
			List<TeamRegistration> registrations = new ArrayList<TeamRegistration>();
			// Holds, per team entry, who runs it and at which position. It is filled in the first
			// loop and read per athlete in the second, so the loops must run in this order.
			Map<TeamRegistration, Map<Athlete, Integer>> positions = new HashMap<TeamRegistration, Map<Athlete, Integer>>();
			for (DiscListMapper mapper : pp().getDisciplinList(team)) {
				TeamRegistration registration = new TeamRegistration();
				registration.setDiscipline(discTypes.computeIfAbsent(mapper.getDisciplineList().getDisciplin(), Disciplin::getSoapType));
				registration.setSubTeamIndex(subTeamIndex(mapper));
				// The registration result is copied only when the list entry has one.
				if (mapper.getDisciplineList().getRegistrationResult() != null) {
					registration.setRegistrationResult(mapper.getDisciplineList().getRegistrationResult());
				}
				registrations.add(registration);
				positions.put(registration, starterAthletes(team, mapper));
			}
			List<ParticipantsType> result = new ArrayList<ParticipantsType>();
			List<Athlete> athletes = athletesOf(team);
			for (int i = 0; i < athletes.size(); i++) {
				ParticipantsType participant = new ParticipantsType();
				participant.setAthlete(athletes.get(i).getSoapType());
				// The athlete's own discipline entries come first, without a team assignment; one
				// entry per team registration the athlete runs in follows.
				for (DiscListMapper mapper : pp().getDisciplinList(athletes.get(i))) {
					participant.getAthleteRegistration().add(registration(
							discTypes.computeIfAbsent(mapper.getDisciplineList().getDisciplin(), Disciplin::getSoapType), null,
							mapper.getDisciplineList().getRegistrationResult()));
				}
				for (TeamRegistration registration : registrations) {
					// An athlete not running for this entry is skipped. An entry with assigned
					// athletes excludes the other team members, while one without assigned
					// athletes includes the whole team.
					Integer position = positions.get(registration).get(athletes.get(i));
					if (position == null) {
						continue;
					}
					TeamAssignmentType assignment = new TeamAssignmentType();
					assignment.setSubTeamIndex(registration.getSubTeamIndex());
					assignment.setSubAthletePosition(BigInteger.valueOf(position));
					participant.getAthleteRegistration().add(registration(registration.getDiscipline(), assignment, null));
				}
				result.add(participant);
			}
			participants.value = result;
			teamRegistration.value = registrations;
			return null;
		});
	}

	private static AthleteRegistrationType registration(DisciplinType disc, TeamAssignmentType teamAssignment, Double registrationResult) {
		AthleteRegistrationType result = new AthleteRegistrationType();
		result.setDiscipline(disc);
		result.setRegistrationResult(registrationResult);
		result.setTeamAssignment(teamAssignment);
		// Every registration built here is marked active.
		result.setActive(true);
		return result;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/validateTeamDisciplineParticipations")
	@WebResult(name = "TeamAssignmentWarnings", targetNamespace = "")
	@RequestWrapper(localName = "validateTeamDisciplineParticipations", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ValidateTeamDisciplineParticipations")
	@ResponseWrapper(localName = "validateTeamDisciplineParticipationsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ValidateTeamDisciplineParticipationsResponse")
	public List<TeamAssignmentWarningsType> validateTeamDisciplineParticipations(
			@WebParam(name = "TeamIDs", targetNamespace = "") List<Integer> teamIDs) throws ApjRuntimeException {
		return read(() -> {
			List<TeamAssignmentWarningsType> result = new ArrayList<TeamAssignmentWarningsType>();
			// A null list gives an empty result. Teams without warnings are left out, so an empty
			// result means every listed team passed.
			for (Integer teamId : teamIDs == null ? Collections.<Integer> emptyList() : teamIDs) {
				Team team = get(teamId, Team.class, KnownExceptions.TEAM_ID_NOT_FOUND);
				TeamAssignmentWarningsType warnings = new TeamAssignmentWarningsType();
				validate(team, warnings.getWarnings());
				if (!warnings.getWarnings().isEmpty()) {
					warnings.setTeam(team.getSoapType());
					result.add(warnings);
				}
			}
			return result;
		});
	}

	/**
	 * Checks the starters of the team against its age class (disciplines per athlete) and against
	 * the starter constraints its disciplines carry; a relay is run by the athletes set for it, else by the whole team.
	 */
	private static void validate(Team team, List<AssignmentWarningType> warnings) throws PersistenceException {
		// Every discipline of the team's age class starts at 0, so a discipline nobody entered is
		// still checked against its minimum.
		Map<Disciplin, Integer> starters = new HashMap<Disciplin, Integer>();
		if (team.getAgeClass() != null) {
			for (Disciplin disc : pp().getDisciplinsForAgeClass(team.getAgeClass())) {
				starters.put(disc, 0);
			}
		}
		List<DiscListMapper> relays = new ArrayList<DiscListMapper>(pp().getDisciplinList(team));
		for (DiscListMapper mapper : relays) {
			// Each team entry counts as one starter of its discipline, just like each athlete
			// entry counted below.
			starters.merge(mapper.getDisciplineList().getDisciplin(), 1, Integer::sum);
		}
		Integer maxDiscs = team.getAgeClass() == null ? null : team.getAgeClass().getMaxDisciplinesPerParticipant();
		List<Athlete> athletes = athletesOf(team);
		// total counts team and athlete entries together; zero means nobody is entered anywhere.
		int total = relays.size();
		for (Athlete athlete : athletes) {
			Set<DiscListMapper> lists = pp().getDisciplinList(athlete);
			for (DiscListMapper mapper : lists) {
				starters.merge(mapper.getDisciplineList().getDisciplin(), 1, Integer::sum);
			}
			total += lists.size();
			// The age-class limit counts only the athlete's own entries, not relay runs. For
			// example, a maximum of 3 with 4 entries gives one warning for that athlete.
			if (maxDiscs != null && lists.size() > maxDiscs) {
				warnings.add(warning(AssignmentWarningTypeType.DISCIPLINE_PER_STARTER_LIMIT_EXECEED, athlete.getSoapType(true), null, null));
			}
		}
		if (total == 0) {
			// With no entries at all, the single NO_STARTERS warning replaces anything collected,
			// and the per-discipline checks are skipped.
			warnings.clear();
			warnings.add(warning(AssignmentWarningTypeType.NO_STARTERS, null, null, null));
			return;
		}
		List<Disciplin> discs = new ArrayList<Disciplin>(starters.keySet());
		// Sorting the disciplines makes the warnings come out in discipline order.
		Collections.sort(discs);
		for (Disciplin discipline : discs) {
			DisciplinType disc = discipline.getSoapType();
			IntegerConstraints perTeam = disc.getTeamParticipantsConstraints();
			// The starter count of each discipline is checked against its team constraints. For
			// example, a minimum of 2 and a maximum of 4 give an undershoot for 1 starter and an
			// overshoot for 5.
			if (below(perTeam, starters.get(discipline))) {
				warnings.add(warning(AssignmentWarningTypeType.STARTER_PER_DISCIPLINE_UNDERSHOOT, null, disc, null));
			}
			if (above(perTeam, starters.get(discipline))) {
				warnings.add(warning(AssignmentWarningTypeType.STARTER_PER_DISCIPLINE_LIMIT_EXECEED, null, disc, null));
			}
			// Each team entry of this discipline is checked as a relay, with its own runners and
			// sub-team index.
			for (DiscListMapper relay : relays) {
				if (discipline.equals(relay.getDisciplineList().getDisciplin())) {
					validateRelay(disc, starterAthletes(team, relay).keySet(), subTeamIndex(relay), warnings);
				}
			}
		}
	}

	/** Checks the runners of one relay starter against the discipline's size and gender constraints. */
	private static void validateRelay(DisciplinType disc, Set<Athlete> runners, BigInteger subTeamIndex, List<AssignmentWarningType> warnings) {
		// Athletes of another or no gender count toward neither total.
		int male = 0;
		int female = 0;
		for (Athlete athlete : runners) {
			male += GenderType.MALE.equals(athlete.getGender()) ? 1 : 0;
			female += GenderType.FEMALE.equals(athlete.getGender()) ? 1 : 0;
		}
		Integer relaySize = disc.getParticipantsPerStarter();
		// Fewer runners than the discipline's participants per starter gives INCOMPLETE_RELAY.
		if (relaySize != null && runners.size() < relaySize) {
			warnings.add(warning(AssignmentWarningTypeType.INCOMPLETE_RELAY, null, disc, subTeamIndex));
		}
		// With more runners than the relay size, as when the whole team stands in, not all of them
		// run. Gender maxima are then skipped while minima are still checked. For example, with
		// size 4 and 6 runners, 5 of them male, a male maximum of 2 raises no limit warning.
		boolean allRun = relaySize == null || runners.size() <= relaySize;
		if (below(disc.getMaleParticipantsPerStarter(), male)) {
			warnings.add(warning(AssignmentWarningTypeType.MALE_RELAY_UNDERSHOOT, null, disc, subTeamIndex));
		}
		if (allRun && above(disc.getMaleParticipantsPerStarter(), male)) {
			warnings.add(warning(AssignmentWarningTypeType.MALE_RELAY_LIMIT_EXECEED, null, disc, subTeamIndex));
		}
		if (below(disc.getFemaleParticipantsPerStarter(), female)) {
			warnings.add(warning(AssignmentWarningTypeType.FEMALE_RELAY_UNDERSHOOT, null, disc, subTeamIndex));
		}
		if (allRun && above(disc.getFemaleParticipantsPerStarter(), female)) {
			warnings.add(warning(AssignmentWarningTypeType.FEMALE_RELAY_LIMIT_EXECEED, null, disc, subTeamIndex));
		}
	}

	/** The sub-team index of a team's list entry, {@link #TEAM_STARTER_INDEX} for a start without one. */
	private static BigInteger subTeamIndex(DiscListMapper mapper) {
		return mapper.getStarterIndex() == null ? TEAM_STARTER_INDEX : BigInteger.valueOf(mapper.getStarterIndex());
	}

	/**
	 * A null constraint or a missing minimum means no lower bound, so no warning is given.
	 */
	private static boolean below(IntegerConstraints constraints, int value) {
		return constraints != null && constraints.getMinValue() != null && value < constraints.getMinValue().intValue();
	}

	/**
	 * A null constraint or a missing maximum means no upper bound.
	 */
	private static boolean above(IntegerConstraints constraints, int value) {
		return constraints != null && constraints.getMaxValue() != null && value > constraints.getMaxValue().intValue();
	}

	private static AssignmentWarningType warning(AssignmentWarningTypeType type, AthleteType athlete, DisciplinType disc,
			BigInteger subTeamIndex) {
		AssignmentWarningType result = new AssignmentWarningType();
		result.setWarningType(type);
		result.setAthlete(athlete);
		result.setDiscipline(disc);
		result.setSubTeamIndex(subTeamIndex);
		return result;
	}

	@Override
	@WebMethod(operationName = "getDiscplinePlaceSchedules", action = "http://www.daltalix.de/DaltaLix/Junior/getDiscplinePlaceSchedules")
	@WebResult(name = "disciplinePlaceSchedule", targetNamespace = "")
	@RequestWrapper(localName = "getDiscplinePlaceSchedules", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDiscplinePlaceSchedules")
	@ResponseWrapper(localName = "getDiscplinePlaceSchedulesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetDiscplinePlaceSchedulesResponse")
	public List<DisciplinePlaceScheduleType> getDisciplinePlaceSchedules(
			@WebParam(name = "competitionId", targetNamespace = "") Integer competitionId,
			@WebParam(name = "disciplinePlaceIds", targetNamespace = "") List<Integer> disciplinePlaceIds) throws ApjRuntimeException {
		return read(() -> {
			// Explicit place ids outside the given competition are dropped without error, while an
			// unknown id fails with DISC_PLACE_NOT_FOUND. No ids means every place of the
			// competition, or of all competitions.
			Competition comp = get(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			List<DisciplinePlace> places = new ArrayList<DisciplinePlace>();
			if (disciplinePlaceIds == null || disciplinePlaceIds.isEmpty()) {
				places.addAll(all(DisciplinePlace.class, comp));
			} else {
				for (Integer placeId : disciplinePlaceIds) {
					DisciplinePlace place = get(placeId, DisciplinePlace.class, KnownExceptions.DISC_PLACE_NOT_FOUND);
					if (comp == null || comp.equals(place.getCompetition())) {
						places.add(place);
					}
				}
			}
			Collections.sort(places);
			List<DisciplinePlaceScheduleType> result = new ArrayList<DisciplinePlaceScheduleType>();
			for (DisciplinePlace place : places) {
				DisciplinePlaceScheduleType schedule = new DisciplinePlaceScheduleType();
				schedule.setDisciplinePlace(place.getSoapType());
				List<SquadScheduleItem> items = new ArrayList<SquadScheduleItem>();
				// Schedule items are gathered over all discipline mappings of the place and then
				// ordered together by SCHEDULE_ORDER.
				for (DisciplinePlaceDisciplineMapper mapper : pp().getDisciplineMappersForPlace(place)) {
					items.addAll(pp().getScheduleItemsForPlace(mapper));
				}
				items.sort(SCHEDULE_ORDER);
				for (SquadScheduleItem item : items) {
					schedule.getScheduleItems().add(item.getSoapType());
				}
				result.add(schedule);
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getPossibleDisciplinePlaces")
	@WebResult(name = "SquadDisciplinePlace", targetNamespace = "")
	@RequestWrapper(localName = "getPossibleDisciplinePlaces", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetPossibleDisciplinePlaces")
	@ResponseWrapper(localName = "getPossibleDisciplinePlacesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetPossibleDisciplinePlacesResponse")
	public List<SquadDisciplinePlaceType> getPossibleDisciplinePlaces(
			@WebParam(name = "CompetitionId", targetNamespace = "") Integer competitionId,
			@WebParam(name = "SquadIds", targetNamespace = "") List<Integer> squadIds) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			List<SquadDisciplinePlaceType> result = new ArrayList<SquadDisciplinePlaceType>();
			// Without squads, one entry covers all discipline-place mappings. With squads, there
			// is one entry per squad id in the given order, so result index i belongs to squadIds
			// index i.
			if (squadIds == null || squadIds.isEmpty()) {
				result.add(placesOf(all(DisciplinePlaceDisciplineMapper.class, comp), comp));
				return result;
			}
			for (Integer squadId : squadIds) {
				List<DisciplinePlaceDisciplineMapper> mappers = new ArrayList<DisciplinePlaceDisciplineMapper>();
				for (Disciplin disc : pp().getDisciplinsForSquad(get(squadId, Squad.class, KnownExceptions.SQUAD_NOT_FOUND))) {
					mappers.addAll(pp().getPlacesForDiscipline(disc));
				}
				result.add(placesOf(mappers, comp));
			}
			return result;
		});
	}

	private static SquadDisciplinePlaceType placesOf(List<DisciplinePlaceDisciplineMapper> mappers, Competition comp) throws PersistenceException {
		// Sorts the caller's list in place, then keeps only the mappings of the given competition,
		// or all of them without one.
		Collections.sort(mappers);
		SquadDisciplinePlaceType result = new SquadDisciplinePlaceType();
		for (DisciplinePlaceDisciplineMapper mapper : mappers) {
			if (comp == null || comp.equals(mapper.getCompetition())) {
				result.getDisciplinePlaces().add(mapper.getSoapType());
			}
		}
		return result;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getGlobalParameters")
	@WebResult(name = "GlobalParameters", targetNamespace = "")
	@RequestWrapper(localName = "getGlobalParameters", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetGlobalParameters")
	@ResponseWrapper(localName = "getGlobalParametersResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetGlobalParametersResponse")
	public List<GlobalParametersType> getGlobalParameters(
			@WebParam(name = "CompetitionId", targetNamespace = "") int competitionId) throws ApjRuntimeException {
		return read(() -> {
			Competition comp = get(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			List<IGlobalParameter> params = new ArrayList<IGlobalParameter>(comp.getDefaultGlobalParams());
			params.addAll(pp().getDatabaseObjects(GlobalParameter.class, comp));
			// Defaults and stored parameters are sorted together here, whereas getCupParameters
			// keeps the defaults ahead of the stored rows.
			Collections.sort(params);
			List<GlobalParametersType> result = new ArrayList<GlobalParametersType>();
			for (IGlobalParameter param : params) {
				result.add(param.getSoapType());
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getResultTable")
	@RequestWrapper(localName = "getResultTable", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetResultTable")
	@ResponseWrapper(localName = "getResultTableResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetResultTableResponse")
	public void getResultTable(
			@WebParam(name = "ResultProviderID", targetNamespace = "") int resultProviderID,
			@WebParam(name = "ResultTableType", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<ResultTableType> resultTableType,
			@WebParam(name = "AssignedResults", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<List<AssignedResultType>> assignedResults)
			throws ApjRuntimeException {
		read(() -> {
			// An unknown provider id gives PROVIDER_ID_NOT_FOUND; the table from getResult
			// supplies both the info and the results.
			ResultProvider provider = pp().getResultProvider(new ID(resultProviderID));
			if (provider == null) {
				throw new PersistenceException(KnownExceptions.PROVIDER_ID_NOT_FOUND);
			}
			ResultTable table = provider.getResult();
			resultTableType.value = table.getInfoSoapType();
			assignedResults.value = table.getResultsSoapType();
			return null;
		});
	}

	/** The top level disciplines of the result providers (or, without them, all of the competition), ordered. */
	private static List<Disciplin> toplevelDiscs(List<Integer> resultProviderIds, Integer competitionId) throws PersistenceException {
		Competition comp = get(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
		// A set, so a discipline reached through several providers is listed once; it is then
		// filtered by competition and sorted.
		Set<Disciplin> discs = new HashSet<Disciplin>();
		if (resultProviderIds == null || resultProviderIds.isEmpty()) {
			discs.addAll(all(Disciplin.class, comp));
		} else {
			for (Integer providerId : resultProviderIds) {
				discs.addAll(DataRetrievalIntermediateLayer.getToplevelDiscs(providerId.longValue()));
			}
		}
		List<Disciplin> result = new ArrayList<Disciplin>();
		for (Disciplin disc : discs) {
			if (comp == null || comp.equals(disc.getCompetition())) {
				result.add(disc);
			}
		}
		Collections.sort(result);
		return result;
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getMissingResults")
	@WebResult(name = "MissingResult", targetNamespace = "")
	@RequestWrapper(localName = "getMissingResults", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetMissingResults")
	@ResponseWrapper(localName = "getMissingResultsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetMissingResultsResponse")
	public List<MissingResultType> getMissingResults(
			@WebParam(name = "ResultProviderIDs", targetNamespace = "") List<Integer> resultProviderIDs,
			@WebParam(name = "CompetitionId", targetNamespace = "") Integer competitionId) throws ApjRuntimeException {
		return read(() -> {
			List<MissingResultType> result = new ArrayList<MissingResultType>();
			for (Disciplin disc : toplevelDiscs(resultProviderIDs, competitionId)) {
				// Only the keys of the map from checkDiscForMissingsResults are used: one
				// MissingResultType per key, sorted by heat number.
				List<SquadHeatType> groups = new ArrayList<SquadHeatType>(DataRetrievalIntermediateLayer
						.checkDiscForMissingsResults(pp().getDisciplinListItems(disc, null), disc.getResult(), true).keySet());
				groups.sort(Comparator.comparingInt(SquadHeatType::getHeatNo));
				// The SOAP discipline is built only when there is something to report, and then
				// shared by all its entries.
				DisciplinType discType = groups.isEmpty() ? null : disc.getSoapType();
				for (SquadHeatType group : groups) {
					MissingResultType missing = new MissingResultType();
					missing.setDiscipline(discType);
					missing.setHeatNo(group.getHeatNo());
					missing.setParticipantGroup(new ParticipantGroupType());
					result.add(missing);
				}
			}
			return result;
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getAthletesWithoutValidSingleResults")
	@WebResult(name = "AthleteWithoutValidResult", targetNamespace = "")
	@RequestWrapper(localName = "getAthletesWithoutValidSingleResults", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesWithoutValidSingleResults")
	@ResponseWrapper(localName = "getAthletesWithoutValidSingleResultsResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetAthletesWithoutValidSingleResultsResponse")
	public List<AthleteWithoutValidResultType> getAthletesWithoutValidSingleResults(
			@WebParam(name = "ResultProviderIDs", targetNamespace = "") List<Integer> resultProviderIDs) throws ApjRuntimeException {
		return read(() -> {
			Map<ID, AthleteWithoutValidResultType> result = new LinkedHashMap<ID, AthleteWithoutValidResultType>();
			// A null competition id puts no competition filter on the disciplines taken.
			for (Disciplin disc : toplevelDiscs(resultProviderIDs, null)) {
				if (disc.isTeamResult()) {
					continue;
				}
				for (ResultTableRow row : disc.getResult().getResultRows()) {
					boolean entered = false;
					boolean valid = false;
					for (Result res : row.getResults()) {
						// A row is reported when some attempt was entered (not EMPTY) yet none has
						// a value, for example two invalid attempts. Team disciplines and rows
						// without an athlete are skipped.
						entered |= !Result.ResultType.EMPTY.equals(res.getResultType());
						valid |= res.hasValue();
					}
					if (row.getAthleteID() == null || !entered || valid) {
						continue;
					}
					// Rows are merged per athlete across disciplines, in first-seen order through
					// the LinkedHashMap, and each failing row adds one InvalidResultsType entry.
					AthleteWithoutValidResultType athlete = result.get(row.getAthleteID());
					if (athlete == null) {
						athlete = new AthleteWithoutValidResultType();
						athlete.setAthlete(get(row.getAthleteID().getSoapId(), Athlete.class, KnownExceptions.ATHLETE_ID_NOT_FOUND).getSoapType());
						result.put(row.getAthleteID(), athlete);
					}
					athlete.getInvalidResults().add(new InvalidResultsType());
				}
			}
			return new ArrayList<AthleteWithoutValidResultType>(result.values());
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/checkResultRankingPlausibility")
	@WebResult(name = "RankingIssue", targetNamespace = "")
	@RequestWrapper(localName = "checkResultRankingPlausibility", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CheckResultRankingPlausibility")
	@ResponseWrapper(localName = "checkResultRankingPlausibilityResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.CheckResultRankingPlausibilityResponse")
	public List<RankingIssueType> checkResultRankingPlausibility(
			@WebParam(name = "ResultProviderIDs", targetNamespace = "") List<Integer> resultProviderIDs,
			@WebParam(name = "CompetitionId", targetNamespace = "") Integer competitionId) throws ApjRuntimeException {
		return read(() -> {
			List<RankingIssueType> result = new ArrayList<RankingIssueType>();
			for (Disciplin disc : toplevelDiscs(resultProviderIDs, competitionId)) {
				ResultTable table = disc.getResult();
				DisciplinType discType = null;
				// Each attempt column is checked on its own; rows with fewer results than the
				// attempt number are ignored for it.
				for (int attempt = 1; attempt <= table.getNumberOfResultsInRows(); attempt++) {
					List<ParticipantRankType> ranks = new ArrayList<ParticipantRankType>();
					for (ResultTableRow row : table.getResultRows()) {
						Result res = row.getResults().size() < attempt ? null : row.getResults().get(attempt - 1);
						if (res != null && Result.ResultType.RANK.equals(res.getResultType())) {
							ranks.add(rankOf(row, res.getResultValue().intValue(), disc.isTeamResult()));
						}
					}
					ranks.sort(Comparator.comparingInt(ParticipantRankType::getRank));
					int expected = 1;
					// Walks blocks of equal rank. A tie of k entries at rank r makes r+k the next
					// expected rank, so ranks 1,2,2,4 pass, while 1,2,2,5 report a gap before 5,
					// with the second 2 as the entry before it.
					for (int i = 0, next; i < ranks.size(); i = next) {
						int rank = ranks.get(i).getRank();
						// The empty body only advances next to the end of the tie block.
						for (next = i; next < ranks.size() && ranks.get(next).getRank() == rank; next++) {
						}
						if (rank > expected) {
							discType = discType == null ? disc.getSoapType() : discType;
							MissingRankType missing = new MissingRankType();
							// before is null when the gap is at the start, for example when the
							// lowest rank is 2.
							missing.setBefore(i == 0 ? null : ranks.get(i - 1));
							missing.setAfter(ranks.get(i));
							RankingIssueType issue = new RankingIssueType();
							issue.setDiscipline(discType);
							issue.setMissingRank(missing);
							issue.setAttempt(attempt);
							result.add(issue);
						}
						expected = rank + next - i;
					}
				}
			}
			return result;
		});
	}

	private static ParticipantRankType rankOf(ResultTableRow row, int rank, boolean team) throws PersistenceException {
		ParticipantRankType result = new ParticipantRankType();
		result.setRank(rank);
		// Individual disciplines report the row's athlete; otherwise the first of the row's team
		// ids is used.
		if (!team && row.getAthleteID() != null) {
			result.setAthlete(pp().getDataBaseObjectById(row.getAthleteID(), Athlete.class).getSoapType(true));
		} else if (!row.getTeamIds().isEmpty()) {
			result.setTeam(pp().getDataBaseObjectById(row.getTeamIds().iterator().next(), Team.class).getSoapType(true));
		}
		return result;
	}

	private static ID uiInfoId(Integer assotiatedId) {
		// A null associated id maps to ID 0, so infos not tied to an object are looked up under 0.
		return new ID(assotiatedId == null ? 0 : assotiatedId);
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getUiInfo")
	@WebResult(name = "Value", targetNamespace = "")
	@RequestWrapper(localName = "getUiInfo", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfo")
	@ResponseWrapper(localName = "getUiInfoResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfoResponse")
	public String getUiInfo(
			@WebParam(name = "Key", targetNamespace = "") String key,
			@WebParam(name = "AssotiatedId", targetNamespace = "") Integer assotiatedId) throws ApjRuntimeException {
		return read(() -> {
			UiInfo info = pp().getUiInfo(key, uiInfoId(assotiatedId));
			// An unknown key yields null rather than an error.
			return info == null ? null : info.getValue();
		});
	}

	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getUiInfos")
	@WebResult(name = "UiInfos", targetNamespace = "")
	@RequestWrapper(localName = "getUiInfos", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfos")
	@ResponseWrapper(localName = "getUiInfosResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.GetUiInfosResponse")
	public List<UiInfoKeyValuePair> getUiInfos(
			@WebParam(name = "UiInfoKeys", targetNamespace = "") List<UiInfoKey> uiInfoKeys) throws ApjRuntimeException {
		return read(() -> {
			List<UiInfoKeyValuePair> result = new ArrayList<UiInfoKeyValuePair>();
			for (UiInfoKey key : uiInfoKeys == null ? Collections.<UiInfoKey> emptyList() : uiInfoKeys) {
				ID id = uiInfoId(key.getAssotiatedId());
				// A key without a name returns every UiInfo of the associated id; with a name,
				// only that entry, and nothing when it is missing.
				if (key.getKey() == null) {
					for (UiInfo info : pp().getUiInfos(id)) {
						result.add(info.getSoapType());
					}
				} else {
					UiInfo info = pp().getUiInfo(key.getKey(), id);
					if (info != null) {
						result.add(info.getSoapType());
					}
				}
			}
			return result;
		});
	}
}
