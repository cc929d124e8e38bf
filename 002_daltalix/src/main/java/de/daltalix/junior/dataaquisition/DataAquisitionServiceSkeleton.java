/*
 * Implements the data-entry SOAP service of a competition: storing and deleting results per
 * attempt, creating and editing athletes, teams, squads and clubs, assigning bibs, shifting
 * rankings, reserving athlete barcode ranges and flipping athlete names. Each web method follows
 * the same sequence on the PersistenceProviderImpl singleton: begin a transaction, load the
 * referenced entities by ID, throw a PersistenceException with a KnownExceptions code when one is
 * missing or a rule is broken, apply the changes, then commit. Any exception in that sequence
 * triggers a rollback and is rethrown wrapped in ApjRuntimeException, so a call either applies all
 * of its changes or none. The private helpers open no transaction of their own. They run inside
 * the caller's transaction and report failure only by throwing, which the caller's catch block
 * turns into a rollback.
 */
package de.daltalix.junior.dataaquisition;

import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.ClubInfoDataType;
import de.daltalix.daltalix.junior.ClubType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.IntegerRangeType;
import de.daltalix.daltalix.junior.LaneHeatType;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.SquadInfoDataType;
import de.daltalix.daltalix.junior.SquadType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.disciplinsetup.ParticipantAssignmentHelper;
import de.daltalix.junior.disciplinsetup.SquadHeatGroup;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAthlete;
import de.daltalix.junior.persistence.cup.CupTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
 * The Class DataAquisitionServiceSkeleton.
 */
