/*
 * Serves cup data for the SOAP endpoint as read-only queries. Each public method opens a
 * transaction with beginTransaction(true) and loads cups and their items through the
 * PersistenceProviderImpl singleton. It converts them to SOAP types and rolls back on success and
 * on failure alike, wrapping any exception in ApjRuntimeException. Lookups go through getCupById,
 * which turns a missing cup into CUP_NOT_FOUND, and getCupItem, which also rejects an item that
 * belongs to another cup. Age classes, teams and athletes are read via getSorted and split over
 * two Holder outputs by isAssigmentCompleted, while the finisher methods also report pending
 * assignments through boolean Holders.
 */
package de.daltalix.junior.cupretrieval;

import de.daltalix.daltalix.junior.AggregatorTreeNodeType;
import de.daltalix.daltalix.junior.CupAgeClassType;
import de.daltalix.daltalix.junior.CupAthleteType;
import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.daltalix.junior.CupRetrievalPortType;
import de.daltalix.daltalix.junior.CupTeamType;
import de.daltalix.daltalix.junior.CupType;
import de.daltalix.daltalix.junior.CustomColumnType;
import de.daltalix.daltalix.junior.FinisherType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.cup.tools.SortByIdComperator;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAgeClass;
import de.daltalix.junior.persistence.cup.CupAssociationHandler;
import de.daltalix.junior.persistence.cup.CupAthlete;
import de.daltalix.junior.persistence.cup.CupParameter;
import de.daltalix.junior.persistence.cup.CupTeam;
import de.daltalix.junior.persistence.cup.CustomCupColumn;
import de.daltalix.junior.tools.DefaultCupParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Read only access to the cups: their parameters, aggregators, custom columns and the cup age classes, teams and
 * athletes that group the items of the cup's competitions.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "CupRetrievalService", portName = "CRSSOAP", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", endpointInterface = "de.daltalix.daltalix.junior.CupRetrievalPortType")
public class CupRetrievalServiceSkeleton implements CupRetrievalPortType {

