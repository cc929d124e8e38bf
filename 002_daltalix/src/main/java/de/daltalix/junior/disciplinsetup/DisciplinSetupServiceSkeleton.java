/*
 * Exposes disciplin setup as JAX-WS operations: assigning athletes or teams to heats, positioning
 * them within heats, assigning squads to a disciplin, locking the participant list, storing
 * per-starter registration data and flagging disciplins as changed since autodistribution. Every
 * web method opens a transaction on the singleton PersistenceProviderImpl and resolves the
 * incoming ids to persistent objects, throwing PersistenceException with a KnownExceptions code
 * when one is missing. It then delegates the real work to ParticipantAssignmentHelper or
 * DisciplinSetupIntermediateLayer and commits. Any exception inside the try rolls the transaction
 * back and is rethrown wrapped in ApjRuntimeException. The disciplin's isTeamResult flag decides
 * whether an incoming participant id is looked up as a Team or as an Athlete.
 */
package de.daltalix.junior.disciplinsetup;

import de.daltalix.daltalix.junior.AssignmentType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.LockType;
import de.daltalix.daltalix.junior.PosAssignmentsType;
import de.daltalix.daltalix.junior.StarterInformationType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.DiscListTeamMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 *         perform setup of disciplins
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "DisciplinSetupService")
public class DisciplinSetupServiceSkeleton implements DisciplinSetupPortType {
	
