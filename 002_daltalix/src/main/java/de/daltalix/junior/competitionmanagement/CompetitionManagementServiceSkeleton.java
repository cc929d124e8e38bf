/*
 * Implements the competition management web service. Each editing operation runs as one
 * persistence transaction through inTransaction, resolves referenced rows by id with find, and
 * returns the SOAP type of what it created or changed. Any exception inside such a unit rolls the
 * unit back and is rethrown wrapped in ApjRuntimeException. beginTransaction, commitTransaction
 * and rollbackTransaction manage a separate client transaction that is kept in the caller's
 * session under one key and bound on the persistence provider. beginTransaction must come first,
 * and both commit and rollback unbind the transaction and drop it from the session.
 */
package de.daltalix.junior.competitionmanagement;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.AssignResultAggregatorWarningType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.ConnectProviderToResultAggregatorWarningType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.IntegerConstraints;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceInfoDataType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.GlobalParametersInfoType;
import de.daltalix.daltalix.junior.MixedAgeClassesWarningType;
import de.daltalix.daltalix.junior.MixedDisciplinesType;
import de.daltalix.daltalix.junior.OverridePolicyType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceInfoType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceType;
import de.daltalix.daltalix.junior.ScheduleItemInfoDataType;
import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.daltalix.junior.UiInfoKeyValueIdPair;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.APJExternalParticipantImportInterface;
import de.daltalix.interfaces.InterfaceProvider;
import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinePlace;
import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.SquadScheduleItem;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ClientTransactionImpl;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAgeClass;
import de.daltalix.junior.resultaggregators.AbstractResultAggregator;
import de.daltalix.junior.resultaggregators.TemplateAggregatorStore;
import de.daltalix.sessionmanagement.ApjSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;
import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceContext;