@HandlerChain(file = "../HandlerChain.xml")
@WebService(serviceName = "DataAquisitionService")
public class DataAquisitionServiceSkeleton implements DataAquisitionPortType {

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType# setResult(int , java.lang.Integer,
	 * java.lang.Boolean, de.daltalix.daltalix.junior.LaneHeatType, java.lang.Integer, java.lang.Integer,
	 * de.daltalix.daltalix.junior.ResultType, int ,
	 * javax.xml.ws.Holder<java.lang.Integer>javax.xml.ws.Holder<java.lang.Boolean>
	 * javax.xml.ws.Holder<java.lang.Integer>)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setResult")
	@RequestWrapper(localName = "setResult", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetResult")
	@ResponseWrapper(localName = "setResultResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetResultResponse")
	public void setResult(
			@WebParam(name = "DisciplinID", targetNamespace = "") int disciplinID,
			@WebParam(name = "AthleteBib", targetNamespace = "") Integer athleteBib,
			@WebParam(name = "removeAmbiguousResults", targetNamespace = "") Boolean removeAmbiguousResults,
			@WebParam(name = "LaneHeat", targetNamespace = "") LaneHeatType laneHeat,
			@WebParam(name = "AthleteId", targetNamespace = "") Integer athleteId,
			@WebParam(name = "TeamId", targetNamespace = "") Integer teamId,
			@WebParam(name = "DiscResult", targetNamespace = "") ResultType discResult,
			@WebParam(name = "Attempt", targetNamespace = "") final int attempt,
			@WebParam(name = "AthleteTeamIDret", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<Integer> athleteTeamIDret,
			@WebParam(name = "NotAParticipantWarning", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<Boolean> notAParticipantWarning,
			@WebParam(name = "ResultID", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<Integer> resultID)
			throws ApjRuntimeException {
		// A null flag becomes false because the bib branch below unboxes it in an if, which would
		// throw a NullPointerException on null.
		if (removeAmbiguousResults == null) {
			removeAmbiguousResults = false;
		}
		// The warning and result-ID holders are reset before any work. athleteTeamIDret, by
		// contrast, is assigned only after the commit succeeds.
		notAParticipantWarning.value = false;
		resultID.value = null;
		// Every lookup, deletion and creation below runs in this one transaction, and the catch
		// block at the end rolls it back on any exception.
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Disciplin disciplin = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(disciplinID),
							Disciplin.class);
			if (disciplin == null) {
				throw new PersistenceException(KnownExceptions.DISC_ID_NOT_FOUND);
			}
			// Attempts are 1-based and capped by the disciplin. With maxAttempts 3, attempts 1 to
			// 3 pass, while 0 or 4 throw ATTEMPT_NOT_IN_RANGE_P3 with the attempt, the disciplin
			// name and the maximum as parameters.
			if(attempt>disciplin.getMaxAttempts()||attempt<1){
				throw new PersistenceException(KnownExceptions.ATTEMPT_NOT_IN_RANGE_P3,String.valueOf(attempt),disciplin.getName(),String.valueOf(disciplin.getMaxAttempts()));
			}

			// Holds the SOAP ID of the athlete or team the result is credited to. It stays 0 when
			// no participant is resolved, for example an empty lane or a team disciplin bib whose
			// athlete has no team.
			int result = 0;
			Result newResult = null;
			ResultMapper resultToRemove = null;
			// A non-null discResult means a value is stored. A null discResult means the existing
			// result of the addressed participant for this attempt is deleted, through
			// resultToRemove or the ambiguous-results sweep. Since newResult and resultToRemove
			// depend on opposite cases, one call never both creates and deletes.
			if (discResult != null) {
				// Only the field that matches the converted type is read. A DISTANCE result that
				// also carries a time uses only the distance, and a type whose matching field is
				// null leaves value null.
				Result.ResultType type = Result.getResultTypeForSoapEnum(discResult);
				Double value = null;
				if (discResult.getDistanceInMeter() != null
						&& Result.ResultType.DISTANCE.equals(type))
					value = discResult.getDistanceInMeter();
				if (discResult.getTimeInSeconds() != null
						&& Result.ResultType.TIME.equals(type))
					value = discResult.getTimeInSeconds();
				if (discResult.getRank() != null
						&& Result.ResultType.RANK.equals(type))
					value = (double) discResult.getRank();
				// The result is created before the participant is resolved and is then attached by
				// exactly one mapResult call in the branch chosen below. If no participant
				// identifier is given at all, it is created and its ID returned without any
				// mapping.
				newResult = PersistenceProviderImpl.getInstance()
						.createResult(disciplin, attempt, type, value);
			}
			// Participant identifiers are checked in a fixed precedence: athleteId, then
			// athleteBib, then teamId, then laneHeat. Only the first non-null one is used, and the
			// others are ignored.
			if (athleteId != null) {
				Athlete athlete = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(athleteId), Athlete.class);
				if (athlete == null) {
					throw new PersistenceException(
							KnownExceptions.ATHLETE_NOT_FOUND);
				}
				if (discResult == null) {
					resultToRemove = PersistenceProviderImpl.getInstance()
							.getResult(disciplin, athlete, attempt);
				} else {
					newResult.mapResult(athlete, false);
				}
				result = athlete.getId().getSoapId();

				// An athlete without a disciplin list for this disciplin is still accepted. The
				// call only raises notAParticipantWarning so the client can warn.
				if (PersistenceProviderImpl.getInstance().getDisciplinList(
						athlete, disciplin) == null) {
					notAParticipantWarning.value = true;
				}
			} else if (athleteBib != null) {
				// The bib number is resolved within the disciplin's competition, so the same
				// number used in another competition is never matched.
				Bib bib = PersistenceProviderImpl.getInstance().getBib(
						athleteBib, disciplin.getCompetition());
				if (bib == null) {
					throw new PersistenceException(
							KnownExceptions.BIB_NOT_FOUND);
				}
				// With removeAmbiguousResults, every result of this disciplin and attempt is
				// deleted from all bibs of the athlete. For team disciplins this covers the bibs
				// of all athletes of the athlete's team. This sweep replaces the single
				// resultToRemove lookup of the else branch, and it runs whether or not a new value
				// is given.
				if (removeAmbiguousResults) {
					Athlete athlete = bib.getAthlete();
					Set<Bib> bibsToRemove = new HashSet<Bib>();
					if (disciplin.isTeamResult()) {
						Team team = athlete == null ? null : athlete.getTeam();
						Set<Athlete> athletesOfTeam = PersistenceProviderImpl
								.getInstance().getAthletesOfTeam(team);
						for (Athlete at : athletesOfTeam) {
							bibsToRemove.addAll(at.getAssignedBibs());
						}
					} else {
						bibsToRemove.addAll(athlete.getAssignedBibs());
					}
					// The set removes duplicate bibs, so each bib is queried once even if it was
					// gathered through several team members.
					for (Bib bibToRemove : bibsToRemove) {
						ResultMapper res = PersistenceProviderImpl
								.getInstance().getResult(disciplin, bibToRemove,
										attempt);
						if (res != null) {
							PersistenceProviderImpl.getInstance().removeResult(
									res);
						}
					}
				} else {
					if (discResult == null) {
						resultToRemove = PersistenceProviderImpl.getInstance()
								.getResult(disciplin, bib, attempt);
					}
				}
				// The new result is mapped to the bib rather than to the athlete, in contrast to
				// the athleteId branch.
				if (discResult != null) {
					newResult.mapResult(bib, false);
				}
				// For team disciplins the returned ID is that of the team of the bib's athlete. If
				// that athlete has no team, 0 is returned and the warning is raised.
				if (disciplin.isTeamResult()) {
					Team team = bib.getAthlete().getTeam();
					if (team != null) {
						result = team.getId().getSoapId();

						if (PersistenceProviderImpl.getInstance()
								.getDisciplinList(team, disciplin) == null) {
							notAParticipantWarning.value = true;
						}
					} else {
						result = 0;
						notAParticipantWarning.value = true;
					}
				} else {
					result = bib.getAthlete().getId().getSoapId();
					if (PersistenceProviderImpl.getInstance().getDisciplinList(
							bib.getAthlete(), disciplin) == null) {
						notAParticipantWarning.value = true;
					}
				}
			} else if (teamId != null) {
				Team team = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(teamId), Team.class);
				if (team == null) {
					throw new PersistenceException(
							KnownExceptions.TEAM_NOT_FOUND);
				}
				if (discResult == null) {
					resultToRemove = PersistenceProviderImpl.getInstance()
							.getResult(disciplin, team, attempt);
				} else {
					newResult.mapResult(team, false);
				}
				result = team.getId().getSoapId();
				if (PersistenceProviderImpl.getInstance().getDisciplinList(
						team, disciplin) == null) {
					notAParticipantWarning.value = true;
				}
			} else if (laneHeat != null) {
				// Here the result is addressed by heat and lane rather than by a participant, so
				// removal and mapping use the heat number and lane directly.
				if (discResult == null) {
					resultToRemove = PersistenceProviderImpl.getInstance()
							.getResult(disciplin, laneHeat.getHeatNo(),
									laneHeat.getLane(), attempt);
				} else {
					newResult.mapResult(laneHeat.getHeatNo(),
							laneHeat.getLane(), false);
				}
				// The participant ID is derived from the disciplin list items of that heat. The
				// warning starts as true and is cleared only when an item's position in the heat
				// equals the lane. For example, heat 2, lane 4 with an item at position 4 returns
				// that item's athlete or team ID, while an empty lane 4 returns 0 with the warning
				// set.
				Set<DisciplinListItem> disciplinListItems = PersistenceProviderImpl
						.getInstance().getDisciplinListItems(disciplin,
								laneHeat.getHeatNo());
				notAParticipantWarning.value = true;
				for (DisciplinListItem dli : disciplinListItems) {
					if (dli.getPosInHeat() == laneHeat.getLane()) {
						result = dli.getAbstractAthlete().getId().getSoapId();
						notAParticipantWarning.value = false;
						break;
					}
				}
			}
			// Deletion happens after the branch chain, so every branch only needs to pick the
			// mapper to remove.
			if (resultToRemove != null) {
				PersistenceProviderImpl.getInstance().removeResult(
						resultToRemove.getResult(), true);
			}
			if (newResult != null) {
				// The rank check runs after the result has been created and mapped. If another
				// result already holds the rank, the PersistenceException reaches the catch block
				// and the new result is rolled back with everything else.
				if (Result.ResultType.RANK.equals(newResult.getResultType())) {
					checkRankAlreadyOccupied(disciplin, discResult.getRank(),
							attempt);
				}
				resultID.value = newResult.getId().getSoapId();
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
			// The participant ID is published only after a successful commit. On failure the
			// method throws before reaching this line.
			athleteTeamIDret.value = result;
		} catch (Exception e) {
			// Validation errors thrown as PersistenceException also end up here, so web clients
			// only ever receive ApjRuntimeException.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.daltalix.daltalix.junior.DataAquisitionPortType#addAthlete(de.daltalix.daltalix
	 * .junior.AthleteInfoDataType, java.lang.Integer, int, boolean, java.lang.Integer)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addAthlete")
	@WebResult(name = "Athlete", targetNamespace = "")
	@RequestWrapper(localName = "addAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddAthlete")
	@ResponseWrapper(localName = "addAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddAthleteResponse")
	public AthleteType addAthlete(
			@WebParam(name = "AthleteInfo", targetNamespace = "") final AthleteInfoDataType athleteInfo,
			@WebParam(name = "TeamId", targetNamespace = "") Integer teamId,
			@WebParam(name = "CompetitionID", targetNamespace = "") int competitionID,
			@WebParam(name = "AllowReassignBibs", targetNamespace = "") boolean allowReassignBibs,
			@WebParam(name = "ClubID", targetNamespace = "") Integer clubID)
			throws ApjRuntimeException {

		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {

			// The competition is mandatory. Team and club are optional, but an ID that is given
			// must resolve or the call fails.
			Competition comp = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(competitionID),
							Competition.class);
			if (comp == null) {
				throw new PersistenceException(
						KnownExceptions.COMPETITION_NOT_FOUND);
			}
			Team team = null;
			if (teamId != null) {
				team = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(teamId), Team.class);
				if (team == null) {
					throw new PersistenceException(
							KnownExceptions.TEAM_NOT_FOUND);
				}
			}
			Club club = null;
			if (clubID != null) {
				club = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(clubID), Club.class);
				if (club == null) {
					throw new PersistenceException(
							KnownExceptions.CLUB_NOT_FOUND);
				}
			}
			// The athlete is created with names, competition, team and club in one call. A null
			// return is treated as a failure and reported as ATHLETE_ID_NOT_FOUND.
			Athlete at = PersistenceProviderImpl.getInstance()
					.createAthlete(athleteInfo.getName().getGivenName(),
							athleteInfo.getName().getSurName(), comp, team,
							club);
			if (at == null) {
				throw new PersistenceException(
						KnownExceptions.ATHLETE_ID_NOT_FOUND);
			}
			// Gender and year of birth are set only when supplied. The custom barcode is always
			// set, even to null.
			if (athleteInfo.getGender() != null) {
				at.setGender(athleteInfo.getGender());
			}
			if (athleteInfo.getYearOfBirth() != null) {
				at.setYearOfBirth(athleteInfo.getYearOfBirth());
			}
			at.setCustomBarcode(athleteInfo.getCustomBarcode());
			// Bibs are attached only after creation, because addNewBibs needs the athlete's
			// competition and assigned bibs. If allowReassignBibs is false, a bib number already
			// used in the competition throws, and the rollback also undoes the athlete's creation.
			addNewBibs(at, athleteInfo.getBib(), allowReassignBibs);
			// Cup registration runs in the same transaction, so a failure there also removes the
			// new athlete.
			Cup.addItemToCups(CupAthlete.class, at);
			// The SOAP representation is built before the commit, while the entity is still inside
			// the open transaction.
			AthleteType result = at.getSoapType();
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Adds the team.
	 * 
	 * @param teamInfo
	 *            the team info
	 * @param ageClassID
	 *            the age class id
	 * @param billingClubID
	 *            the billing club id
	 * @return the team type
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#addTeam(de.daltalix.daltalix
	 *      .junior.TeamInfoDataType, int, java.lang.Integer)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addTeam")
	@WebResult(name = "Team", targetNamespace = "")
	@RequestWrapper(localName = "addTeam", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddTeam")
	@ResponseWrapper(localName = "addTeamResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddTeamResponse")
	public TeamType addTeam(
			@WebParam(name = "TeamInfo", targetNamespace = "") final TeamInfoDataType teamInfo,
			@WebParam(name = "AgeClassID", targetNamespace = "") int ageClassID,
			@WebParam(name = "BillingClubID", targetNamespace = "") Integer billingClubID)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			// The billing club is optional and the age class mandatory. Either given ID must
			// resolve to an existing object.
			Club club = null;
			if (billingClubID != null) {
				club = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(billingClubID),
								Club.class);
				if (club == null) {
					throw new PersistenceException(
							KnownExceptions.CLUB_NOT_FOUND);
				}
			}
			AgeClass ageClass = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(ageClassID), AgeClass.class);
			if (ageClass == null) {
				throw new PersistenceException(
						KnownExceptions.AGECLASS_ID_NOT_FOUND);
			}
			Team team = PersistenceProviderImpl.getInstance().createTeam(
					teamInfo.getName(), ageClass);
			// When no billing club ID was given, club is still null, so the new team gets no
			// billing club.
			team.setBillingClub(club);
			// Cup registration is part of the transaction, as in addAthlete.
			Cup.addItemToCups(CupTeam.class, team);
			TeamType result = team.getSoapType();
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.daltalix.daltalix.junior.DataAquisitionPortType#modifyAthlete(int, de.daltalix.daltalix
	 * .junior.AthleteInfoDataType, java.lang.Boolean, java.lang.Integer, boolean, boolean,
	 * java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Integer)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyAthlete")
	@RequestWrapper(localName = "modifyAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAthlete")
	@ResponseWrapper(localName = "modifyAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyAthleteResponse")
	public void modifyAthlete(
			@WebParam(name = "AthleteID", targetNamespace = "") final int athleteID,
			@WebParam(name = "AthleteInfo", targetNamespace = "") final AthleteInfoDataType athleteInfo,
			@WebParam(name = "RemoveTeam", targetNamespace = "") final Boolean removeTeam,
			@WebParam(name = "TeamID", targetNamespace = "") final Integer teamID,
			@WebParam(name = "AllowReassignBibs", targetNamespace = "") final boolean allowReassignBibs,
			@WebParam(name = "ForceRemoveBibs", targetNamespace = "") final boolean forceRemoveBibs,
			@WebParam(name = "ForceAmbiguousBibs", targetNamespace = "") Boolean forceAmbiguousBibs,
			@WebParam(name = "ForceAmbiguousBibTeam", targetNamespace = "") Boolean forceAmbiguousBibTeam,
			@WebParam(name = "forceRemoveAssignedResults", targetNamespace = "") Boolean forceRemoveAssignedResults,
			@WebParam(name = "RemoveClub", targetNamespace = "") Boolean removeClub,
			@WebParam(name = "ClubID", targetNamespace = "") Integer clubID)
			throws ApjRuntimeException {

		// The optional force flags default to false, which means the stricter checks run unless
		// the client asks otherwise.
		if (forceRemoveAssignedResults == null) {
			forceRemoveAssignedResults = false;
		}
		if (forceAmbiguousBibs == null) {
			forceAmbiguousBibs = false;
		}
		if (forceAmbiguousBibTeam == null) {
			forceAmbiguousBibTeam = false;
		}
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Athlete athlete = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(athleteID), Athlete.class);
			if (athlete == null) {
				throw new PersistenceException(
						KnownExceptions.ATHLETE_NOT_FOUND);
			}
			// The athlete's competition scopes every bib lookup in the ambiguity checks below.
			Competition competition = athlete.getCompetition();
			// A null athleteInfo leaves names, bibs, gender, year and barcode untouched. Team and
			// club handling below still runs.
			if (athleteInfo != null) {
				Set<Bib> assignedBibs = athlete.getAssignedBibs();
				List<Integer> newBibs = athleteInfo.getBib();
				// Bibs that are no longer listed are removed first, with forceRemoveBibs passed
				// on. assignedBibsBefore is read after that removal and before addNewBibs adds the
				// new numbers.
				DataAquisitionIntermediateLayer.removeOldBibs(assignedBibs,
						newBibs, forceRemoveBibs);
				Set<Bib> assignedBibsBefore = athlete.getAssignedBibs();
				addNewBibs(athlete, newBibs, allowReassignBibs);

				// The ambiguity check runs after the new bibs have been added. It throws
				// BIB_AMBIGUOUS if a newly added bib already carries a result for the same
				// disciplin and attempt as a result on the athlete's remaining bibs, and the
				// rollback then also undoes the bib changes.
				if (!forceAmbiguousBibs) {
					checkAmbiguousBibResults(newBibs, assignedBibsBefore,
							competition);
				}

				// Names are always overwritten and gender only when supplied. Year of birth and
				// custom barcode are overwritten even with null, unlike addAthlete, which keeps
				// the year unset when it is null.
				athlete.setForeName(athleteInfo.getName().getGivenName());
				athlete.setSurName(athleteInfo.getName().getSurName());
				if (athleteInfo.getGender() != null) {
					athlete.setGender(athleteInfo.getGender());
				}
				athlete.setYearOfBirth(athleteInfo.getYearOfBirth());
				athlete.setCustomBarcode(athleteInfo.getCustomBarcode());
			}
			// The team rules work as follows. A team ID with removeTeam null or false assigns that
			// team if it differs from the current one. A team ID with removeTeam true removes the
			// team only if it is the current one. Without a team ID, removeTeam null or true
			// clears the team, and false leaves it unchanged. Note that omitting both values
			// clears the team.
			if (teamID != null) {
				Team team = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(teamID), Team.class);
				if (team == null) {
					throw new PersistenceException(
							KnownExceptions.TEAM_NOT_FOUND);
				}
				if (removeTeam == null) {
					if (!team.equals(athlete.getTeam())) {
						// The check runs before setTeam, so it compares against the target team's
						// bibs while the athlete still belongs to the old team.
						if (!forceAmbiguousBibTeam) {
							checkAmbiguousBibResults(team,
									athlete.getAssignedBibs(), competition);
						}
						athlete.setTeam(team, forceRemoveAssignedResults);
					}
				} else if (removeTeam) {
					if (team.equals(athlete.getTeam())) {
						athlete.setTeam(null, forceRemoveAssignedResults);
					} else {
						// Asking to remove a team the athlete does not belong to is an error
						// rather than a no-op.
						throw new PersistenceException(
								KnownExceptions.TEAM_TO_REMOVE_DOES_NOT_MATCH_P2,
								team.getName(), athlete.getName());
					}
				} else {
					if (!team.equals(athlete.getTeam())) {
						if (!forceAmbiguousBibTeam) {
							checkAmbiguousBibResults(team,
									athlete.getAssignedBibs(), competition);
						}
						athlete.setTeam(team, forceRemoveAssignedResults);
					}
				}
			} else if (removeTeam == null) {
				athlete.setTeam(null, forceRemoveAssignedResults);
			} else if (removeTeam) {
				athlete.setTeam(null, forceRemoveAssignedResults);
			}
			// Club changes happen only when removeClub is given. With true, the club is cleared if
			// no club ID is given or the ID matches the current club, and a mismatch throws. With
			// false, a given club is assigned, and a missing club ID changes nothing.
			if (removeClub != null) {
				Club club = null;
				if (clubID != null) {
					club = PersistenceProviderImpl.getInstance()
							.getDataBaseObjectById(new ID(clubID), Club.class);
					if (club == null) {
						throw new PersistenceException(
								KnownExceptions.CLUB_NOT_FOUND);
					}
				}
				if (removeClub) {
					if (club == null || club.equals(athlete.getClub())) {
						athlete.setClub(null);
					} else {
						throw new PersistenceException(
								KnownExceptions.CLUB_TO_REMOVE_DOES_NOT_MATCH_P2,
								club.getName(), athlete.getName());
					}
				} else {
					if (club != null) {
						athlete.setClub(club);
					}
				}
			}
			// Cups are notified once, after all field, bib, team and club changes have been
			// applied.
			Cup.checkItemModificationForCups(CupAthlete.class, athlete);
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Check ambiguous bib results.
	 * 
	 * @param team
	 *            the team
	 * @param athleteBibs
	 *            the athlete bibs
	 * @param competition
	 *            the competition
	 * @throws PersistenceException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	private void checkAmbiguousBibResults(Team team, Set<Bib> athleteBibs,
			Competition competition) throws PersistenceException {
		// An athlete without bibs has no results that could clash, so the team does not need to be
		// loaded.
		if (athleteBibs.isEmpty()) {
			return;
		}
		// Only team-disciplin results on the target team's bibs are collected, because only those
		// would be shared with the joining athlete.
		Set<Bib> teamBibs = PersistenceProviderImpl.getInstance()
				.getBibsOfTeam(team);
		Set<ResultMapper> currentResults = new HashSet<ResultMapper>();
		for (Bib oldBib : teamBibs) {
			Set<ResultMapper> results = PersistenceProviderImpl.getInstance()
					.getResults(oldBib);
			for (ResultMapper resMap : results) {
				if (resMap.getResult().getDisciplin().isTeamResult()) {
					currentResults.add(resMap);
				}
			}
		}

		if (currentResults.isEmpty()) {
			return;
		} else {
			// The athlete's results are not filtered by disciplin type. A clash still needs an
			// equal disciplin, and every collected result belongs to a team disciplin, so only
			// team-disciplin results can match. The first clash throws TEAM_BIB_AMBIGUOUS.
			for (Bib oldBib : athleteBibs) {
				compareAmbiguousBib$(
						currentResults,
						PersistenceProviderImpl.getInstance().getResults(oldBib),
						KnownExceptions.TEAM_BIB_AMBIGUOUS);
			}
		}

	}

	/**
	 * Compares all results in the set of current results against all results of the set of new
	 * results (new with correspect to a competition). If a result with equal attempt and disciplin
	 * from the current result set is found in the new result set it fires the passed exception.
	 * 
	 * @param currentResults
	 *            the set of current results
	 * @param newResults
	 *            the set of new results
	 * @param ex
	 *            the exception that is fired if ambiguous results are detected.
	 * @throws PersistenceException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	public void compareAmbiguousBib$(Set<ResultMapper> currentResults,
			Set<ResultMapper> newResults, KnownExceptions ex)
			throws PersistenceException {
		// Every pair is compared, and the method throws on the first match without collecting
		// further clashes. For example, a current result for a disciplin's attempt 2 and a new
		// result for that disciplin's attempt 2 throws, while attempt 3 in the new set does not.
		// If either set is empty, the method returns normally.
		for (ResultMapper resMap : newResults) {
			for (ResultMapper curMap : currentResults) {
				if (curMap.getResult().getAttempt() == resMap.getResult()
						.getAttempt()
						&& curMap
								.getResult()
								.getDisciplin()
								.equals(resMap.getResult().getDisciplin())) {
					throw new PersistenceException(ex);
				}
			}
		}
	}

	/**
	 * Check ambiguous bib results.
	 * 
	 * @param newBibs
	 *            the new bibs
	 * @param assignedBibs
	 *            the assigned bibs
	 * @param comp
	 *            the comp
	 * @throws PersistenceException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	private void checkAmbiguousBibResults(List<Integer> newBibs,
			Set<Bib> assignedBibs, Competition comp) throws PersistenceException {
		// Only numbers not already on the athlete count as additions. For example, newBibs [5, 7]
		// with bib 5 assigned gives {7}, and duplicate numbers in the list collapse into one.
		Set<Integer> bibsToAdd = new HashSet<Integer>(newBibs);
		for (Bib curBib : assignedBibs) {
			bibsToAdd.remove(curBib.getBib());
		}
		Set<ResultMapper> currentResults = new HashSet<ResultMapper>();
		// Existing results are gathered only when there is something to add. With no additions, or
		// with no results on the current bibs, the method returns early.
		if (!bibsToAdd.isEmpty()) {
			for (Bib oldBib : assignedBibs) {
				currentResults.addAll(PersistenceProviderImpl.getInstance()
						.getResults(oldBib));
			}
		}
		if (currentResults.isEmpty()) {
			return;
		}
		// Each added number is looked up in the competition again. The caller runs this after
		// addNewBibs, so these numbers have just been created or reassigned there. Their results
		// are then compared against the athlete's existing ones.
		for (Integer bibToAdd : bibsToAdd) {
			Bib bibObj = PersistenceProviderImpl.getInstance().getBib(bibToAdd,
					comp);
			Set<ResultMapper> resultMappers = PersistenceProviderImpl
					.getInstance().getResultMappers(bibObj);
			compareAmbiguousBib$(currentResults, resultMappers,
					KnownExceptions.BIB_AMBIGUOUS);
		}

	}

	/**
	 * Adds the bibs specified in the newBibs list to the athlete if they haven't already been
	 * assigned. If a bib already exists in the competition and the allowReassignBibs flag is set
	 * to true the bib is assigned to the given athlete; if allowReassignBibs is set to false an
	 * exception is thrown.
	 * 
	 * @param athlete
	 *            the athlete the bib shall be assigned to
	 * @param newBibs
	 *            the list of bibs
	 * @param allowReassignBibs
	 *            if true bibs may be reassigned between athletes
	 * @throws PersistenceException
	 *             is fired when a bib could not be assigned to the new athlete and
	 *             allowReassingBibs is false
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	private void addNewBibs(Athlete athlete, List<Integer> newBibs,
			boolean allowReassignBibs) throws PersistenceException,
			ApjRuntimeException {
		// A null athlete is reported as an ApjRuntimeException wrapping a NullPointerException
		// rather than as a PersistenceException with a KnownExceptions code.
		if (athlete == null) {
			throw new ApjRuntimeException(new NullPointerException(
					"Internal Error: addNewBibs: Athlete must not be null"));
		}
		Set<Bib> oldBibs = athlete.getAssignedBibs();
		for (Integer bib : newBibs) {
			// Membership uses Bib equality between a Bib built from the number and this athlete
			// and the athlete's assigned bibs. Numbers the athlete already holds are skipped.
			if (!oldBibs.contains(new Bib(bib, athlete))) {
				Bib bibObj = PersistenceProviderImpl.getInstance().getBib(bib,
						athlete.getCompetition());
				// An unknown number in the competition is created for the athlete. A number held
				// elsewhere is moved to this athlete only when reassignment is allowed, otherwise
				// BIB_ALREADY_ASSIGNED aborts the caller's transaction.
				if (bibObj == null) {
					PersistenceProviderImpl.getInstance().createBib(bib,
							athlete);
				} else {
					if (allowReassignBibs) {
						bibObj.setAthlete(athlete);
					} else {
						throw new PersistenceException(
								KnownExceptions.BIB_ALREADY_ASSIGNED);
					}
				}
			}
		}
	}

	/**
	 * Modify team.
	 * 
	 * @param teamID
	 *            the team id
	 * @param teamInfo
	 *            the team info
	 * @param ageClassID
	 *            the age class id
	 * @param forceAgeClass
	 *            the force age class
	 * @param removeBillingClub
	 *            the remove billing club
	 * @param billingClubID
	 *            the billing club id
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#modifyTeam(int,
	 *      de.daltalix.daltalix.junior.TeamInfoDataType, java.lang.Integer,
	 *      java.lang.Boolean, java.lang.Boolean, java.lang.Integer)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyTeam")
	@RequestWrapper(localName = "modifyTeam", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyTeam")
	@ResponseWrapper(localName = "modifyTeamResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyTeamResponse")
	public void modifyTeam(
			@WebParam(name = "TeamID", targetNamespace = "") int teamID,
			@WebParam(name = "TeamInfo", targetNamespace = "") TeamInfoDataType teamInfo,
			@WebParam(name = "ageClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "forceAgeClass", targetNamespace = "") Boolean forceAgeClass,
			@WebParam(name = "RemoveBillingClub", targetNamespace = "") Boolean removeBillingClub,
			@WebParam(name = "BillingClubID", targetNamespace = "") Integer billingClubID)
			throws ApjRuntimeException {
		// A null forceAgeClass defaults to false, so the squad age-class check is enforced by
		// default.
		if (forceAgeClass == null) {
			forceAgeClass = false;
		}
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Team team = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(teamID), Team.class);
			if (team == null) {
				throw new PersistenceException(KnownExceptions.TEAM_NOT_FOUND);
			}
			// All teams are loaded and the edited team is taken out of the list. After renaming,
			// the final contains check (based on Team.equals) then only compares the team with the
			// others.
			List<Team> currentTeams = PersistenceProviderImpl.getInstance()
					.getDatabaseObjects(Team.class, false);
			currentTeams.remove(team);
			if (teamInfo != null) {
				// The age class changes only when teamInfo is present and the given ID differs
				// from the current one. The comparison is done on the Long ID, so passing the
				// current ID, for example 4 against 4, skips the lookup and all checks.
				if (ageClassID != null && !team.getAgeClass().getId().getId()
						.equals(new Long(ageClassID))) {
					AgeClass ageClass = PersistenceProviderImpl.getInstance()
							.getDataBaseObjectById(new ID(ageClassID),
									AgeClass.class);
					if (ageClass == null) {
						throw new PersistenceException(
								KnownExceptions.AGECLASS_ID_NOT_FOUND);
					}
					// Without force, the new age class must equal the age class of the team's
					// squad. A team without a squad, or a squad without an age class, passes.
					if (!forceAgeClass) {
						Squad squad = team.getSquad();
						if (squad != null) {
							AgeClass squadAgeClass = squad.getAgeClass();
							if (squadAgeClass != null) {
								if (!squadAgeClass.equals(ageClass)) {
									throw new PersistenceException(
											KnownExceptions.TEAM_SQUAD_AGECLASS_MISMATCH_WARNING);
								}
							}
						}
					}
					team.setAgeClass(ageClass);

				}
				// Whenever teamInfo is given, the name is overwritten, even if the age class stays
				// the same.
				team.setName(teamInfo.getName());

			}
			// A null removeBillingClub leaves the billing club untouched. True clears it when no
			// ID is given or the ID matches. False requires a club ID and throws NO_CLUB_SPECIFIED
			// without one.
			if (removeBillingClub != null) {
				Club club = null;
				if (billingClubID != null) {
					club = PersistenceProviderImpl.getInstance()
							.getDataBaseObjectById(new ID(billingClubID),
									Club.class);
					if (club == null) {
						throw new PersistenceException(
								KnownExceptions.CLUB_NOT_FOUND);
					}
				}
				if (removeBillingClub) {
					if (club == null) {
						team.setBillingClub(null);
					} else {
						if (club.equals(team.getBillingClub())) {
							team.setBillingClub(null);
						} else {
							throw new PersistenceException(
									KnownExceptions.CLUB_TO_REMOVE_DOES_NOT_MATCH_P2,
									club.getName(), team.getName());
						}
					}
				} else if (club == null) {
					throw new PersistenceException(
							KnownExceptions.NO_CLUB_SPECIFIED);
				} else {
					team.setBillingClub(club);
				}
			}
			// The duplicate check runs after all changes, so both a rename and an age-class change
			// are included before the team is compared with the others.
			if (currentTeams.contains(team)) {
				throw new PersistenceException(
						KnownExceptions.ITEM_ALREADY_EXISTS_P1, team.getName());
			}
			Cup.checkItemModificationForCups(CupTeam.class, team);
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Adds the squad.
	 * 
	 * @param competitionID
	 *            the competition id
	 * @param squadInfo
	 *            the squad info
	 * @param ageClassID
	 *            the age class id
	 * @param assignedTeamIDs
	 *            the assigned team ids
	 * @param forceTeamReassignment
	 *            the force team reassignment
	 * @param forceRemoveAssignedResults
	 *            the force remove assigned results
	 * @return the squad type
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#addSquad(int,
	 *      de.daltalix.daltalix.junior.SquadInfoDataType, java.lang.Integer, java.util.List,
	 *      boolean, java.lang.Boolean)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addSquad")
	@WebResult(name = "Squad", targetNamespace = "")
	@RequestWrapper(localName = "addSquad", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddSquad")
	@ResponseWrapper(localName = "addSquadResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddSquadResponse")
	public SquadType addSquad(
			@WebParam(name = "CompetitionID", targetNamespace = "") int competitionID,
			@WebParam(name = "SquadInfo", targetNamespace = "") SquadInfoDataType squadInfo,
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "AssignedTeamIDs", targetNamespace = "") List<Integer> assignedTeamIDs,
			@WebParam(name = "forceTeamReassignment", targetNamespace = "") boolean forceTeamReassignment,
			@WebParam(name = "forceRemoveAssignedResults", targetNamespace = "") Boolean forceRemoveAssignedResults)
			throws ApjRuntimeException {
		if (forceRemoveAssignedResults == null) {
			forceRemoveAssignedResults = false;
		}
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Competition comp = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(competitionID),
							Competition.class);
			if (comp == null) {
				throw new PersistenceException(
						KnownExceptions.COMPETITION_NOT_FOUND);
			}
			// The age class is optional for a squad. If omitted, createSquad receives null.
			AgeClass ageClass = null;
			if (ageClassID != null) {
				ageClass = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(ageClassID),
								AgeClass.class);
				if (ageClass == null) {
					throw new PersistenceException(
							KnownExceptions.AGECLASS_ID_NOT_FOUND);
				}
			}
			Squad squad = PersistenceProviderImpl.getInstance().createSquad(
					squadInfo.getOrderIndex(), ageClass,
					squadInfo.getCustomName(), comp);
			// Teams are assigned after creation, because assignSquad needs the squad object. Their
			// list positions become their order indexes within the squad.
			assignTeamsToSquad(assignedTeamIDs, forceTeamReassignment,
					forceRemoveAssignedResults, squad);
			SquadType result = squad.getSoapType();
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Assign teams to squad.
	 * 
	 * @param assignedTeamIDs
	 *            the assigned team ids
	 * @param forceTeamReassingment
	 *            the force team reassingment
	 * @param forceRemoveAssignedResults
	 *            the force remove assigned results
	 * @param squad
	 *            the squad
	 * @throws PersistenceException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	private void assignTeamsToSquad(List<Integer> assignedTeamIDs,
			boolean forceTeamReassingment, boolean forceRemoveAssignedResults,
			Squad squad) throws PersistenceException, ApjRuntimeException {
		// A null list assigns no teams. Each ID must resolve, or the whole addition is rolled
		// back.
		if (assignedTeamIDs != null) {
			for (int i = 0; i < assignedTeamIDs.size(); i++) {
				final Integer teamID = assignedTeamIDs.get(i);
				Team team = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(teamID), Team.class);
				if (team == null) {
					throw new PersistenceException(
							KnownExceptions.TEAM_NOT_FOUND);
				}
				// A team that already belongs to a squad is moved only when forced. Otherwise
				// TEAM_ALREADY_ASSIGNED_TO_SQUAD aborts the call.
				if (team.getSquad() != null) {
					if (!forceTeamReassingment) {
						throw new PersistenceException(
								KnownExceptions.TEAM_ALREADY_ASSIGNED_TO_SQUAD);
					}
				}
				// The loop index becomes the team's order index in the squad. For example, IDs
				// [12, 7] give team 12 index 0 and team 7 index 1.
				team.assignSquad(squad, i, forceRemoveAssignedResults);
			}
		}
	}

	/**
	 * Modify squad.
	 * 
	 * @param squadID
	 *            the squad id
	 * @param squadInfo
	 *            the squad info
	 * @param ageClassID
	 *            the age class id
	 * @param assignedTeamIDs
	 *            the assigned team ids
	 * @param forceTeamReassignment
	 *            the force team reassignment
	 * @param forceAgeClassDisc
	 *            the force age class disc
	 * @param forceAgeClassTeam
	 *            the force age class team
	 * @param forceOrderIndex
	 *            the force order index
	 * @param forceRemoveAssignedResults
	 *            the force remove assigned results
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#modifySquad(int,
	 *      de.daltalix.daltalix.junior.SquadInfoDataType, java.lang.Integer, java.util.List,
	 *      boolean, boolean, boolean, boolean, java.lang.Boolean)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifySquad")
	@RequestWrapper(localName = "modifySquad", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifySquad")
	@ResponseWrapper(localName = "modifySquadResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifySquadResponse")
	public void modifySquad(
			@WebParam(name = "SquadID", targetNamespace = "") int squadID,
			@WebParam(name = "SquadInfo", targetNamespace = "") SquadInfoDataType squadInfo,
			@WebParam(name = "AgeClassID", targetNamespace = "") Integer ageClassID,
			@WebParam(name = "AssignedTeamIDs", targetNamespace = "") List<Integer> assignedTeamIDs,
			@WebParam(name = "forceTeamReassignment", targetNamespace = "") boolean forceTeamReassignment,
			@WebParam(name = "forceAgeClassDisc", targetNamespace = "") boolean forceAgeClassDisc,
			@WebParam(name = "forceAgeClassTeam", targetNamespace = "") boolean forceAgeClassTeam,
			@WebParam(name = "forceOrderIndex", targetNamespace = "") boolean forceOrderIndex,
			@WebParam(name = "forceRemoveAssignedResults", targetNamespace = "") Boolean forceRemoveAssignedResults)
			throws ApjRuntimeException {
		if (forceRemoveAssignedResults == null) {
			forceRemoveAssignedResults = false;
		}

		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Squad squad = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(squadID), Squad.class);
			if (squad == null) {
				throw new PersistenceException(KnownExceptions.SQUAD_NOT_FOUND);
			}

			AgeClass ageClass = null;
			if (ageClassID != null) {
				ageClass = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(ageClassID),
								AgeClass.class);
				if (ageClass == null) {
					throw new PersistenceException(
							KnownExceptions.AGECLASS_ID_NOT_FOUND);
				}
			}
			// The disciplin check runs only when a non-null age class differs from the squad's
			// current one. Disciplins without an age class are ignored, and any other mismatch
			// throws SQUAD_DISCIPLIN_AGECLASS_MISSMATCH.
			if (!forceAgeClassDisc) {
				if (ageClass != null && !ageClass.equals(squad.getAgeClass())) {
					Set<Disciplin> disciplins = PersistenceProviderImpl
							.getInstance().getDisciplinsForSquad(squad);
					for (Disciplin disciplin : disciplins) {
						AgeClass discAgeClass = disciplin.getAgeClass();
						if (discAgeClass != null) {
							if (!ageClass.equals(discAgeClass)) {
								throw new PersistenceException(
										KnownExceptions.SQUAD_DISCIPLIN_AGECLASS_MISSMATCH);
							}
						}
					}
				}
			}
			// The previous age class is kept for the team check at the end, because the squad is
			// updated before that check runs.
			AgeClass oldAgeClass = squad.getAgeClass();
			// This line always runs, so omitting AgeClassID clears the squad's age class.
			squad.setAgeClass(ageClass);

			Boolean doLargeReorg = false;
			if (squadInfo != null) {
				squad.setCustomName(squadInfo.getCustomName());
				// A changed order index is always stored. Only with forceOrderIndex does it also
				// trigger the reorganisation of every disciplin of the competition below.
				if (!squad.getOrderIndex().equals(squadInfo.getOrderIndex())) {
					if (forceOrderIndex) {
						doLargeReorg = true;
					}
					squad.setOrderIndex(squadInfo.getOrderIndex());
				}
			}
			// Teams are reassigned before the reorganisation, so the heat groups built below
			// reflect the new team lists.
			reassignTeams(assignedTeamIDs, forceTeamReassignment,
					forceRemoveAssignedResults, squad);
			if (doLargeReorg) {
				List<Disciplin> allDisc = PersistenceProviderImpl
						.getInstance().getDatabaseObjects(Disciplin.class,
								squad.getCompetition());
				// For each disciplin of the squad's competition, a heat group is built for every
				// squad that takes part in it, and reorgDisc is run over all of them.
				for (Disciplin disc : allDisc) {
					Set<SquadHeatGroup> affectedSquads = new HashSet<SquadHeatGroup>();
					List<Squad> sqAffected = PersistenceProviderImpl
							.getInstance().getSquadsForDisciplin(disc);
					for (Squad sq : sqAffected) {
						affectedSquads
								.add(ParticipantAssignmentHelper
										.getDisciplinListsForSquad(sq,
												disc));
					}
					ParticipantAssignmentHelper.reorgDisc(disc, affectedSquads,
							true);
				}
			}
			// The team age-class check runs last, against the reassigned team list. A failure here
			// also rolls back the reassignment and the reorganisation.
			if (!forceAgeClassTeam) {
				if (ageClass != null && !ageClass.equals(oldAgeClass)) {
					List<Team> assignedTeams = squad.getAssignedTeams();
					for (Team team : assignedTeams) {
						AgeClass teamAgeClass = team.getAgeClass();
						if (teamAgeClass != null) {
							if (!ageClass.equals(teamAgeClass)) {
								throw new PersistenceException(
										KnownExceptions.SQUAD_TEAM_AGECLASS_MISSMATCH);
							}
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
	 * Reassign teams.
	 * 
	 * @param assignedTeamIDs
	 *            the assigned team ids
	 * @param forceTeamReassingment
	 *            the force team reassingment
	 * @param forceRemoveAssignedResults
	 *            the force remove assigned results
	 * @param squad
	 *            the squad
	 * @throws PersistenceException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	private void reassignTeams(List<Integer> assignedTeamIDs,
			boolean forceTeamReassingment, boolean forceRemoveAssignedResults,
			Squad squad) throws PersistenceException, ApjRuntimeException {
		// The old assignment is read before any change, so later steps can tell kept teams from
		// new ones.
		List<Team> oldTeams = squad.getAssignedTeams();
		List<Team> newTeams = new ArrayList<Team>();
		// A null list leaves newTeams empty, so every team currently in the squad is unassigned by
		// the loop below.
		if (assignedTeamIDs != null) {
			for (final Integer teamID : assignedTeamIDs) {
				Team team = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(teamID), Team.class);
				if (team == null) {
					throw new PersistenceException(
							KnownExceptions.TEAM_NOT_FOUND);
				}
				newTeams.add(team);
			}
		}

		// remove the teams from the squad, that are no longer assigned to this
		// squad
		for (Team team : oldTeams) {
			if (!newTeams.contains(team)) {
				team.assignSquad(null, 0, forceRemoveAssignedResults);
			}
		}

		// Kept teams only get a new order index. New teams must be free unless reassignment is
		// forced. For example, old [A, B] and new IDs [B, C] unassign A, give B index 0, and
		// assign C with index 1.
		for (int i = 0; i < newTeams.size(); i++) {
			final Team team = newTeams.get(i);
			if (oldTeams.contains(team)) {
				team.setSquadOrderIndex(i);
			} else {
				if (team.getSquad() != null) {
					if (!forceTeamReassingment) {
						throw new PersistenceException(
								KnownExceptions.TEAM_ALREADY_ASSIGNED_TO_SQUAD);
					}
				}
				team.assignSquad(squad, i, forceRemoveAssignedResults);
			}
		}

	}

	/**
	 * Adds the club.
	 * 
	 * @param competitionID
	 *            the competition id
	 * @param clubInfo
	 *            the club info
	 * @return the club type
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#addClub(int,
	 *      de.daltalix.daltalix.junior.ClubInfoDataType)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/addClub")
	@WebResult(name = "Club", targetNamespace = "")
	@RequestWrapper(localName = "addClub", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddClub")
	@ResponseWrapper(localName = "addClubResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AddClubResponse")
	public ClubType addClub(
			@WebParam(name = "CompetitionID", targetNamespace = "") int competitionID,
			@WebParam(name = "ClubInfo", targetNamespace = "") ClubInfoDataType clubInfo)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Competition comp = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(competitionID),
							Competition.class);
			if (comp == null) {
				throw new PersistenceException(
						KnownExceptions.COMPETITION_NOT_FOUND);
			}
			// A missing billing address and comment are stored as empty strings rather than null.
			String billingAddress = clubInfo.getBillingAddress();
			if (billingAddress == null) {
				billingAddress = "";
			}
			String comment = clubInfo.getComment();
			if (comment == null)
				comment = "";
			Club club = PersistenceProviderImpl.getInstance().createClub(
					clubInfo.getName(), billingAddress, comment, comp);
			ClubType result = club.getSoapType();
			PersistenceProviderImpl.getInstance().commitTransaction();
			return result;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Modify club.
	 * 
	 * @param clubID
	 *            the club id
	 * @param clubInfo
	 *            the club info
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#modifyClub(int,
	 *      de.daltalix.daltalix.junior.ClubInfoDataType)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/modifyClub")
	@RequestWrapper(localName = "modifyClub", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyClub")
	@ResponseWrapper(localName = "modifyClubResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ModifyClubResponse")
	public void modifyClub(@WebParam(name = "ClubID", targetNamespace = "") int clubID,
			@WebParam(name = "ClubInfo", targetNamespace = "") ClubInfoDataType clubInfo)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Club club = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(clubID), Club.class);
			if (club == null) {
				throw new PersistenceException(KnownExceptions.CLUB_NOT_FOUND);
			}
			// The club is compared against all other clubs for the duplicate check, as in
			// modifyTeam.
			List<Club> currentClubs = PersistenceProviderImpl.getInstance()
					.getDatabaseObjects(Club.class, false);
			currentClubs.remove(club);
			// A null clubInfo changes nothing, and the duplicate check is skipped as well.
			if (clubInfo != null) {
				String billingAdress = clubInfo.getBillingAddress();
				if (billingAdress == null) {
					billingAdress = "";
				}
				club.setBillingAddress(billingAdress);
				String comment = clubInfo.getComment();
				if (comment == null) {
					comment = "";
				}
				club.setComment(comment);
				// The name is set before the duplicate check, so the check sees the new name
				// together with the new address and comment.
				club.setName(clubInfo.getName());
				if (currentClubs.contains(club)) {
					throw new PersistenceException(
							KnownExceptions.ITEM_ALREADY_EXISTS_P1,
							club.getName());
				}
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Sets the bib to athlete.
	 * 
	 * @param athleteID
	 *            the athlete id
	 * @param bib
	 *            the bib
	 * @param forceOverride
	 *            the force override
	 * @param forceReassignment
	 *            the force reassignment
	 * @param forceResultRemove
	 *            the force result remove
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType#setBibToAthlete(int,
	 *      java.lang.Integer, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/setBibToAthlete")
	@RequestWrapper(localName = "setBibToAthlete", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetBibToAthlete")
	@ResponseWrapper(localName = "setBibToAthleteResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.SetBibToAthleteResponse")
	public void setBibToAthlete(
			@WebParam(name = "AthleteID", targetNamespace = "") int athleteID,
			@WebParam(name = "Bib", targetNamespace = "") Integer bib,
			@WebParam(name = "forceOverride", targetNamespace = "") Boolean forceOverride,
			@WebParam(name = "forceReassignment", targetNamespace = "") Boolean forceReassignment,
			@WebParam(name = "forceResultRemove", targetNamespace = "") Boolean forceResultRemove)
			throws ApjRuntimeException {
		// All three force flags default to false, which makes the strictest behaviour the default.
		if (forceOverride == null) {
			forceOverride = false;
		}
		if (forceReassignment == null) {
			forceReassignment = false;
		}
		if (forceResultRemove == null) {
			forceResultRemove = false;
		}

		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Athlete athlete = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(athleteID), Athlete.class);
			if (athlete == null) {
				throw new PersistenceException(
						KnownExceptions.ATHLETE_NOT_FOUND);
			}
			// An athlete who already has bibs is rejected with ATHLETE_HAS_ALREADY_BIB unless
			// forceOverride is set. In that case every assigned bib is removed first, with
			// forceResultRemove passed on.
			if (!athlete.getAssignedBibs().isEmpty()) {
				if (forceOverride) {
					for (Bib curBin : athlete.getAssignedBibs()) {
						DataAquisitionIntermediateLayer.removeBib(curBin,
								forceResultRemove);
					}
				} else {
					throw new PersistenceException(
							KnownExceptions.ATHLETE_HAS_ALREADY_BIB);
				}
			}
			// A null bib only performs the removal above. Otherwise the single number goes through
			// addNewBibs, with forceReassignment as its permission to take the number from another
			// athlete.
			if (bib != null) {
				List<Integer> bibs = new ArrayList<Integer>();
				bibs.add(bib);
				addNewBibs(athlete, bibs, forceReassignment);
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Shifts all Results in rank by offset if rank is currently at or above
	 * startRank.
	 * 
	 * @param disciplineID
	 *            the discipline id
	 * @param attempt
	 *            the attempt
	 * @param startRank
	 *            the start rank
	 * @param offset
	 *            the offset
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 * @see de.daltalix.daltalix.junior.DataAquisitionPortType
	 *      #shiftRanking(int, int, int, int)
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/shiftRanking")
	@RequestWrapper(localName = "shiftRanking", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ShiftRanking")
	@ResponseWrapper(localName = "shiftRankingResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.ShiftRankingResponse")
	public void shiftRanking(
			@WebParam(name = "DisciplineID", targetNamespace = "") int disciplineID,
			@WebParam(name = "Attempt", targetNamespace = "") int attempt,
			@WebParam(name = "StartRank", targetNamespace = "") int startRank,
			@WebParam(name = "Offset", targetNamespace = "") int offset) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Disciplin discipline = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(disciplineID),
							Disciplin.class);
			if (discipline == null) {
				throw new PersistenceException(
						KnownExceptions.DISC_ID_NOT_FOUND);
			}
			// The same 1-based attempt range check as in setResult applies here.
			if (attempt > discipline.getMaxAttempts() || attempt < 1) {
				throw new PersistenceException(
						KnownExceptions.ATTEMPT_NOT_IN_RANGE_P3,
						String.valueOf(attempt), discipline.getName(),
						String.valueOf(discipline.getMaxAttempts()));
			}
			Set<Result> results = PersistenceProviderImpl.getInstance()
					.getResults(discipline);

			// Only rank results of the given attempt are touched. Distance and time results are
			// skipped.
			for (Result result : results) {
				if (result.getAttempt() == attempt
						&& Result.ResultType.RANK.equals(result
								.getResultType())) {
					// The range startRank + offset <= value < startRank can only be non-empty when
					// the offset is negative. The results in that range would be overwritten by
					// the shift, so they are deleted. For example, startRank 5 with offset -2
					// deletes ranks 3 and 4, and then moves ranks 5, 6, ... to 3, 4, ....
					if (result.getResultValue() < startRank
							&& result.getResultValue() >= startRank + offset) {
						PersistenceProviderImpl.getInstance().removeResult(
								result, true);
					} else if (result.getResultValue() >= startRank) {
						double newRank = result.getResultValue() + offset;
						// Shifted ranks are clamped to 1. For example, startRank 2 with offset -5
						// deletes rank 1 and maps ranks 2 and 3 (which would become -3 and -2)
						// both to 1, and the validation below then judges the result.
						if (newRank < 1) {
							newRank = 1;
						}
						result.setValue(Result.ResultType.RANK, newRank);
					}
				}
			}
			// Validation runs after the shift and inside the same transaction, so an invalid
			// outcome throws and the whole shift is rolled back.
			checkValidRanking(discipline, attempt);
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Checks the DB if the Ranking is valid.
	 * 
	 * @param discipline
	 *            the discipline
	 * @param attempt
	 *            the attempt
	 * @throws PersistenceException
	 *             if the ranking of the given attempt is invalid
	 */
	private void checkValidRanking(Disciplin discipline, int attempt)
			throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		List<Result> results = new ArrayList<Result>(PersistenceProviderImpl
				.getInstance().getResults(discipline));
		// Results of other attempts are removed from the local copy, so only this attempt is
		// checked.
		Iterator<Result> it = results.iterator();
		while (it.hasNext()) {
			if (it.next().getAttempt() != attempt) {
				it.remove();
			}

		}
		// The list is sorted with Result's natural ordering, and the loop stops at the first
		// non-rank result. Only the rank results sorted before any other type are checked.
		Collections.sort(results);
		double lastRank = 0;
		for (Result res : results) {
			if (!Result.ResultType.RANK.equals(res.getResultType())) {
				break;
			}
			// A rank that differs from the previous one (a tie is allowed) must be at least its
			// 1-based position. For example, sorted ranks 1, 1, 3 pass, while 1, 1, 2 fail at
			// position 3 with value 2 and report rank 2.
			if (!res.getResultValue().equals(lastRank) && results.indexOf(res) + 1 > res.getResultValue()) {
				throw new PersistenceException(
						KnownExceptions.INVALID_RANKING_P1,
						String.valueOf(res.getResultValue().intValue()));
			}
			lastRank = res.getResultValue();
		}

	}

	/**
	 * Repeats the ordering check of checkValidRanking for one attempt, but throws
	 * RANK_ALREADY_OCCUPIED_P1 only when the violation involves the requested rank, that is when
	 * it equals the previous rank or the offending value. For example, sorted ranks 1, 1, 2 with
	 * rank 2 or rank 1 throw, while rank 5 passes the same list.
	 */
	private void checkRankAlreadyOccupied(Disciplin disciplin, Integer rank,
			Integer attempt) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		List<Result> results = new ArrayList<Result>(PersistenceProviderImpl
				.getInstance().getResults(disciplin));
		Iterator<Result> it = results.iterator();
		while (it.hasNext()) {
			if (it.next().getAttempt() != attempt.intValue()) {
				it.remove();
			}

		}
		Collections.sort(results);
		double lastRank = 0;
		for (Result res : results) {
			if (!Result.ResultType.RANK.equals(res.getResultType())) {
				break;
			}
			if (!res.getResultValue().equals(lastRank) && results.indexOf(res) + 1 > res.getResultValue()) {
				// The int rank is compared with the double lastRank and with the integer part of
				// the current value, so for example rank 3 matches a stored 3.0.
				if(rank.intValue()==lastRank||rank.intValue()==res.getResultValue().intValue()){
				throw new PersistenceException(
						KnownExceptions.RANK_ALREADY_OCCUPIED_P1,
						String.valueOf(rank));
				}
			}
			lastRank = res.getResultValue();
		}
	}

	/**
	 * Allocate blanc athlete barcode.
	 * 
	 * @param competitionID
	 *            the competition id
	 * @param count
	 *            the count
	 * @return the integer range type
	 * @throws ApjRuntimeException
	 *             signals that an unhandled Persistence Exception was thrown from the persistence
	 *             layer
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/allocateBlancAthleteBarcode")
	@WebResult(name = "Range", targetNamespace = "")
	@RequestWrapper(localName = "allocateBlancAthleteBarcode", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AllocateBlancAthleteBarcode")
	@ResponseWrapper(localName = "allocateBlancAthleteBarcodeResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.AllocateBlancAthleteBarcodeResponse")
	public IntegerRangeType allocateBlancAthleteBarcode(
			@WebParam(name = "CompetitionID", targetNamespace = "") int competitionID,
			@WebParam(name = "Count", targetNamespace = "") int count) throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			Competition comp = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(competitionID),
							Competition.class);
			if (comp == null) {
				throw new PersistenceException(
						KnownExceptions.COMPETITION_NOT_FOUND);
			}
			// The range comes from the competition's own allocation. The commit is what makes the
			// reservation persist.
			IntegerRangeType allocatedAthleteBarcodeRange = comp
					.allocateAthleteBarcodeRange(count);
			PersistenceProviderImpl.getInstance().commitTransaction();
			return allocatedAthleteBarcodeRange;
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Flip athlete names.
	 * 
	 * @param athleteIds
	 *            the athlete ids
	 * @throws ApjRuntimeException
	 *             the apj runtime exception
	 */
	@Override
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/flipAthleteNames")
	@RequestWrapper(localName = "flipAthleteNames", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.FlipAthleteNames")
	@ResponseWrapper(localName = "flipAthleteNamesResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.FlipAthleteNamesResponse")
	public void flipAthleteNames(
			@WebParam(name = "athleteIds", targetNamespace = "") List<Integer> athleteIds)
			throws ApjRuntimeException {
		PersistenceProviderImpl.getInstance().beginTransaction(false);
		try {
			// The names are flipped all or nothing. An unknown ID, or a null list, throws, and the
			// rollback undoes the names already flipped in this call.
			for (Integer athID : athleteIds) {
				Athlete athlete = PersistenceProviderImpl.getInstance()
						.getDataBaseObjectById(new ID(athID), Athlete.class);
				if (athlete == null) {
					throw new PersistenceException(
							KnownExceptions.ATHLETE_NOT_FOUND);
				}
				athlete.flipName();
			}
			PersistenceProviderImpl.getInstance().commitTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			throw new ApjRuntimeException(e);
		}
	}
}