	/**
	 * Moves one participant into a heat of the disciplin; the heat number, the starter index and
	 * the force flag are handed on to ParticipantAssignmentHelper.setHeatNo, whose last argument
	 * is always false here.
	 */
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignAthleteToHeat")
    @RequestWrapper(localName = "assignAthleteToHeat", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignAthleteToHeat")
    @ResponseWrapper(localName = "assignAthleteToHeatResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignAthleteToHeatResponse")
	  @Override
	public void assignAthleteToHeat(
			@WebParam(name = "AthleteOrTeamID", targetNamespace = "")
			int athleteOrTeamID,
			@WebParam(name = "SubTeamIndex", targetNamespace = "")
			BigInteger subTeamIndex,
			@WebParam(name = "DisciplinID", targetNamespace = "")
			int disciplinID,
			@WebParam(name = "HeatNo", targetNamespace = "")
			Integer heatNo,
			@WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
			Boolean forceRemoveAssignedResults)
			throws ApjRuntimeException {
    	// A missing flag defaults to false, so the helper never receives null for it.
    	if(forceRemoveAssignedResults==null) {
    		forceRemoveAssignedResults=false;
    	}
		// Opened before the try, so from here on every path either commits or, on any exception,
		// rolls this transaction back.
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		
		try {
			
			// ist die id eine DisciplinId?
			Disciplin discipline=PersistenceProviderImpl.getInstance().
				getDataBaseObjectById(new ID(disciplinID), Disciplin.class);
		    // Thrown inside the try, so it is caught below, rolled back and reaches the caller as
		    // an ApjRuntimeException.
		    if(discipline==null) {
		    	throw new PersistenceException(KnownExceptions.DISC_NOT_FOUND);
		    } 
	    	// When the caller omits HeatNo, heat 0 is passed on to the helper.
	    	int heatNumber = 0;
	    	if(heatNo != null){
	    		heatNumber = heatNo;
	    	}
		    // ist es eine Team Disc.
		    if(discipline.isTeamResult()) {
		    	// Ist die Id eine TeamId?
		    	Team team=PersistenceProviderImpl.getInstance().
		    		getDataBaseObjectById(new ID(athleteOrTeamID), Team.class);
		    	// For a team disciplin the id is only tried as a Team, never as an Athlete.
		    	if(team==null) {
			    	throw new PersistenceException(KnownExceptions.TEAM_ID_NOT_FOUND);
			    }
		    	// Only teams carry a starter index, converted from the web-facing subTeamIndex;
		    	// the athlete branch below passes null instead.
		    	ParticipantAssignmentHelper.setHeatNo(team, DisciplinSetupIntermediateLayer.subTeamIndexToStarterIndex(subTeamIndex),
		    			discipline, heatNumber, forceRemoveAssignedResults, false);
		    } else {
		    	// Ist die Id eine AthleteId?
		    	Athlete athlete=PersistenceProviderImpl.getInstance().
		    		getDataBaseObjectById(new ID(athleteOrTeamID), Athlete.class);

		    	if(athlete==null) {
			    	throw new PersistenceException(KnownExceptions.ATHLETE_ID_NOT_FOUND);
			    }
		    	ParticipantAssignmentHelper.setHeatNo(athlete, null, discipline, heatNumber, forceRemoveAssignedResults, false);
		    }
		    
			// Commit happens only after the helper returned without an exception.
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch(Exception e) {
    		// Of the methods shown, only this one prints the stack trace before rolling back.
    		e.printStackTrace();
    		PersistenceProviderImpl.getInstance().rollbackTransaction();
    		throw new ApjRuntimeException(e);
    	}
	}

	/**
	 * Applies a list of position changes in one disciplin and returns true if any of them moved
	 * other participants.
	 */
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setPosition")
	@WebResult(name = "MovedOtherAthletes", targetNamespace = "") 
    @RequestWrapper(localName = "setPosition", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetPosition")
    @ResponseWrapper(localName = "setPositionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetPositionResponse")
	@Override
	public boolean setPosition(
			@WebParam(name = "DisciplinID", targetNamespace = "")
			int disciplinID,
			@WebParam(name = "Assignments", targetNamespace = "")
			List<PosAssignmentsType> assignments,
            @WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
            Boolean forceRemoveAssignedResults)
			throws ApjRuntimeException {
    	if(forceRemoveAssignedResults==null) {
    		forceRemoveAssignedResults=false;
    	}
		
		// One transaction covers the whole list, so a failure on a later assignment also undoes
		// the earlier ones.
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		
		try {
			
			// ist die id eine DisciplinId?
			boolean movedAthletes=false;
			Disciplin discipline=PersistenceProviderImpl.getInstance().
				getDataBaseObjectById(new ID(disciplinID), Disciplin.class);
		    if(discipline==null) {
		    	throw new PersistenceException(KnownExceptions.DISC_NOT_FOUND);
		    } 

		    // ist es eine Team Disc.
		    if(discipline.isTeamResult()) {
		    	
		    	// erstelle ein Assignment
		    	for(PosAssignmentsType assignment : assignments) {
			    	// Ist die Id eine TeamId?
			    	Team team=PersistenceProviderImpl.getInstance().
			    		getDataBaseObjectById(new ID(assignment.getAthleteOrTeamID()), Team.class);
			    	// The helper is called before its result is ORed with the running flag, so
			    	// every assignment is applied even after the flag has become true.
			    	movedAthletes=setAbstractAthletePosition(discipline, assignment, team, movedAthletes, forceRemoveAssignedResults);
		    	}

		    } else {
		    	
		    	// erstelle ein Assignment
		    	for(PosAssignmentsType assignment:assignments) {
			    	// Ist die Id eine AthleteId?
		    		Athlete athlete=PersistenceProviderImpl.getInstance().
		    			getDataBaseObjectById(new ID(assignment.getAthleteOrTeamID()), Athlete.class);
		    		movedAthletes=setAbstractAthletePosition(discipline, assignment, athlete, movedAthletes, forceRemoveAssignedResults);
		    	}
		    	
		    }
		    
			PersistenceProviderImpl.getInstance().commitTransaction();
			// Returned only after a successful commit.
			return movedAthletes;
		}
    	catch(Exception e) {
    		PersistenceProviderImpl.getInstance().rollbackTransaction();
    		throw new ApjRuntimeException(e);
    	}
	}

	/**
	 * Assigns a set of squads to a disciplin through DisciplinSetupIntermediateLayer; null force
	 * flags default to false.
	 */
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/assignSquadsToDisc")
    @RequestWrapper(localName = "assignSquadsToDisc", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignSquadsToDisc")
    @ResponseWrapper(localName = "assignSquadsToDiscResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AssignSquadsToDiscResponse")
	@Override
	public void assignSquadsToDisc(
			@WebParam(name = "Assignment", targetNamespace = "")
			AssignmentType assignment,
			@WebParam(name = "DisciplinID", targetNamespace = "")
			int disciplinID,
			@WebParam(name = "SquadIDs", targetNamespace = "")
			List<Integer> squadIDs,
			@WebParam(name = "forceAgeClass", targetNamespace = "")
			Boolean forceAgeClass,
			@WebParam(name = "forceRemoveAssignedResults", targetNamespace = "")
			Boolean forceRemoveAssignedResults)
			throws ApjRuntimeException {
		if(forceAgeClass==null) {
			forceAgeClass=false;
		}
		
		if(forceRemoveAssignedResults==null) {
			forceRemoveAssignedResults=false;
		}
		
		// Unlike the other methods, this one uses the three-argument beginTransaction overload.
		PersistenceProviderImpl.getInstance().beginTransaction(false,60,true);
		
		try {
			
			// ist die id eine DisciplinId?
			Disciplin discipline=PersistenceProviderImpl.getInstance().
				getDataBaseObjectById(new ID(disciplinID), Disciplin.class);
		    if(discipline==null) {
		    	throw new PersistenceException(KnownExceptions.DISC_NOT_FOUND);
		    } 
    	
		    // All squads are resolved before the layer is called, so an unknown id aborts before
		    // anything is assigned; each id is looked up separately, so the list keeps SquadIDs
		    // order and repeats, and an empty SquadIDs list yields an empty list.
		    List<Squad> squadsToAssign=new ArrayList<Squad>();
			for (Integer squadId : squadIDs) {
		    	// Ist die Id eine SquadId?
		    	Squad squad=PersistenceProviderImpl.getInstance().
		    		getDataBaseObjectById(new ID(squadId), Squad.class);
		    	if(squad==null) {
			    	throw new PersistenceException(KnownExceptions.SQUAD_NOT_FOUND);
			    }
		    	squadsToAssign.add(squad);
			}
		    
			// Called only after the disciplin and every squad were found.
			DisciplinSetupIntermediateLayer.assignSquadsToDiscipline(assignment, discipline, squadsToAssign, forceAgeClass, forceRemoveAssignedResults);
			PersistenceProviderImpl.getInstance().commitTransaction();
		}
    	catch(Exception e) {
    		PersistenceProviderImpl.getInstance().rollbackTransaction();
    		throw new ApjRuntimeException(e);
    	}
	}
	
	/**
	 * @return true, if athletes are moved
	 * @throws PersistenceException
	 */
	private boolean setAbstractAthletePosition(Disciplin disciplin, PosAssignmentsType assignment,
			AbstractAthlete abstractAthlete, boolean alreadyMovedAthletes, boolean forceRemoveAssignedResult) throws PersistenceException {
		// A NewPosAthleteOrTeamID takes precedence over PositionIndex; if both are null nothing is
		// changed and only the incoming flag is passed through.
		boolean movedAthletes=false;
		if(assignment.getNewPosAthleteOrTeamID()!=null) {
    		ParticipantAssignmentHelper.setHeatPosChanging(disciplin, abstractAthlete,assignment.getNewPosAthleteOrTeamID(), forceRemoveAssignedResult);
			// Changing places with another participant always counts as moving others.
			movedAthletes=true;
    	} else if(assignment.getPositionIndex()!=null) {
    		int posInHeat=assignment.getPositionIndex();
    		// Shifting reports on its own whether other participants had to move.
    		movedAthletes=ParticipantAssignmentHelper.setHeatPosShifting(disciplin, abstractAthlete,posInHeat, forceRemoveAssignedResult);
    	}
		// Example: alreadyMovedAthletes true with an assignment that has neither field set returns
		// true; false with a shift that moved nobody returns false.
		return movedAthletes || alreadyMovedAthletes;
	}

	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setParticipantListLock")
    @RequestWrapper(localName = "setParticipantListLock", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantListLock")
    @ResponseWrapper(localName = "setParticipantListLockResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantListLockResponse")	
    @Override
	public void setParticipantListLock(
			@WebParam(name = "disciplinID", targetNamespace = "")
			int disciplinID,
			@WebParam(name = "lock", targetNamespace = "")
			LockType lock)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		
		try {
			
			// ist die id eine DisciplinId?
			Disciplin disciplin=PersistenceProviderImpl.getInstance().
				getDataBaseObjectById(new ID(disciplinID), Disciplin.class);
		    if(disciplin==null) {
		    	throw new PersistenceException(KnownExceptions.DISC_NOT_FOUND);
		    }
		    
		    // LockType.LOCKED.equals is null-safe, so a null lock and any value other than LOCKED
		    // unlock the list.
		    disciplin.setParticipantsLocked(LockType.LOCKED.equals(lock));

			PersistenceProviderImpl.getInstance().commitTransaction();
		}
    	catch(Exception e) {
    		PersistenceProviderImpl.getInstance().rollbackTransaction();
    		throw new ApjRuntimeException(e);
    	}
	}

	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setParticipantInformation")
	@RequestWrapper(localName = "setParticipantInformation", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantInformation")
	@ResponseWrapper(localName = "setParticipantInformationResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetParticipantInformationResponse")
	@Override
	public void setParticipantInformation(
			@WebParam(name = "DisciplineId", targetNamespace = "")
			int disciplineId,
			@WebParam(name = "StarterInformation", targetNamespace = "")
			List<StarterInformationType> starterInformation)
			throws ApjRuntimeException {
		// One transaction covers all starter entries, so an unknown id anywhere undoes the whole
		// call.
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			// Throws DISC_NOT_FOUND when the disciplin does not exist.
			Disciplin discipline = getDisciplin(disciplineId);
			for (StarterInformationType info : starterInformation) {
				AbstractAthlete starter;
				// As in the other methods, the disciplin type decides whether the id is resolved
				// as a Team or as an Athlete.
				if (discipline.isTeamResult()) {
					starter = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(info.getAthleteOrTeamId()), Team.class);
					if (starter == null) {
						throw new PersistenceException(KnownExceptions.TEAM_ID_NOT_FOUND);
					}
				} else {
					starter = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(info.getAthleteOrTeamId()), Athlete.class);
					if (starter == null) {
						throw new PersistenceException(KnownExceptions.ATHLETE_ID_NOT_FOUND);
					}
				}
				List<Athlete> athletesOfStarter = new ArrayList<>();
				for (Integer athleteId : info.getAthleteIdsOfStarter()) {
					// An id of 0 is not looked up and adds a null entry, keeping its slot in the
					// list; any other id must exist or the call fails.
					Athlete athlete = athleteId == 0 ? null : PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(athleteId), Athlete.class);
					if (athleteId != 0 && athlete == null) {
						throw new PersistenceException(KnownExceptions.ATHLETE_ID_NOT_FOUND);
					}
					athletesOfStarter.add(athlete);
				}
				// registrations are kept with the list entry: starters not in the list have none
				Integer starterIndex = DisciplinSetupIntermediateLayer.subTeamIndexToStarterIndex(info.getSubTeamIndex());
				// Entries belonging to other disciplins are skipped by the equals check on the
				// mapped disciplin.
				for (DiscListMapper mapper : PersistenceProviderImpl.getInstance().getDisciplinList(starter)) {
					if (discipline.equals(mapper.getDisciplineList().getDisciplin())
							&& (starterIndex == null || starterIndex.equals(mapper.getStarterIndex()))) {
						mapper.getDisciplineList().setRegistrationResult(info.getRegistrationResult());
						// Only team mappers take the athlete list; for plain athlete entries only
						// the registration result is stored.
						if (mapper instanceof DiscListTeamMapper) {
							((DiscListTeamMapper) mapper).setAssignedAthletes(athletesOfStarter);
						}
					}
				}
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Sets or clears the changed-since-autodistribution flag on each listed disciplin; an empty
	 * list commits without changes.
	 */
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setChangedSinceAutodistribution")
	@RequestWrapper(localName = "setChangedSinceAutodistribution", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetChangedSinceAutodistribution")
	@ResponseWrapper(localName = "setChangedSinceAutodistributionResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetChangedSinceAutodistributionResponse")
	@Override
	public void setChangedSinceAutodistribution(
			@WebParam(name = "disciplineIds", targetNamespace = "")
			List<Integer> disciplineIds,
			@WebParam(name = "changed", targetNamespace = "")
			boolean changed)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			for (Integer disciplineId : disciplineIds) {
				// An unknown id throws DISC_NOT_FOUND, which rolls back the flags already set in
				// this call.
				getDisciplin(disciplineId).setChangedSinceAutoDistribution(changed);
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Shared lookup for the later methods: returns the disciplin or throws DISC_NOT_FOUND, never
	 * null.
	 */
	private static Disciplin getDisciplin(int disciplineId) throws PersistenceException {
		Disciplin discipline = PersistenceProviderImpl.getInstance().getDataBaseObjectById(new ID(disciplineId), Disciplin.class);
		if (discipline == null) {
			throw new PersistenceException(KnownExceptions.DISC_NOT_FOUND);
		}
		return discipline;
	}
}
