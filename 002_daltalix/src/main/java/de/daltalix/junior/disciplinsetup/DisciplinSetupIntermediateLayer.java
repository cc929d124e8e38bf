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

/**
 * provides some services for disciplin setup.
 * 
 */
public class DisciplinSetupIntermediateLayer {

	/**
	 * Assigns the squads to the disciplin or removes them from it and updates
	 * the participants of the disciplin accordingly.
	 *
	 * @param assignment
	 *            the assignments change
	 * @param disc
	 *            the disciplin that the assignments are changed for
	 * @param squadsToAssignOrRemove
	 *            the involved squads for this change
	 * @param forceAgeClass
	 *            if set false and age class of a squad does not fit the age
	 *            class of the disciplin, an exception is caused
	 * @param forceRemoveAssignedResult
	 *            if set, results assigned to removed participants are removed
	 *            as well
	 * @throws PersistenceException
	 *             in case of database error, if a bib is already assigned to a
	 *             result and this result is not removed before
	 * @throws ApjRuntimeException in case of any not intended errors
	 */
	public static void assignSquadsToDiscipline(AssignmentType assignment, 
			Disciplin disc, List<Squad> squadsToAssignOrRemove, boolean forceAgeClass, 
			boolean forceRemoveAssignedResult) throws PersistenceException, ApjRuntimeException {
		// Called with true because squads are assigned to or removed from the disciplin.
		PersistenceProviderImpl.getInstance().checkTransaction(true);

		boolean reorgParticipants = false;
		// The list kind follows disc.isTeamResult(), so addAthlete with a Team either stores it or
		// expands it into athletes.
		AbstractAthleteList athleteList = new AbstractAthleteList(disc.isTeamResult());
		Set<SquadHeatGroup> affectedHeats = new HashSet<>();
		AgeClass discAgeClass = disc.getAgeClass();

		// An age-class mismatch throws at the first offending squad. Squads earlier in the list
		// are already assigned by then.
		for (Squad squad : squadsToAssignOrRemove) {
			// check age classes
			if (!forceAgeClass
					&& AssignmentType.ASSIGN.equals(assignment)
					&& squad.getAgeClass() != null
					&& discAgeClass != null
					&& !squad.getAgeClass().equals(discAgeClass))
				throw new PersistenceException(
						KnownExceptions.SQUAD_DISCIPLIN_ASSIGN_AGECLASS_MISSMATCH);

			switch (assignment) {
			case ASSIGN:
				PersistenceProviderImpl.getInstance().assignSquadToDisc(squad,
						disc);
				List<Team> assignedTeamsA = squad
						.getAssignedTeams();
				// Reorganisation runs only if some involved squad has teams.
				if (!reorgParticipants && !assignedTeamsA.isEmpty())
					reorgParticipants = true;
				
				for (Team squadTeam : assignedTeamsA)
					athleteList.addAthlete(squadTeam);
				break;
			case REMOVE:
				PersistenceProviderImpl.getInstance()
						.removeSquadFromDisc(squad, disc);
				List<Team> assignedTeamsR = squad
						.getAssignedTeams();
				if (!reorgParticipants && !assignedTeamsR.isEmpty())
					reorgParticipants = true;
				
				// For ALL_SQUADS_IN_ONE_HEAT, removal passes a null squad instead of the removed
				// one.
				Squad effectiveSquad = null;
				if (!SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT
						.equals(disc.getSquadAssignment()))
					effectiveSquad = squad;
				for (Team squadTeam : assignedTeamsR)
					affectedHeats.add(ParticipantAssignmentHelper
							.removeAbstractAthleteFromDisc(squadTeam, effectiveSquad, false, disc, forceRemoveAssignedResult));
			// REMOVE falls through to here, which only breaks.
			default:
				break;
			}
		}
		
		// Runs for REMOVE too, with an empty list. Heats touched by removal and by insertion are
		// reorganised together.
		affectedHeats.addAll(ParticipantAssignmentHelper.insertAbstractAthletesToDisc(athleteList, disc, true));
		if (reorgParticipants)
			ParticipantAssignmentHelper.reorgDisc(disc, affectedHeats, false);
	}

	/**
	 * convert a BigInteger to a sub-team index represented as Integer
	 * @param subTeamIndex
	 * @return the index as Integer, or null if subTeamIndex is null
	 */
	public static Integer subTeamIndexToStarterIndex(BigInteger subTeamIndex) {
		if (subTeamIndex != null) {
			// intValue keeps only the low 32 bits; for example, 2^32 + 1 gives 1.
			return subTeamIndex.intValue();
		} else {
			return null;
		}
	}
}