/**
 * The Class CompetitionManagementServiceSkeleton: competitions, age classes,
 * disciplines, places, schedule, evaluation, UI infos, participant import and
 * the client transactions of a session.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "CompetitionManagementService")
public class CompetitionManagementServiceSkeleton implements CompetitionManagementPortType {

	/**
	 * Session key under which beginTransaction stores the client transaction.
	 * takeClientTransaction removes the same key.
	 */
	private static final String TRANSACTION_KEY = "Transaction";

	/**
	 * Injected by the JAX-WS container and handed to the participant importer, so it can reach the
	 * current request's context.
	 */
	@Resource
	private WebServiceContext wsContext;

	/**
	 * Unit of work for inTransaction. It may throw any exception, and inTransaction wraps whatever
	 * it throws.
	 */
	private interface Work<T> {
		T run() throws Exception;
	}

	/**
	 * Opens a writable transaction (the false argument), runs the work, commits and returns its
	 * result. An exception from the work or from the commit itself triggers a rollback, and the
	 * exception is rethrown as ApjRuntimeException. A failed call therefore leaves none of its
	 * changes committed.
	 */
	private static <T> T inTransaction(Work<T> work) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			T result = work.run();
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Loads the object of the given type by id. A null id and a missing row both throw a
	 * PersistenceException with the caller's code, so the result is never null. For example,
	 * find(null, Squad.class, SQUAD_NOT_FOUND) throws without querying the database.
	 */
	private static <T extends IDObject> T find(Integer id, Class<T> type, KnownExceptions notFound)
			throws PersistenceException {
		T result = id == null ? null : PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(id), type);
		if (result == null) {
			throw new PersistenceException(notFound);
		}
		return result;
	}

	/**
	 * Passes null through, so an absent date or time stays null in the persistence layer.
	 */
	private static Date toDate(XMLGregorianCalendar calendar) {
		return calendar == null ? null : calendar.toGregorianCalendar().getTime();
	}

	/**
	 * Passes null through. Values outside the int range wrap, because BigInteger.intValue keeps
	 * only the low 32 bits.
	 */
	private static Integer toInteger(BigInteger value) {
		return value == null ? null : value.intValue();
	}

	/**
	 * Writes into the constraint object that the persistent entity already holds. An absent source
	 * leaves it unchanged. A present source with only a maximum sets the minimum to null.
	 */
	private static void setConstraints(de.daltalix.junior.persistence.IntegerConstraints target, IntegerConstraints source) {
		if (source != null) {
			target.setMinValue(toInteger(source.getMinValue()));
			target.setMaxValue(toInteger(source.getMaxValue()));
		}
	}

	/**
	 * Requires a session bound to the current thread. Any client transaction the session still has
	 * active is rolled back before a new one starts, so a client that never committed does not
	 * leave an open transaction behind.
	 */
	@Override
	public void beginTransaction(boolean readonly) throws ApjRuntimeException {
		try {
			ApjSession session = ApjSession.getCurrentThreadSession();
			if (session == null) {
				// The cast selects String.valueOf(Object), which yields "null". The char[]
				// overload would throw instead.
				throw new PersistenceException(KnownExceptions.SESSION_NOT_FOUND_P1, String.valueOf((Object) null));
			}
			ClientTransactionImpl stale = CompetitionManagementIntermediateLayer.getClientTransaction(session);
			if (PersistenceProviderImpl.getInstance().isClientTransactionActive(stale)) {
				PersistenceProviderImpl.getInstance().rollbackClientTransaction(stale);
			}
			ClientTransactionImpl client = PersistenceProviderImpl.getInstance().beginClientTransaction(readonly);
			// Stored in the session before binding, so later calls of the same session, including
			// commit and rollback, find it there.
			session.put(TRANSACTION_KEY, client);
			PersistenceProviderImpl.getInstance().bindClientTransaction(client);
		} catch (Exception e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Detaches the session's client transaction: it reads it, removes it from the session, unbinds
	 * it from the provider and returns it. The result can be null when there is no session or none
	 * was begun. Commit and rollback call this before the provider acts, so the session no longer
	 * holds the transaction even if that provider call throws.
	 */
	private static ClientTransactionImpl takeClientTransaction() {
		ApjSession session = ApjSession.getCurrentThreadSession();
		ClientTransactionImpl client = CompetitionManagementIntermediateLayer.getClientTransaction(session);
		// Without a session there is nothing to remove, but the provider is still unbound.
		if (session != null) {
			session.remove(TRANSACTION_KEY);
		}
		PersistenceProviderImpl.getInstance().bindClientTransaction(null);
		return client;
	}

	@Override
	public void commitTransaction() throws ApjRuntimeException {
		try {
			PersistenceProviderImpl.getInstance().commitClientTransaction(takeClientTransaction());
		} catch (Exception e) {
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void rollbackTransaction() throws ApjRuntimeException {
		try {
			PersistenceProviderImpl.getInstance().rollbackClientTransaction(takeClientTransaction());
		} catch (Exception e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Creates the competition from its name and optional date. A missing date is stored as null.
	 */
	@Override
	public CompetitionType createCompetition(CompetitionInfoType competitionInfo) throws ApjRuntimeException {
		return inTransaction(() -> PersistenceProviderImpl.getInstance()
				.createCompetition(competitionInfo.getName(), toDate(competitionInfo.getDate())).getSoapType());
	}

	/**
	 * The competition must exist. Each optional field overwrites the age class's stored value only
	 * when it is given, so absent fields keep whatever createAgeClass set.
	 */
	@Override
	public AgeClassType createAgeClass(AgeClassInfoType info, int competitionID) throws ApjRuntimeException {
		return inTransaction(() -> {
			Competition comp = find(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			AgeClass ageClass = PersistenceProviderImpl.getInstance().createAgeClass(info.getName(), comp);
			ageClass.setExternalCompetitionSystemId(info.getExternalCompetitionSystemId());
			if (info.getBillingPricePerTeam() != null) {
				ageClass.setPricePerTeam(info.getBillingPricePerTeam());
			}
			if (info.getMinTeamMembers() != null) {
				ageClass.setMinTeamMembers(info.getMinTeamMembers());
			}
			if (info.getMaxTeamMembers() != null) {
				ageClass.setMaxTeamMembers(info.getMaxTeamMembers());
			}
			// Compares the stored values after both optional sizes are applied, so a given minimum
			// is also checked against a maximum that was not given. The check is skipped when the
			// maximum is negative. For example, min 5 with max 4 fails, while min 5 with max -1
			// passes.
			if (ageClass.getMaxTeamMembers() >= 0 && ageClass.getMinTeamMembers() > ageClass.getMaxTeamMembers()) {
				throw new PersistenceException(KnownExceptions.MIN_GT_MAX_TEAM_MEMBERS_P1, ageClass.getName());
			}
			if (info.getMinMembersPerGender() != null) {
				ageClass.setMinMembersPerGender(info.getMinMembersPerGender());
			}
			if (info.getFemaleMembersLessThan() != null) {
				// The "less than" limit is stored as an inclusive maximum: femaleMembersLessThan 3
				// stores a maximum of 2.
				ageClass.setMaxFemaleMembers(info.getFemaleMembersLessThan() - 1);
			}
			if (info.getMaleMembersLessThan() != null) {
				ageClass.setMaxMaleMembers(info.getMaleMembersLessThan() - 1);
			}
			// Copied unconditionally, unlike the optional fields above.
			ageClass.setMaxDisciplinesPerParticipant(info.getMaxDisciplinesPerParticipant());
			Cup.addItemToCups(CupAgeClass.class, ageClass);
			return ageClass.getSoapType();
		});
	}

	/**
	 * The age class is optional. When competitionID is null and an age class is given, the
	 * competition comes from the age class. Otherwise competitionID must resolve, so passing
	 * neither throws COMPETITION_NOT_FOUND.
	 */
	@Override
	public DisciplinType createDisciplin(DisciplinInfoType info, Integer competitionID) throws ApjRuntimeException {
		return inTransaction(() -> {
			AgeClass ageClass = info.getAgeClassID() == null ? null
					: find(info.getAgeClassID(), AgeClass.class, KnownExceptions.AGECLASS_ID_NOT_FOUND);
			Competition comp = competitionID == null && ageClass != null ? ageClass.getCompetition()
					: find(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			// Without a result table type the discipline is not a team discipline, attempts are
			// null and the result unit is left as created.
			boolean team = info.getResultTableType() != null && info.getResultTableType().isTeam();
			Integer attempts = info.getResultTableType() == null ? null : info.getResultTableType().getResultsPerRow();
			Disciplin disc = PersistenceProviderImpl.getInstance().createDisciplin(info.getName(), attempts, team, comp,
					info.getResultAssignment(), ageClass, info.getSquadAssignment(), info.getMaxParticipantsPerHeat());
			disc.setExternalCompetitionSystemId(info.getExternalCompetitionSystemId());
			// The three constraint sets are updated in place on objects the discipline already
			// holds. A missing constraint in info leaves its counterpart untouched.
			setConstraints(disc.getAttemptConstraints(), info.getResultPerRowConstraint());
			disc.setParticipantsPerStarter(info.getParticipantsPerStarter());
			disc.setAgeClassSortIndex(info.getAgeClassSortIndex());
			if (info.getResultTableType() != null) {
				disc.setResultUnit(info.getResultTableType());
			}
			setConstraints(disc.getTeamParticipantsConstraints(), info.getTeamParticipantsConstraints());
			setConstraints(disc.getMaleParticipantsPerStarter(), info.getMaleParticipantsPerStarter());
			setConstraints(disc.getFemaleParticipantsPerStarter(), info.getFemaleParticipantsPerStarter());
			return disc.getSoapType();
		});
	}

	/**
	 * Each associated discipline id must resolve. One unknown or null id aborts the whole creation
	 * with DISC_ID_NOT_FOUND.
	 */
	@Override
	public DisciplinePlaceType createDisciplinePlace(DisciplinePlaceInfoDataType info,
			List<Integer> associatedDisciplineIDs, int competitionID) throws ApjRuntimeException {
		return inTransaction(() -> {
			Competition comp = find(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			List<Disciplin> discs = new ArrayList<Disciplin>();
			for (Integer discId : associatedDisciplineIDs) {
				discs.add(find(discId, Disciplin.class, KnownExceptions.DISC_ID_NOT_FOUND));
			}
			DisciplinePlace place = PersistenceProviderImpl.getInstance().createDisciplinePlace(info.getName(),
					info.getComment(), comp, discs);
			place.setTypeId(info.getTypeId());
			place.setTypeIndex(toInteger(info.getIndexInType()));
			// Lanes and group size are alternatives. With lanes given, maxGroupSize is ignored and
			// lanes such as [1, 2, 4] are stored as ints. With no lanes, only the group size is
			// stored.
			if (info.getAvailableLanes().isEmpty()) {
				place.setMaxGroupSize(toInteger(info.getMaxGroupSize()));
			} else {
				List<Integer> lanes = new ArrayList<Integer>();
				for (BigInteger lane : info.getAvailableLanes()) {
					lanes.add(lane.intValue());
				}
				place.setAvailableLanes(lanes);
			}
			return place.getSoapType();
		});
	}

	/**
	 * The squad is optional: a null squadId means no squad. At least one place mapping is
	 * required, and every id in the list must resolve.
	 */
	@Override
	public ScheduleItemType setScheduleItem(ScheduleItemInfoDataType info, Integer squadId,
			List<Integer> disciplinePlaceMapId) throws ApjRuntimeException {
		return inTransaction(() -> {
			Squad squad = squadId == null ? null : find(squadId, Squad.class, KnownExceptions.SQUAD_NOT_FOUND);
			List<DisciplinePlaceDisciplineMapper> places = new ArrayList<DisciplinePlaceDisciplineMapper>();
			for (Integer mapId : disciplinePlaceMapId) {
				places.add(find(mapId, DisciplinePlaceDisciplineMapper.class, KnownExceptions.DISC_PLACE_MAPPER_NOT_FOUND));
			}
			if (places.isEmpty()) {
				throw new PersistenceException(KnownExceptions.DISC_PLACE_MAPPER_NOT_FOUND);
			}
			// Only a ScheduleItemType with a non-zero id refers to an existing item. That item is
			// removed when none of the new places equals its place or when its squad differs, so
			// moved items do not remain at the old place.
			if (info instanceof ScheduleItemType && ((ScheduleItemType) info).getScheduleItemId() != 0) {
				SquadScheduleItem old = find(((ScheduleItemType) info).getScheduleItemId(), SquadScheduleItem.class,
						KnownExceptions.SCHEDULE_ITEM_NOT_FOUND);
				// Objects.equals treats two null squads as equal, so an unsquadded item kept
				// unsquadded is not removed for that reason.
				if (!places.contains(old.getDisciplinePlace()) || !Objects.equals(old.getSquad(), squad)) {
					PersistenceProviderImpl.getInstance().removeScheduleItem(old);
				}
			}
			ScheduleItemType result = null;
			// One schedule item is set per place, each with the same start and planned end. The
			// first item's SOAP type is returned, and the other places are appended to its place
			// list. For two places A and B the result is A's item listing A and B.
			for (DisciplinePlaceDisciplineMapper place : places) {
				SquadScheduleItem item = PersistenceProviderImpl.getInstance().setScheduleItem(squad, place,
						toDate(info.getTime()));
				item.setPlannedEnd(toDate(info.getPlannedEnd()));
				if (result == null) {
					result = item.getSoapType();
				} else {
					result.getDisciplinePlace().add(place.getSoapType());
				}
			}
			return result;
		});
	}

	/**
	 * The heat numbers are deduplicated and sorted by the TreeSet: [3, 1, 3] becomes {1, 3}. They
	 * are first taken from every place returned for the same discipline, this one included, and
	 * then become this place's only heats.
	 */
	@Override
	public void assignHeatsToPlace(int placeOfDisciplineId, List<BigInteger> heatNo) throws ApjRuntimeException {
		inTransaction(() -> {
			DisciplinePlaceDisciplineMapper place = find(placeOfDisciplineId, DisciplinePlaceDisciplineMapper.class,
					KnownExceptions.DISC_PLACE_MAPPER_NOT_FOUND);
			Set<Integer> heats = new TreeSet<Integer>();
			for (BigInteger heat : heatNo) {
				heats.add(heat.intValue());
			}
			for (DisciplinePlaceDisciplineMapper other : PersistenceProviderImpl.getInstance()
					.getPlacesForDiscipline(place.getDiscipline())) {
				other.getHeats().removeAll(heats);
			}
			place.getHeats().clear();
			place.getHeats().addAll(heats);
			return null;
		});
	}

	/**
	 * Walks from a provider down to the disciplines that feed it. A discipline is added directly.
	 * Any other provider is treated as an aggregator and its connected inputs are visited
	 * recursively. The set keeps each discipline once even when it is reached through several
	 * aggregators.
	 */
	private static void collectDisciplines(ResultProvider provider, Set<Disciplin> discs) throws PersistenceException {
		if (provider instanceof Disciplin) {
			discs.add((Disciplin) provider);
		} else {
			for (ResultProvider input : PersistenceProviderImpl.getInstance()
					.getConnectedResAggInputs((ResultAggregator) provider)) {
				collectDisciplines(input, discs);
			}
		}
	}

	/**
	 * Throws when the template aggregator does not accept the aggregator's input table format.
	 * Callers run it after creating or connecting inside the transaction, so a rejection rolls
	 * that change back.
	 */
	private static void checkInputSupported(ResultAggregator aggregator) throws Exception {
		AbstractResultAggregator template = aggregator.getTemplateAggregator();
		if (!template.isInputSupported(aggregator.getInputTableFormat())) {
			throw new PersistenceException(KnownExceptions.RESULT_INPUT_TYPE_NOT_SUPPORTED_P1, template.getIdentifier());
		}
	}

	/**
	 * Checks, in order, that the template exists, that at least one input is connected and that
	 * the parameter count equals the template's. Inputs must all resolve. Their disciplines are
	 * then grouped by age class in the order first seen, with a null age class as its own group.
	 */
	@Override
	public void assignResultAggregator(ResultAggregatorInstanceInfoType resultAggregator, boolean allowMixedAgeClasses,
			Holder<ResultAggregatorInstanceType> createdResultAggregator,
			Holder<AssignResultAggregatorWarningType> warnings) throws ApjRuntimeException {
		createdResultAggregator.value = inTransaction(() -> {
			ID templateId = new ID(resultAggregator.getTemplateID());
			AbstractResultAggregator template = TemplateAggregatorStore.getTemplateAggregator(templateId);
			if (template == null) {
				throw new PersistenceException(KnownExceptions.AGG_TEMPLATE_NOT_FOUND);
			}
			if (resultAggregator.getConnectedAggregators().isEmpty()) {
				throw new PersistenceException(KnownExceptions.NO_RESULT_PROVIDER_SPECIFIED_P1, template.getIdentifier());
			}
			if (template.getParameterNames().size() != resultAggregator.getParameters().size()) {
				throw new PersistenceException(KnownExceptions.INVALID_PARAMS_P3, template.getIdentifier(),
						String.valueOf(template.getParameterNames().size()),
						String.valueOf(resultAggregator.getParameters().size()));
			}
			Set<ResultProvider> inputs = new LinkedHashSet<ResultProvider>();
			Set<Disciplin> discs = new LinkedHashSet<Disciplin>();
			for (Integer inputId : resultAggregator.getConnectedAggregators()) {
				ResultProvider input = PersistenceProviderImpl.getInstance().getResultProvider(new ID(inputId));
				if (input == null) {
					throw new PersistenceException(KnownExceptions.PROVIDER_ID_NOT_FOUND);
				}
				inputs.add(input);
				collectDisciplines(input, discs);
			}
			Map<AgeClass, MixedDisciplinesType> byAgeClass = new LinkedHashMap<AgeClass, MixedDisciplinesType>();
			for (Disciplin disc : discs) {
				MixedDisciplinesType mixed = byAgeClass.get(disc.getAgeClass());
				if (mixed == null) {
					mixed = new MixedDisciplinesType();
					mixed.setAgeClass(disc.getAgeClass() == null ? null : disc.getAgeClass().getSoapType());
					byAgeClass.put(disc.getAgeClass(), mixed);
				}
				mixed.getDisciplines().add(disc.getSoapType());
			}
			// A warning object is always returned. It is filled only when the disciplines span
			// more than one age class.
			warnings.value = new AssignResultAggregatorWarningType();
			if (byAgeClass.size() > 1) {
				warnings.value.setMixedAgeClassesWarning(new MixedAgeClassesWarningType());
				warnings.value.getMixedAgeClassesWarning().getMixedDisciplines().addAll(byAgeClass.values());
				// Refusing mixed age classes returns null without creating anything, but the
				// transaction still commits normally. For example, inputs from two disciplines
				// with different age classes leave createdResultAggregator null and only the
				// warning set.
				if (!allowMixedAgeClasses) {
					return null;
				}
			}
			ResultAggregator aggregator = PersistenceProviderImpl.getInstance().createResultAggregator(templateId, inputs,
					resultAggregator.getParameters());
			checkInputSupported(aggregator);
			return aggregator.getSoapType();
		});
	}

	/**
	 * Both the aggregator and the provider must exist. The input check runs after connecting, so
	 * an unsupported input format undoes the connection. The returned warning object is always
	 * empty.
	 */
	@Override
	public ConnectProviderToResultAggregatorWarningType connectProviderToResultAggregator(int aggregatorId,
			int providerId) throws ApjRuntimeException {
		return inTransaction(() -> {
			ResultAggregator aggregator = find(aggregatorId, ResultAggregator.class, KnownExceptions.AGG_ID_NOTFOUND);
			ResultProvider provider = PersistenceProviderImpl.getInstance().getResultProvider(new ID(providerId));
			if (provider == null) {
				throw new PersistenceException(KnownExceptions.PROVIDER_ID_NOT_FOUND);
			}
			PersistenceProviderImpl.getInstance().connectResultAggregator(provider, aggregator);
			checkInputSupported(aggregator);
			return new ConnectProviderToResultAggregatorWarningType();
		});
	}

	/**
	 * Stores the parameters in list order within one transaction, so an error on any of them
	 * discards them all.
	 */
	@Override
	public void setGlobalParameter(int competitionId, List<GlobalParametersInfoType> parameters)
			throws ApjRuntimeException {
		inTransaction(() -> {
			Competition comp = find(competitionId, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			for (GlobalParametersInfoType param : parameters) {
				PersistenceProviderImpl.getInstance().setGlobalParam(comp, param.getKey(), param.getValue());
			}
			return null;
		});
	}

	/**
	 * Imports the participants of the stream. Policy: FAIL_ON_EXISTING fails if the
	 * competition has teams or athletes, FORCE_OVERRIDE_EXISTING removes its teams,
	 * athletes and clubs first, no policy leaves existing participants to the importer.
	 */
	@Override
	public void importParticipants(int competitionID, ParticipantsImportStreamFormatType streamFormat, String stream,
			OverridePolicyType overridePolicy) throws ApjRuntimeException {
		inTransaction(() -> {
			Competition comp = find(competitionID, Competition.class, KnownExceptions.COMPETITION_NOT_FOUND);
			// The stream format's enum constant name is used as the provider type id. A null
			// format becomes a null id, which ends in UNKNOWN_STREAM_FORMAT before anything is
			// removed.
			APJExternalParticipantImportInterface importer = InterfaceProvider.getProvider(
					APJExternalParticipantImportInterface.class, streamFormat == null ? null : streamFormat.name());
			// Both lists are read before any removal. The removal branch and the existence check
			// both use these lists.
			List<Team> teams = PersistenceProviderImpl.getInstance().getDatabaseObjects(Team.class, comp);
			List<Athlete> athletes = PersistenceProviderImpl.getInstance().getDatabaseObjects(Athlete.class, comp);
			if (OverridePolicyType.FORCE_OVERRIDE_EXISTING.equals(overridePolicy)) {
				for (Team team : teams) {
					CompetitionManagementIntermediateLayer.removeTeam(team, true, true, true, true);
				}
				for (Athlete athlete : athletes) {
					// Athletes that belong to a team are skipped here. Only athletes without a
					// team are removed directly.
					if (athlete.getTeam() == null) {
						CompetitionManagementIntermediateLayer.removeAthlete(athlete, true, true, true);
					}
				}
				// Clubs are queried fresh, after the team and athlete removals above.
				for (Club club : PersistenceProviderImpl.getInstance().getDatabaseObjects(Club.class, comp)) {
					CompetitionManagementIntermediateLayer.removeClub(club, true, true);
				}
			} else if (OverridePolicyType.FAIL_ON_EXISTING.equals(overridePolicy)
					&& !(teams.isEmpty() && athletes.isEmpty())) {
				throw new PersistenceException(KnownExceptions.PARTICIPANTS_ALREADY_EXISTING);
			}
			// The importer runs in the same transaction, so a failing import also undoes the
			// removals made above.
			importer.importStream(stream, comp, wsContext);
			return null;
		});
	}

	/**
	 * A null associated id is stored as ID 0, and a null valueAsId counts as false.
	 */
	@Override
	public void setUiInfo(String key, String value, Integer assotiatedId, Boolean valueAsId)
			throws ApjRuntimeException {
		inTransaction(() -> PersistenceProviderImpl.getInstance().setUiInfo(key, value,
				new ID(assotiatedId == null ? 0 : assotiatedId), Boolean.TRUE.equals(valueAsId)));
	}

	/**
	 * All pairs are stored in one transaction, so one failure discards every pair stored before
	 * it. A null associated id again becomes ID 0.
	 */
	@Override
	public void setUiInfos(List<UiInfoKeyValueIdPair> uiInfos) throws ApjRuntimeException {
		inTransaction(() -> {
			for (UiInfoKeyValueIdPair info : uiInfos) {
				Integer id = info.getKey().getAssotiatedId();
				PersistenceProviderImpl.getInstance().setUiInfo(info.getKey().getKey(), info.getValue(),
						new ID(id == null ? 0 : id), info.isValueAsId());
			}
			return null;
		});
	}
}
