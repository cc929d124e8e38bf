/*
 * Removes competition-management objects (result aggregators, competitions in cups, teams,
 * athletes, clubs) and cascades the removal to the data that depends on them. The public removal
 * methods call checkTransaction(true) before touching data. Each dependency is then checked: if
 * dependents exist and the matching force flag is false, a PersistenceException with a
 * KnownExceptions code is thrown, otherwise the dependents are removed or detached before the
 * object itself. Aggregator removal walks down the output graph recursively. Competition removal
 * treats the NO_INPUT_LEFT_ON_AGG_P1 exception as the signal that an emptied cup aggregator must
 * be dropped.
 */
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
import de.daltalix.junior.persistence.DiscListTeamMapper;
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
import java.util.Optional;
import java.util.Set;

/**
 * Intermediate layer for use cases in the competition management context
 */
public class CompetitionManagementIntermediateLayer {

    /**
     * The link is cut before the check, so by the time the exception is raised the aggregator
     * already has zero inputs. The exception carries the aggregator's name, and removeCompInput$
     * catches exactly this code to remove the aggregator.
     */
    public static void disconnectProviderFromResultAggregator(ResultProvider resultProvider, ResultAggregator outputAgg) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        PersistenceProviderImpl.getInstance().disconnectResultAggregator(resultProvider, outputAgg);

