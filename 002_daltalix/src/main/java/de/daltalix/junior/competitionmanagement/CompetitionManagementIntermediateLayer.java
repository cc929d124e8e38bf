package de.daltalix.junior.competitionmanagement;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.dataaquisition.DataAquisitionIntermediateLayer;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ClientTransactionImpl;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAgeClass;
import de.daltalix.junior.persistence.cup.CupAthlete;
import de.daltalix.junior.persistence.cup.CupTeam;
import de.daltalix.sessionmanagement.ApjSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Gaps in persistence layer
 */
public class CompetitionManagementIntermediateLayer {

	
	/**
	 * Disconnects first and only then checks, so when NO_INPUT_LEFT_ON_AGG_P1 is thrown the
	 * disconnect has already been made; removeCompInput relies on this code to delete the now
	 * empty aggregator.
	 */
	public static void disconnectProviderFromResultAggregator(ResultProvider resultProvider, ResultAggregator outputAgg) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		PersistenceProviderImpl.getInstance().disconnectResultAggregator(resultProvider, outputAgg);
		if (PersistenceProviderImpl.getInstance().getConnectedResAggInputs(outputAgg).isEmpty()) 
			throw new PersistenceException(KnownExceptions.NO_INPUT_LEFT_ON_AGG_P1,outputAgg.getName());
	}
	
	
	/**
	 * Removes resultProvider from the aggregator tree. A child whose only input is this provider
	 * is either removed recursively (forceRemove) or blocks the removal. Children with other
	 * inputs are only disconnected when the provider is a Disciplin. Only a ResultAggregator is
	 * itself deleted.
	 */
	public static void removeResultAggregator(ResultProvider resultProvider, boolean forceRemove) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Set<ResultAggregator> connectedResAggOutputs = PersistenceProviderImpl.getInstance().getConnectedResAggOutputs(resultProvider);
		if (!connectedResAggOutputs.isEmpty()) {
			for (ResultAggregator child : connectedResAggOutputs) {
				//if child has less than two inputs it would be left unconnected - 
				//throw exception or delete child as well
				if (PersistenceProviderImpl.getInstance().getConnectedResAggInputs(child).size() < 2) {
					if (forceRemove) {
						// Deletes the whole subtree below child before resultProvider itself is
						// deleted further down.
						removeResultAggregator(child,true);
					} else {
						// Children handled in earlier iterations stay removed or disconnected
						// within the transaction.
						throw new PersistenceException(KnownExceptions.AGG_LEAVES_UNCONNECTED_CHILDREN_P1, resultProvider.getName());
					}
				} else if (resultProvider instanceof Disciplin) {
					//child keeps its other inputs, only the disciplin gets disconnected
					disconnectProviderFromResultAggregator(resultProvider, child);
				} 
			}
		}
		//if resultProvider is ResultAggregator remove it from database
		if (resultProvider instanceof ResultAggregator) {
			PersistenceProviderImpl.getInstance().removeResultAggregator((ResultAggregator) resultProvider);
		}
	}
	
	/**
	 * Returns null both for a missing session and when the "Transaction" entry is absent or of
	 * another type.
	 */
	public static ClientTransactionImpl getClientTransaction(ApjSession currentThreadSession) {
		if (currentThreadSession == null) { 
			return null;
		}
		Object obj = currentThreadSession.get("Transaction");
		if (obj instanceof ClientTransactionImpl) {
			return (ClientTransactionImpl) obj;
		}
		return null;
	}
	/**
	 * Determines cup aggregators for cup of possible change and removes connections between persistent(!) aggregators for this cup and 
	 * the ResultProvider comp.
	 * @param cup
	 * @param comp
	 * @param forceRemoveAggs true=delete tree of aggregators under comp and connected cup challenges
	 * @throws PersistenceException
	 */
	
	public static void removeCompetition(Cup cup, Competition comp, boolean forceRemoveAggs) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		//remove connections to all persisted aggregator elements > remove enabled see @param forceRemoveAggs
		Collection<ResultAggregator> cupAggs = PersistenceProviderImpl.getInstance().getCupAggregators(cup);
		for (ResultAggregator cupAgg : cupAggs) {
			// removeCompInput can delete a cup aggregator with its subtree, so later entries of
			// cupAggs may no longer be persisted when they are reached.
			if (!PersistenceProviderImpl.getInstance().objectPersisted(cupAgg)) {
				continue;
			}
			//cupAgg object persisted (not deleted in a transaction)
			//determine aggregator elements for competition and remove connections
			//only comp aggregators and disciplins for this competition need to get removed
			for (ResultProvider rp : PersistenceProviderImpl.getInstance().getConnectedResAggInputs(cupAgg)) {
				if (rp instanceof Disciplin) {
					if (comp.equals(((Disciplin) rp).getCompetition())) {
						removeCompInput(rp, cupAgg,forceRemoveAggs);
					}
				} else if (rp instanceof ResultAggregator) {
					//comp aggregator not a cup aggregator
					if (!((ResultAggregator) rp).isCupAggregator() && 
							comp.equals(((ResultAggregator) rp).getCompetition())) {
						removeCompInput(rp, cupAgg,forceRemoveAggs);
					}
				} else {
					// Any provider other than a Disciplin or a ResultAggregator aborts the
					// removal. Connections already removed for this competition stay removed in
					// the transaction.
					throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1, rp.getClass().getCanonicalName());
				}
			}
		}
		//remove cup connections to potential cup Athletes
		cup.genericCompetitionRemoval(comp, CupAthlete.class, Athlete.class);
		//remove cup connections to potential cup Teams
		cup.genericCompetitionRemoval(comp, CupTeam.class, Team.class);
		//remove cup connections to potential cup age classes
		cup.genericCompetitionRemoval(comp, CupAgeClass.class, AgeClass.class);

		
		//remove comp from comps of cup
		PersistenceProviderImpl.getInstance().removeCompetitionFromCup(cup, comp);
	}

	/**
	 * With forceRemoveAggs false, any connection between the competition and a cup aggregator
	 * blocks the removal. Otherwise the input is disconnected, and a cup aggregator left without
	 * inputs is deleted with its subtree.
	 */
	private static void removeCompInput(ResultProvider input, ResultAggregator cupAgg, boolean forceRemoveAggs) throws PersistenceException {
		if (!forceRemoveAggs) {
			throw new PersistenceException(KnownExceptions.RES_AGGS_OF_COMP_CONNECTED);
		}
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		try {
			disconnectProviderFromResultAggregator(input, cupAgg);
		} catch (PersistenceException ex) {
			if (KnownExceptions.NO_INPUT_LEFT_ON_AGG_P1.equals(ex.getExceptionDetail())) {
				//agg has no input > delete agg and continue removing comp
				removeResultAggregator(cupAgg,true);
			} else {
				// Every other exception is passed on unchanged.
				throw ex;
			}
		}
	}

	

	
	/**
	 * Athletes go first, each taking along their own results, bibs, disc assignments and cup
	 * entries. The team's own links follow, and the team object comes last. Each force flag that
	 * is false turns the matching dependency into a PersistenceException.
	 */
	public static void removeTeam(Team team,
			boolean forceRemoveAthletesOfTeam, 
			boolean forceRemoveBibs,
									boolean forceRemoveAssignToDisc, 
									boolean forceRemoveResults) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);

		removeAthletes(team, forceRemoveAthletesOfTeam, forceRemoveBibs,forceRemoveAssignToDisc, forceRemoveResults);
		
		//remove assigned results
		removeAssignedResults(team, forceRemoveResults);
		//remove disc assignments
		removeFromDiscs(team,forceRemoveAssignToDisc);
		//remove team from cup
		Cup.removeItemFromCups(team, CupTeam.class);
		//remove team from persistency
		PersistenceProviderImpl.getInstance().removeObject(team);

	}
	
	/**
	 * Nothing is removed when results exist and forceRemove is false; the exception code then
	 * depends on whether a Team or an athlete was passed. An empty result set does nothing.
	 */
	public static void removeAssignedResults(AbstractAthlete athlete, 
												boolean forceRemove) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Set<ResultMapper> assignedResults = PersistenceProviderImpl.getInstance().getResults(athlete);
		if (!assignedResults.isEmpty()) {
			if (!forceRemove) {
				if (athlete instanceof Team) {
					throw new PersistenceException(KnownExceptions.TEAM_HAS_RESULTS_ASSIGNED);
				}
				throw new PersistenceException(KnownExceptions.ATHLETE_HAS_RESULTS_ASSIGNED);
			}
			for (ResultMapper resMap : assignedResults) {
				PersistenceProviderImpl.getInstance().removeResult(resMap);
			}
		}
	}

	/**
	 * Checks no transaction itself; it is only called from removeTeam, which has already checked.
	 */
	private static void removeAthletes(Team team, boolean forceRemoveAthletesOfTeam, boolean forceRemoveBibs,
			boolean forceRemoveAssignToDisc, boolean forceRemoveResults) throws PersistenceException {
		Set<Athlete> athletesOfTeam = PersistenceProviderImpl.getInstance().getAthletesOfTeam(team);
		if (!athletesOfTeam.isEmpty()) {
			if (!forceRemoveAthletesOfTeam) {
				throw new PersistenceException(KnownExceptions.ATHLETES_ASSIGNED_TO_TEAM);
			}
			//remove athletes of team
			for (Athlete athlete : athletesOfTeam) {
				removeAthlete(athlete, forceRemoveBibs, forceRemoveAssignToDisc, forceRemoveResults);
			}
		}
	}

	
	
	/**
	 * Same pattern as removeAssignedResults: it is a no-op without assignments and throws a type
	 * specific code when forceRemove is false.
	 */
	public static void removeFromDiscs(AbstractAthlete athlete, boolean forceRemove) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Set<DiscListMapper> disciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(athlete);
		if (!disciplinList.isEmpty()) {
			if (!forceRemove) {
				if (athlete instanceof Team) {
					throw new PersistenceException(KnownExceptions.TEAM_IS_ASSIGNED_TO_DISC);
				}
				throw new PersistenceException(KnownExceptions.ATHLETE_IS_ASSIGNED_TO_DISC);
			}
			for (DiscListMapper dlm : disciplinList) {
				PersistenceProviderImpl.getInstance().removeDisciplinList(dlm);
			}
		}
	}
	
	
	
	/**
	 * Results, bibs, disc assignments and cup entries are removed before the athlete object is
	 * deleted from the database.
	 */
	public static void removeAthlete(Athlete athlete, boolean forceRemoveBibs, boolean forceRemoveAssignToDisc, boolean forceRemoveResults) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		
		//remove assigned results
		removeAssignedResults(athlete, forceRemoveResults);
		
		//remove Bibs
		DataAquisitionIntermediateLayer.removeOldBibs(athlete.getAssignedBibs(), 
													new ArrayList<>(), 
													forceRemoveBibs);

		//remove disc assignment
		removeFromDiscs(athlete,forceRemoveAssignToDisc);
		
		//remove from Cups
		Cup.removeItemFromCups(athlete, CupAthlete.class);
		
		//remove from DB
		PersistenceProviderImpl.getInstance().removeObject(athlete);
	}


	

	/**
	 * The Boolean flags are unboxed in the checks, so a null flag throws NullPointerException once
	 * athletes or teams are found. Athletes and teams are kept and only lose their reference to
	 * the club.
	 */
	public static void removeClub(Club club, Boolean forceRemoveAthlete,
			Boolean forceRemoveBilling) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		//remove club from athletes
		removeClubFromAthletes(club, forceRemoveAthlete);
		
		//remove club from Teams
		removeClubFromTeams(club, forceRemoveBilling);
		
		//finally remove object from DB
		PersistenceProviderImpl.getInstance().removeObject(club);
		
	}


	private static void removeClubFromAthletes(Club club,
			Boolean forceRemoveAthlete) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Set<Athlete> athletes = PersistenceProviderImpl.getInstance().getAthletesForClub(club);
		if (!athletes.isEmpty()) {
			if (!forceRemoveAthlete) {
				throw new PersistenceException(KnownExceptions.CLUB_IS_ASSIGNED_TO_ATHLETE);
			}
			for (Athlete athlete : athletes) {
				athlete.setClub(null);
			}
		}
		
	}
	
	
	private static void removeClubFromTeams(Club club,
			Boolean forceRemoveBilling) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Set<Team> teams = PersistenceProviderImpl.getInstance().getTeamsForClub(club);
		if (!teams.isEmpty()) {
			if (!forceRemoveBilling) {
				throw new PersistenceException(KnownExceptions.CLUB_IS_ASSIGNED_TO_TEAM);
			}
			for (Team team : teams) {
				team.setBillingClub(null);
			}
		}
		
	}
	

	
}
