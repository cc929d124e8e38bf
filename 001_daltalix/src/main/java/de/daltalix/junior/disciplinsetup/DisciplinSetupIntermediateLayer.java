package de.daltalix.junior.disciplinsetup;

import de.daltalix.daltalix.junior.AssignmentType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DisciplinSetupIntermediateLayer {

    /**
     * assign or remove a List of squads to/from a dicipline
     *
     * @throws PersistenceException
     * @throws ApjRuntimeException
     */
    public static void assignSquadsToDiscipline(AssignmentType assignment, Disciplin disciplin,
            java.util.List<Squad> squadsToAssignOrRemove, boolean forceAgeClass, boolean forceRemoveAssignedResult) throws PersistenceException, ApjRuntimeException
            {
        // This method writes assignments; the read methods pass false here.
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        // helper attributes
        boolean reorgParticipants = false;
        // abstract athletes of assigned squads, inserted into the disciplin afterwards
        AbstractAthleteList athleteList = new AbstractAthleteList(disciplin.isTeamResult());
        Set<SquadHeatGroup> affectedHeats = new HashSet<SquadHeatGroup>();

        // get age class for comparison
        AgeClass discAgeClass = disciplin.getAgeClass();

        // loop on all provided squads and do assign / remove
        for (Squad squad : squadsToAssignOrRemove){

            // The age-class check runs only on ASSIGN, only when both age classes are set, and is
            // skipped with forceAgeClass. A mismatch throws mid-loop, after earlier squads in the
            // list were already assigned.
            if ((!forceAgeClass) && (AssignmentType.ASSIGN.equals(assignment)) && ((squad.getAgeClass() != null) && (discAgeClass != null)) && (! squad.getAgeClass().equals(discAgeClass))) {
                throw new PersistenceException(KnownExceptions.SQUAD_DISCIPLIN_ASSIGN_AGECLASS_MISSMATCH);
            }

            switch (assignment){
                case ASSIGN:
                {
                    // assign squad to this disciplin
                    PersistenceProviderImpl.getInstance().assignSquadToDisc(squad, disciplin);

                    // connect affected athletes to disciplin
                    // first, get all teams affected
                    List<Team> assignedTeamsA = squad.getAssignedTeams();
                    // A reorg is needed only if at least one squad actually had teams.
                    if (!reorgParticipants && !assignedTeamsA.isEmpty()){
                        reorgParticipants = true;
                    }
                    // second, collect abstract athletes
                    for (Team squadTeam : assignedTeamsA){
                        // Teams are only collected here and are inserted in one go after the loop.
                        athleteList.addAthlete(squadTeam);
                    }

                    break;
                }
                case REMOVE:
                {
                    // remove squad from this disciplin
                    PersistenceProviderImpl.getInstance().removeSquadFromDisc(squad, disciplin);

                    // disconnect affected athletes from disciplin
                    // first, get all teams affected
                    List<Team> assignedTeamsR = squad.getAssignedTeams();
                    if (!reorgParticipants && !assignedTeamsR.isEmpty()){
                        reorgParticipants = true;
                    }
                    /*
                     * in ALL_SQUADS_IN_ONE_HEAT mode, squad value given to removeAbstractAthleteFromDisc() is null
                     */
                    Squad effectiveSquad = null;
                    if (!SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT.equals(disciplin.getSquadAssignment())){
                        effectiveSquad = squad;
                    }
                    // second, remove abstract athletes
                    for (Team squadTeam : assignedTeamsR){
                        // Heats touched by each removal are kept, so the reorg covers them.
                        affectedHeats.add(ParticipantAssignmentHelper.removeAbstractAthleteFromDisc(squadTeam, Squad.SQUAD_TEAM_STARTER_INDEX, effectiveSquad, false, disciplin, forceRemoveAssignedResult));
                    }
                    break;
                }
            }
        }

        // insert the collected abstract athletes into the disciplin
        affectedHeats.addAll(ParticipantAssignmentHelper.insertAbstractAthletesToDisc(athleteList, disciplin, true));

        // reorg disc if required
        if (reorgParticipants){
            // The reorg receives the heats from both removal and insertion.
            ParticipantAssignmentHelper.reorgDisc(disciplin, affectedHeats, false);
        }
            }

    /**
     * convert a BigInteger to a sub-team index represented as Integer
     * @param subTeamIndex
     * @return the index as Integer, or null if subTeamIndex is null
     */
    public static Integer subTeamIndexToStarterIndex(BigInteger subTeamIndex){
        if (subTeamIndex != null){
            // intValue keeps only the low 32 bits, so larger values wrap. Example: 2^32 + 1 gives
            // 1.
            return subTeamIndex.intValue();
        } else {
            return null;
        }
    }
}