        if (PersistenceProviderImpl.getInstance().getConnectedResAggInputs(outputAgg).isEmpty()) {
            throw new PersistenceException(KnownExceptions.NO_INPUT_LEFT_ON_AGG_P1, outputAgg.getName());
        }
    }

    /**
     * Handles every aggregator fed by resultProvider, then removes the provider itself if it is an
     * aggregator. A child whose only input is this provider is either removed recursively (force)
     * or blocks the whole call with AGG_LEAVES_UNCONNECTED_CHILDREN_P1.
     */
    public static void removeResultAggregator(ResultProvider resultProvider, boolean forceRemove) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Set<ResultAggregator> connectedResAggOutputs = PersistenceProviderImpl.getInstance().getConnectedResAggOutputs(resultProvider);
        if (!connectedResAggOutputs.isEmpty()) {
            for (ResultAggregator child : connectedResAggOutputs) {
                // Check if child would be left without any connected input afterwards
                if (PersistenceProviderImpl.getInstance().getConnectedResAggInputs(child).size() < 2) {
                    // Forced recursion removes the child's own dependent children first, then the
                    // child, so a chain A -> B -> C with single links is removed from C upward.
                    if (forceRemove) {
                        removeResultAggregator(child, true);
                    } else {
                        throw new PersistenceException(KnownExceptions.AGG_LEAVES_UNCONNECTED_CHILDREN_P1, resultProvider.getName());
                    }
                } else {
                    // Only a Disciplin provider is explicitly disconnected here. Because the child
                    // has at least two inputs, one input remains afterwards (2 -> 1), so the
                    // no-input exception of disconnectProviderFromResultAggregator cannot fire.
                    if (resultProvider instanceof Disciplin) {
                        disconnectProviderFromResultAggregator(resultProvider, child);
                    }
                }
            }
        }

        // A Disciplin passed in is never removed here; only its aggregator links change.
        if (resultProvider instanceof ResultAggregator resAgg) {
            PersistenceProviderImpl.getInstance().removeResultAggregator(resAgg);
        }
    }

    /**
     * Returns null when there is no session, or when the session's "Transaction" entry is missing
     * or is not a ClientTransactionImpl, since instanceof is false for null.
     */
    public static ClientTransactionImpl getClientTransaction(ApjSession currentThreadSession) {
        if (currentThreadSession == null) {
            return null;
        }
        Object obj = currentThreadSession.get("Transaction");

        return obj instanceof ClientTransactionImpl ? (ClientTransactionImpl) obj : null;
    }

    /**
     * Removes a Competition from a Cup
     *
     * @param cup          The Cup to remove the competition from
     * @param comp         The competition
     * @param forceRemoveAggs If true: Cup aggregators of the competition will be removed
     * @throws PersistenceException In case of errors
     */
    public static void removeCompetition(Cup cup, Competition comp, boolean forceRemoveAggs) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        // Check if competition is used in ResultAggregators
        Collection<ResultAggregator> cupAggs = PersistenceProviderImpl.getInstance().getCupAggregators(cup);
        for (ResultAggregator cupAgg : cupAggs) {
            // Only persisted aggregators are examined; others are skipped before their inputs are
            // queried.
            if (!PersistenceProviderImpl.getInstance().objectPersisted(cupAgg)) {
                continue;
            }
            // An input matches when it belongs to comp. A Disciplin is matched through its own
            // competition, and a non-cup aggregator through its competition. Cup aggregators
            // feeding this one are never matched, and any other provider type aborts with
            // UNKNOWN_RESULT_PROVIDER_P1.
            for (ResultProvider rp : PersistenceProviderImpl.getInstance().getConnectedResAggInputs(cupAgg)) {
                if (rp instanceof Disciplin d) {
                    if (comp.equals(d.getCompetition())) {
                        removeCompInput$(rp, cupAgg, forceRemoveAggs);
                    }
                } else if (rp instanceof ResultAggregator ra) {
                    if (!ra.isCupAggregator()) {
                        if (comp.equals(ra.getCompetition())) {
                            removeCompInput$(rp, cupAgg, forceRemoveAggs);
                        }
                    }
                } else {
                    throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1, rp.getClass().getCanonicalName());
                }
            }
        }

        // Runs only after all aggregator links of comp are handled. genericCompetitionRemoval is
        // called for each cup item type paired with its competition-side type, and only then is
        // comp detached from the cup.
        cup.genericCompetitionRemoval(comp, CupAthlete.class, Athlete.class);
        cup.genericCompetitionRemoval(comp, CupTeam.class, Team.class);
        cup.genericCompetitionRemoval(comp, CupAgeClass.class, AgeClass.class);
        PersistenceProviderImpl.getInstance().removeCompetitionFromCup(cup, comp);
    }

    /**
     * Without force, the first matching input aborts with RES_AGGS_OF_COMP_CONNECTED and nothing
     * is disconnected for it. Example: a cup aggregator whose single input is one of comp's
     * disciplines is disconnected, left with 0 inputs, the no-input exception is caught, and the
     * aggregator is removed with force.
     */
    private static void removeCompInput$(ResultProvider input, ResultAggregator cupAgg, boolean forceRemoveAggs) throws PersistenceException {
        if (!forceRemoveAggs) {
            throw new PersistenceException(KnownExceptions.RES_AGGS_OF_COMP_CONNECTED);
        }
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        try {
            disconnectProviderFromResultAggregator(input, cupAgg);
        } catch (PersistenceException ex) {
            if (KnownExceptions.NO_INPUT_LEFT_ON_AGG_P1.equals(ex.getExceptionDetail())) {
                removeResultAggregator(cupAgg, true);
            } else {
                // Any other exception code is passed on unchanged.
                throw ex;
            }
        }
    }

    /**
     * Removes a team with all assigned athletes, disciplines and bibs from Information system
     */
    public static void removeTeam(Team team, boolean forceRemoveAthletesOfTeam, boolean forceRemoveBibs, boolean forceRemoveAssignToDisc, boolean forceRemoveResults, boolean skipRegistrations) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        // Athletes go first, each through removeAthlete with the same flags, then the team's own
        // results, discipline assignments, cup entries, registrations and finally the team. A
        // false flag with dependents present throws at that step, after the earlier steps have
        // already run.
        removeAthletes(team, forceRemoveAthletesOfTeam, forceRemoveBibs, forceRemoveAssignToDisc, forceRemoveResults, skipRegistrations);
        removeAssignedResults(team, forceRemoveResults);
        removeFromDiscs(team, forceRemoveAssignToDisc);

        Cup.removeItemFromCups(team, CupTeam.class);

        // The same skipRegistrations flag is also handed down to every athlete of the team.
        if (!skipRegistrations) {
            PersistenceProviderImpl.getInstance().removeRegistrations(team);
        }

        PersistenceProviderImpl.getInstance().removeObject(team);
    }


    /**
     * An empty result set returns without checking forceRemove. Otherwise the caller gets a
     * team-specific or athlete-specific error code unless removal is forced.
     */
    public static void removeAssignedResults(AbstractAthlete athlete, boolean forceRemove) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Set<ResultMapper> assignedResults = PersistenceProviderImpl.getInstance().getResults(athlete, Optional.empty());
        if (!assignedResults.isEmpty()) {
            if (!forceRemove) {
                if (athlete instanceof Team) {
                    throw new PersistenceException(KnownExceptions.TEAM_HAS_RESULTS_ASSIGNED);
                } else {
                    throw new PersistenceException(KnownExceptions.ATHLETE_HAS_RESULTS_ASSIGNED);
                }
            }
            for (ResultMapper resMap : assignedResults) {
                PersistenceProviderImpl.getInstance().removeResult(resMap);
            }
        }
    }

    /**
     * Private helper without its own transaction check; it relies on removeTeam having called
     * checkTransaction(true).
     */
    private static void removeAthletes(Team team, boolean forceRemoveAthletesOfTeam, boolean forceRemoveBibs, boolean forceRemoveAssignToDisc, boolean forceRemoveResults, boolean skipRegistrations) throws PersistenceException {
        Set<Athlete> athletesOfTeam = PersistenceProviderImpl.getInstance().getAthletesOfTeam(team);
        if (!athletesOfTeam.isEmpty()) {
            if (!forceRemoveAthletesOfTeam) {
                throw new PersistenceException(KnownExceptions.ATHLETES_ASSIGNED_TO_TEAM);
            }

            for (Athlete athlete : athletesOfTeam) {
                CompetitionManagementIntermediateLayer.removeAthlete(athlete, forceRemoveBibs, forceRemoveAssignToDisc, forceRemoveResults, skipRegistrations);
            }
        }
    }

    /**
     * Two phases. Only an Athlete has team-member slots in DiscListTeamMapper entries removed, and
     * a Team skips that phase. Both then lose their direct discipline list entries.
     */
    public static void removeFromDiscs(AbstractAthlete athlete, boolean forceRemove) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        // Assignments as team member in disciplines
        if (athlete instanceof Athlete anAthlete) {
            Set<DiscListTeamMapper> discMapper = PersistenceProviderImpl.getInstance().getDisciplinTeamMemberList(anAthlete);
            // Throws before any slot is changed, so a refused removal leaves this phase untouched.
            if (!discMapper.isEmpty() && !forceRemove) {
                throw new PersistenceException(KnownExceptions.ATHLETE_IS_ASSIGNED_TO_DISC);
            }
            for (DiscListTeamMapper dtm : discMapper) {
                dtm.removeAssignedAthlete(anAthlete);
            }
        }

        // Assignments to disciplines
        Set<DiscListMapper> disciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(athlete, Optional.empty());

        if (!disciplinList.isEmpty()) {
            if (!forceRemove) {
                if (athlete instanceof Team) {
                    throw new PersistenceException(KnownExceptions.TEAM_IS_ASSIGNED_TO_DISC);
                } else {
                    throw new PersistenceException(KnownExceptions.ATHLETE_IS_ASSIGNED_TO_DISC);
                }
            }

            for (DiscListMapper dlm : disciplinList) {
                PersistenceProviderImpl.getInstance().removeDisciplinList(dlm);
                // The removed mapper is still used afterwards to reach its discipline, which is
                // flagged through setChangedSinceAutoDistribution.
                dlm.getDisciplineList().getDisciplin().setChangedSinceAutoDistribution();
            }
        }
    }

    /**
     * Order is results, bibs, discipline assignments, registrations, cup entries, then the athlete
     * itself.
     */
    public static void removeAthlete(Athlete athlete, boolean forceRemoveBibs, boolean forceRemoveAssignToDisc, boolean forceRemoveResults, boolean skipRegistrations) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        removeAssignedResults(athlete, forceRemoveResults);
        // The keep-list is empty, so no bib number matches and every assigned bib is removed.
        // Results on those bibs make this throw unless forceRemoveBibs is true.
        DataAquisitionIntermediateLayer.removeOldBibs(athlete.getAssignedBibs(), new ArrayList<>(), forceRemoveBibs);
        removeFromDiscs(athlete, forceRemoveAssignToDisc);

        if (!skipRegistrations) {
            PersistenceProviderImpl.getInstance().removeRegistrations(athlete);
        }

        Cup.removeItemFromCups(athlete, CupAthlete.class);

        PersistenceProviderImpl.getInstance().removeObject(athlete);
    }

    public static void removeClub(Club club, Boolean forceRemoveAthlete, Boolean forceRemoveBilling) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        // Athletes and teams are only detached from the club, not removed. The athletes are
        // checked first, so a refusal there leaves the teams untouched.
        removeClubFromAthletes(club, forceRemoveAthlete);
        removeClubFromTeams(club, forceRemoveBilling);
        PersistenceProviderImpl.getInstance().removeObject(club);
    }

    private static void removeClubFromAthletes(Club club, Boolean forceRemoveAthlete) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Set<Athlete> athletes = PersistenceProviderImpl.getInstance().getAthletesForClub(club);

        // The early return means the Boolean flag is never unboxed when the club has no athletes.
        // With athletes present, a null flag would throw NullPointerException on unboxing.
        if (athletes.isEmpty()) {
            return;
        }

        if (!forceRemoveAthlete) {
            throw new PersistenceException(KnownExceptions.CLUB_IS_ASSIGNED_TO_ATHLETE);
        }

        for (Athlete athlete : athletes) {
            // Athletes keep existing with no club.
            athlete.setClub(null);
        }
    }

    private static void removeClubFromTeams(Club club, Boolean forceRemoveBilling) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Set<Team> teams = PersistenceProviderImpl.getInstance().getTeamsForClub(club);

        // With no teams, the flag is ignored, as in removeClubFromAthletes.
        if (teams.isEmpty()) {
            return;
        }

        if (!forceRemoveBilling) {
            throw new PersistenceException(KnownExceptions.CLUB_IS_ASSIGNED_TO_TEAM);
        }

        for (Team team : teams) {
            // Only the billing club reference is cleared; the teams stay.
            team.setBillingClub(null);
        }
    }

}