	@Override
	public List<CupType> getCups(Integer competitionID) throws ApjRuntimeException {
		// The transaction is begun before the try. From here on, both the return path and the
		// catch end it with a rollback, so nothing read here is ever committed.
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			List<Cup> cups = new ArrayList<Cup>();
			// A null id means every cup. A given id that matches no competition fails with
			// COMPETITION_NOT_FOUND instead of giving an empty list.
			if (competitionID != null) {
				Competition comp = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(competitionID.intValue()), Competition.class);
				if (comp == null) {
					throw new PersistenceException(KnownExceptions.COMPETITION_NOT_FOUND);
				}
				cups.addAll(PersistenceProviderImpl.getInstance().getCupsOfCompetition(comp));
			} else {
				cups.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(Cup.class, false));
			}
			// The reversed SortByIdComperator puts first the cups that comparator would put last.
			Collections.sort(cups, Collections.reverseOrder(SortByIdComperator.getInstance()));
			List<CupType> result = new ArrayList<CupType>();
			for (Cup cup : cups) {
				result.add(cup.getSoapType());
			}
			// The rollback on the success path only ends the reading transaction; nothing was
			// changed.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public CupType getCup(int cupID) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			// getCupById throws for an unknown id; the catch rolls back first and then wraps that
			// error in ApjRuntimeException.
			CupType result = getCupById(cupID).getSoapType();
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public List<GlobalParametersType> getCupParameters(int cupId) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			Cup cup = getCupById(cupId);
			List<GlobalParametersType> result = new ArrayList<GlobalParametersType>();
			// The cup's default parameters come first, in the order getDefaultGlobalParams gives
			// them. The stored CupParameter rows follow, sorted by their natural order, so a
			// stored parameter never appears before a default one.
			for (DefaultCupParam param : cup.getDefaultGlobalParams()) {
				result.add(param.getSoapType());
			}
			List<CupParameter> params = PersistenceProviderImpl.getInstance().getDatabaseObjects(CupParameter.class, cup, false);
			Collections.sort(params);
			for (CupParameter param : params) {
				result.add(param.getSoapType());
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * The trees of the cup aggregators: each cup aggregator that has no cup aggregator as input is a root.
	 */
	@Override
	public List<AggregatorTreeNodeType> getCupAggregators(int cupID) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			List<ResultAggregator> roots = new ArrayList<ResultAggregator>();
			// An aggregator counts as a root unless one of its connected inputs is itself a cup
			// aggregator; the break stops at the first such input. Inputs that are not
			// ResultAggregator never disqualify it. Example: if cup aggregator A feeds cup
			// aggregator B, only A is a root.
			for (ResultAggregator agg : PersistenceProviderImpl.getInstance().getCupAggregators(getCupById(cupID))) {
				boolean root = true;
				for (ResultProvider input : PersistenceProviderImpl.getInstance().getConnectedResAggInputs(agg)) {
					if (input instanceof ResultAggregator && ((ResultAggregator) input).isCupAggregator()) {
						root = false;
						break;
					}
				}
				if (root) {
					roots.add(agg);
				}
			}
			// Only the roots are sorted here; the order inside each tree is whatever
			// getConnectedAggregatorTree returns.
			Collections.sort(roots);
			List<AggregatorTreeNodeType> result = new ArrayList<AggregatorTreeNodeType>();
			for (ResultAggregator agg : roots) {
				AggregatorTreeNodeType node = new AggregatorTreeNodeType();
				node.setID(agg.getId().getSoapId());
				node.setAggregatorInfo(agg.getInfoSoapType());
				// Each root node carries the subtree that getConnectedAggregatorTree builds.
				// Aggregators below a root therefore appear only inside that tree, never as
				// top-level entries.
				node.getOutputConnections().addAll(agg.getConnectedAggregatorTree());
				result.add(node);
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public List<CustomColumnType> getCustomCupColumns(int cupID, CupItemType cupItemType) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			// A null item type widens the query to every CupItemType; a given one narrows it to
			// that single type.
			Set<CupItemType> types = cupItemType == null ? EnumSet.allOf(CupItemType.class) : EnumSet.of(cupItemType);
			List<CustomCupColumn> cols = CupRetrievalIntermediateLayer.getCustomCupColumns(types, getCupById(cupID));
			Collections.sort(cols);
			List<CustomColumnType> result = new ArrayList<CustomColumnType>();
			for (CustomCupColumn col : cols) {
				result.add(col.getSoapType());
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void getCupAgeClasses(int cupID, Holder<List<CupAgeClassType>> completedCupAgeClasses,
			Holder<List<CupAgeClassType>> pendingCupAgeClasses) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			// Fresh lists replace whatever the holders carried in, so caller data never mixes into
			// the output.
			completedCupAgeClasses.value = new ArrayList<CupAgeClassType>();
			pendingCupAgeClasses.value = new ArrayList<CupAgeClassType>();
			// Each age class lands in exactly one of the two lists, chosen by
			// isAssigmentCompleted. Both lists keep the natural order from getSorted.
			for (CupAgeClass ageClass : getSorted(CupAgeClass.class, getCupById(cupID))) {
				(ageClass.isAssigmentCompleted() ? completedCupAgeClasses : pendingCupAgeClasses).value.add(ageClass.getSoapType(true));
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void getCupTeams(int cupID, Integer ageClassID, Holder<List<CupTeamType>> completedCupTeams,
			Holder<List<CupTeamType>> pendingCupTeams) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			Cup cup = getCupById(cupID);
			// A null ageClassID yields null here, which the filter below treats as no filter. An
			// id of an age class of another cup fails with CUPAGE_NOT_FOUND.
			CupAgeClass ageClass = getCupItem(ageClassID, CupAgeClass.class, cup, KnownExceptions.CUPAGE_NOT_FOUND);
			completedCupTeams.value = new ArrayList<CupTeamType>();
			pendingCupTeams.value = new ArrayList<CupTeamType>();
			for (CupTeam team : getSorted(CupTeam.class, cup)) {
				// A team belonging to several cup age classes passes for each of them.
				if (ageClass == null || team.getCupAgeClasses().contains(ageClass)) {
					(team.isAssigmentCompleted() ? completedCupTeams : pendingCupTeams).value.add(team.getSoapType());
				}
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	@Override
	public void getCupAthletes(int cupID, Integer ageClassID, Integer teamID, Holder<List<CupAthleteType>> completedCupAthletes,
			Holder<List<CupAthleteType>> pendingCupAthletes) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			Cup cup = getCupById(cupID);
			CupAgeClass ageClass = getCupItem(ageClassID, CupAgeClass.class, cup, KnownExceptions.CUPAGE_NOT_FOUND);
			// The team is resolved after the age class, so when both ids are wrong the age class
			// error is the one reported.
			CupTeam team = getCupItem(teamID, CupTeam.class, cup, KnownExceptions.CUPTEAM_NOT_FOUND);
			completedCupAthletes.value = new ArrayList<CupAthleteType>();
			pendingCupAthletes.value = new ArrayList<CupAthleteType>();
			for (CupAthlete athlete : getSorted(CupAthlete.class, cup)) {
				// Both optional filters must match; a null age class or null team accepts every
				// athlete on that criterion.
				if ((ageClass == null || athlete.getCupAgeClasses().contains(ageClass))
						&& (team == null || athlete.getCupTeams(false).contains(team))) {
					(athlete.isAssigmentCompleted() ? completedCupAthletes : pendingCupAthletes).value.add(athlete.getSoapType(true, true));
				}
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * The cup teams that took part in every competition of the cup. The flags tell whether cup age classes or teams
	 * still wait for a confirmed assignment.
	 */
	@Override
	public void getFinisherTeams(int cupID, Holder<List<CupTeamType>> teams, Holder<Boolean> pendingAgeClasses,
			Holder<Boolean> pendingTeams) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			Cup cup = getCupById(cupID);
			teams.value = new ArrayList<CupTeamType>();
			// pendingAgeClasses scans all age classes of the cup. pendingTeams is built in the
			// loop over every team, whether or not that team is a finisher.
			pendingAgeClasses.value = hasPendingAgeClasses(cup);
			pendingTeams.value = false;
			for (CupTeam team : getSorted(CupTeam.class, cup)) {
				// OR-ing keeps the flag true once any team is pending; a cup without teams leaves
				// it false.
				pendingTeams.value |= !team.isAssigmentCompleted();
				// Only finishers are listed, yet the pending flag above counts every team of the
				// cup.
				if (cup.isFinisher(team)) {
					teams.value.add(team.getSoapType());
				}
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * The cup athletes that took part in every competition of the cup, each with its finisher teams. The flags tell
	 * whether cup age classes, teams or athletes still wait for a confirmed assignment.
	 */
	@Override
	public void getFinisherAthletes(int cupID, Holder<List<FinisherType>> finisher, Holder<Boolean> pendingAgeClasses,
			Holder<Boolean> pendingTeams, Holder<Boolean> pendingAthletes) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			Cup cup = getCupById(cupID);
			// The number of assigned competitions is the participation count an athlete must
			// reach. For example, a cup with 4 assigned competitions lists only athletes for whom
			// hasAtLeastCupParticipations(4) holds.
			int competitions = cup.getAssignedCompetitions().size();
			finisher.value = new ArrayList<FinisherType>();
			pendingAgeClasses.value = hasPendingAgeClasses(cup);
			pendingTeams.value = hasPendingTeams(cup);
			pendingAthletes.value = false;
			for (CupAthlete athlete : getSorted(CupAthlete.class, cup)) {
				// As with teams, every athlete counts toward the pending flag, not only finishers.
				pendingAthletes.value |= !athlete.isAssigmentCompleted();
				if (athlete.hasAtLeastCupParticipations(competitions)) {
					FinisherType item = new FinisherType();
					item.setAthlete(athlete.getSoapType(true, true));
					// Sorting this new list orders the finisher's teams without reordering the
					// collection the athlete returned.
					List<CupTeam> teams = new ArrayList<CupTeam>(athlete.getCupTeams(true));
					Collections.sort(teams);
					for (CupTeam team : teams) {
						item.getTeams().add(team.getSoapType());
					}
					finisher.value.add(item);
				}
			}
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Every public method resolves the cup here. A null result becomes a PersistenceException with
	 * CUP_NOT_FOUND, which the callers wrap in ApjRuntimeException.
	 */
	private static Cup getCupById(int cupId) throws PersistenceException {
		Cup cup = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(cupId), Cup.class);
		if (cup == null) {
			throw new PersistenceException(KnownExceptions.CUP_NOT_FOUND);
		}
		return cup;
	}

	/**
	 * @return the cup item of the cup with the given id, <code>null</code> if no id is given
	 */
	private static <T extends CupAssociationHandler<?>> T getCupItem(Integer id, Class<T> type, Cup cup,
			KnownExceptions notFound) throws PersistenceException {
		if (id == null) {
			return null;
		}
		T item = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(id.intValue()), type);
		// An item of another cup is rejected with the same code as an unknown id, so callers
		// cannot read items across cups.
		if (item == null || !cup.equals(item.getCup())) {
			throw new PersistenceException(notFound);
		}
		return item;
	}

	/**
	 * The query result is copied into a new list before sorting by natural order, so the sort
	 * works on that copy only.
	 */
	private static <T extends ApjDataBaseObject & Comparable<? super T>> List<T> getSorted(Class<T> type, Cup cup)
			throws PersistenceException {
		List<T> items = new ArrayList<T>(PersistenceProviderImpl.getInstance().getDatabaseObjects(type, cup, false));
		Collections.sort(items);
		return items;
	}

	/**
	 * Stops at the first age class whose assignment is not completed; a cup without age classes
	 * gives false.
	 */
	private static boolean hasPendingAgeClasses(Cup cup) throws PersistenceException {
		for (CupAgeClass ageClass : PersistenceProviderImpl.getInstance().getDatabaseObjects(CupAgeClass.class, cup, false)) {
			if (!ageClass.isAssigmentCompleted()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The same scan for teams, used by getFinisherAthletes, whose own loop covers only athletes.
	 */
	private static boolean hasPendingTeams(Cup cup) throws PersistenceException {
		for (CupTeam team : PersistenceProviderImpl.getInstance().getDatabaseObjects(CupTeam.class, cup, false)) {
			if (!team.isAssigmentCompleted()) {
				return true;
			}
		}
		return false;
	}
}
