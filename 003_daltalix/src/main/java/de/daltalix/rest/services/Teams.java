/*
 * Exposes REST endpoints under a competition's teams that list teams, read one team's
 * athlete-by-discipline registration matrix, and write that matrix back, all by calling two ports
 * obtained from WSClients. getTeams can add warning flags and person strings to each team, fetched
 * in batched calls for all listed team ids. getRegistrationMatrix reads inside a thread-bound
 * transaction that is always rolled back. setRegistrationMatrix compares the submitted matrix with
 * the stored participations, issues heat assignments, removals and starter information per
 * discipline, and commits only if every step succeeds. Every endpoint turns any exception into a
 * response through ExceptionMapper.handleRestException.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignmentWarningTypeType;
import de.daltalix.daltalix.junior.AthleteRegistrationType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.ParticipantsType;
import de.daltalix.daltalix.junior.StarterInformationType;
import de.daltalix.daltalix.junior.TeamAssignmentType;
import de.daltalix.daltalix.junior.TeamAssignmentWarningsType;
import de.daltalix.daltalix.junior.TeamRegistration;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.businesslogic.ParticipantWarningHelper;
import de.daltalix.mappings.RegistrationResult;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.classes.DisciplineRegistration;
import de.daltalix.rest.services.classes.DisciplineRegistrationId;
import de.daltalix.rest.services.classes.InfoKey;
import de.daltalix.rest.services.classes.RegisteredParticipant;
import de.daltalix.rest.services.classes.RegisteredParticipantIds;
import de.daltalix.rest.services.classes.RegistrationMatrix;
import de.daltalix.rest.services.classes.TeamRegistrationDiscipline;
import de.daltalix.rest.services.classes.TeamWithWarningsType;
import de.daltalix.rest.services.helper.TeamStarter;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.ws.Holder;

/**
 * Resource class whose instances each create their own ports in field initializers, so the
 * endpoints share no state beyond those ports.
 */
@Path("competitions/{competitionId}/teams")
public class Teams {
    /**
     * Created from WSClients.getDataRetrievalService() when the instance is built; every read, and
     * the validation of team participations, goes through it.
     */
    private DataRetrievalPortType dr = WSClients.getDataRetrievalService();

    /**
     * Created from WSClients.getDisciplinSetupService(); every write in setRegistrationMatrix goes
     * through it, including heat assignments, starter information and the autodistribution flag.
     */
    private DisciplinSetupPortType ds = WSClients.getDisciplinSetupService();

    /**
     * Lists the teams of a whole competition or, when ageClassId is given, of that age class only,
     * in which case compId is not passed on. With both flags false or omitted, no extra calls are
     * made and each team is returned with default flags and null person fields.
     */
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @ApiResponses({
            @ApiResponse(responseCode="200", description="Payload",
                    content=@Content(mediaType= MediaType.APPLICATION_JSON,
                            array = @ArraySchema(schema = @Schema(implementation = TeamWithWarningsType.class)))),
            @ApiResponse(
                    description = "Errors",
                    content = @Content(mediaType = MediaType.APPLICATION_JSON, schema =
            @Schema(implementation = ErrorMessage.class)
    ))}
    )
    public Response getTeams(@PathParam("competitionId") int compId, @QueryParam("ageClassId") Integer ageClassId,
                             @QueryParam("loadAssignmentWarnings") Boolean loadAssignmentWarnings,
                             @QueryParam("loadUIInfos") Boolean loadUIInfos) throws ApException {
        // Boxed query parameters are null when omitted; defaulting them avoids unboxing a null in
        // the conditions below.
        if( loadAssignmentWarnings == null ) { loadAssignmentWarnings = false; }
        if( loadUIInfos == null ) { loadUIInfos = false; }
        try {
            Integer competitionId = null;
            // Exactly one filter is sent: the competition id when no age class is given, otherwise
            // the age class id with a null competition id.
            if( ageClassId == null ) {
                competitionId = compId;
            }
            List<TeamType> teams = dr.getTeams(competitionId, ageClassId, null, null);
            Set<Integer> teamIdsWithWarning = new HashSet<>();
            Set<Integer> teamIdsWithNotStarters = new HashSet<>();
            Map<InfoKey, String> teamUiInfos = new HashMap<>();
            // Collects the team ids into a set so that each team is queried once, even if the
            // returned list repeats an id.
            if( loadAssignmentWarnings || loadUIInfos ) {
                Set<Integer> affectedTeamIds = new HashSet<>();
                teams.forEach((t) -> { affectedTeamIds.add(t.getTeamID()); });
                if( loadUIInfos) {
                    // Keys carry only the associated team id; the key name is read back from each
                    // returned pair and combined with that id into an InfoKey.
                    List<UiInfoKey> keys = new ArrayList<>();
                    for(Integer teamId : affectedTeamIds) {
                        UiInfoKey key = new UiInfoKey();
                        key.setAssotiatedId(teamId);
                        keys.add(key);
                    }
                    // Skips the remote call when no teams were found.
                    if( !keys.isEmpty() ) {
                        for (UiInfoKeyValuePair uiInfoPair : dr.getUiInfos(keys)) {
                            teamUiInfos.put(
                                    new InfoKey(uiInfoPair.getKey().getAssotiatedId(), uiInfoPair.getKey().getKey()),
                                    uiInfoPair.getValue());
                        }
                    }
                }
                if( loadAssignmentWarnings ) {
                    // A single call validates all listed teams; each returned warning is sorted
                    // into one of two sets by its type.
                    dr.validateTeamDisciplineParticipations(new ArrayList<>(affectedTeamIds))
                            .forEach((w) -> {
                                int teamID = w.getTeam().getTeamID();
                                w.getWarnings().forEach((w2) -> {
                                    // A NO_STARTERS warning only sets hasNoStarters and any other
                                    // type sets hasWarning, so a team with both kinds of warning
                                    // gets both flags.
                                    if( AssignmentWarningTypeType.NO_STARTERS.equals(w2.getWarningType()) ) {
                                        teamIdsWithNotStarters.add(teamID);
                                    } else {
                                        teamIdsWithWarning.add(teamID);
                                    }
                                });
                            });
                }
            }

            List<TeamWithWarningsType> result = new ArrayList<>();
            teams.forEach((team) -> {
                TeamWithWarningsType tww = new TeamWithWarningsType(team);
                if( teamIdsWithWarning.contains(team.getTeamID())) {
                    tww.setHasWarning(true);
                }
                if( teamIdsWithNotStarters.contains(team.getTeamID())) {
                    tww.setHasNoStarters(true);
                }
                // These lookups yield null when UI infos were not loaded or the team has no such
                // entry, and parsePersonData passes null through unchanged.
                tww.setBetreuer(parsePersonData(teamUiInfos.get(InfoKey.getBetreuerInfoKey(team.getTeamID()))));
                tww.setVl(parsePersonData(teamUiInfos.get(InfoKey.getVLInfoKey(team.getTeamID()))));
                result.add(tww);
            });
            return Response.status(Response.Status.OK).entity(result).build();
        } catch(Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }

    /**
     * Inserts a space after every comma for display, for example "Miller,Anna" becomes "Miller,
     * Anna"; null stays null.
     */
    private String parsePersonData(String personString) {
        if( personString == null ) return null;
        return personString.replaceAll(",", ", ");
    }

    /**
     * Builds the matrix for one team: one row per athlete with participations, each row holding
     * one cell per discipline of the team's age class, plus a per-discipline list of team-level
     * registrations. Fails with TEAM_NOT_FOUND_IN_COMPETITION when the team's competition differs
     * from the competitionId in the path.
     */
    @GET
    @Path("{teamId}/registrations")
    @Produces({MediaType.APPLICATION_JSON})
    @ApiResponses({
            @ApiResponse(responseCode="200", description="Payload",
                    content=@Content(mediaType= MediaType.APPLICATION_JSON,
                            schema = @Schema(implementation = RegistrationMatrix.class))),
            @ApiResponse(
                    description = "Errors",
                    content = @Content(mediaType = MediaType.APPLICATION_JSON, schema =
                    @Schema(implementation = ErrorMessage.class)
            ))}
    )
    public Response getRegistrationMatrix(@PathParam("competitionId") int compId, @PathParam("teamId") int teamId) throws ApException {
        try {
            RegistrationMatrix result = new RegistrationMatrix();
            // The transaction is bound to the current thread, and the finally block rolls it back
            // in every case, so nothing done while reading is ever committed.
            WSClients.startTransactionForCurrentThread(true);
            try {
                Holder<TeamType> team = new Holder<>();
                Holder<CompetitionType> comp = new Holder<>();
                // Team and competition come back through the Holders; the check below rejects a
                // team read under the wrong competition path, for example a team of competition 5
                // requested under competition 6.
                dr.getTeamInfo(teamId, null, null, team, comp);
                if (comp.value.getID() != compId) {
                    throw new APJRestException(KnownWebClientExceptions.TEAM_NOT_FOUND_IN_COMPETITION);
                }

                // Disciplines are selected only by the team's age class, and their order fixes the
                // column order of every row.
                List<DisciplinType> disciplines = dr.getDisciplines(null,null, team.value.getAgeClass().getAgeClassID());
                Holder<List<ParticipantsType>> teamDisciplineParticipations = new Holder<>();
                Holder<List<TeamRegistration>> teamReg = new Holder<>();
                dr.getTeamDisciplineParticipations(teamId, teamDisciplineParticipations, teamReg);

                List<RegisteredParticipant> participants = new ArrayList<>();
                Map<Integer, Map<Integer, de.daltalix.rest.services.classes.TeamRegistration>> discTeamRegistrationMap = new HashMap<>();
                // Groups team registrations by discipline id and then by sub-team index; a second
                // registration with the same pair replaces the first.
                for (TeamRegistration reg : teamReg.value) {
                    int disciplinID = reg.getDiscipline().getDisciplinID();
                    Map<Integer, de.daltalix.rest.services.classes.TeamRegistration> teamRegistrationMap = discTeamRegistrationMap.get(disciplinID);
                    if (teamRegistrationMap == null) {
                        teamRegistrationMap = new HashMap<>();
                        discTeamRegistrationMap.put(disciplinID, teamRegistrationMap);
                    }
                    // The team registration result arrives as a string and is turned into a Double
                    // before conversion, unlike the athlete results further down.
                    teamRegistrationMap.put(reg.getSubTeamIndex().intValue(),
                            new de.daltalix.rest.services.classes.TeamRegistration(reg.getSubTeamIndex().intValue(),
                                    RegistrationResult.convertResult(Double.valueOf(reg.getRegistrationResult()))));
                }

                for (ParticipantsType part : teamDisciplineParticipations.value) {
                    RegisteredParticipant participant = new RegisteredParticipant();
                    participant.setAthlete(part.getAthlete());
                    List<DisciplineRegistration> registration = new ArrayList<>();
                    Map<Integer, AthleteRegistrationType> discAthleteRegistration = new HashMap<>();
                    // Indexes the athlete's registrations by discipline id so each column is a
                    // single map lookup; a registration for a discipline outside the age class
                    // list is never looked up and is therefore left out.
                    for (AthleteRegistrationType reg : part.getAthleteRegistration()) {
                        discAthleteRegistration.put(reg.getDiscipline().getDisciplinID(), reg);
                    }
                    // Every row gets exactly one cell per discipline, in the same order, so cells
                    // line up with the discipline list; a missing registration yields an
                    // unassigned cell.
                    for (DisciplinType disc : disciplines) {
                        DisciplineRegistration discReg = new DisciplineRegistration();
                        AthleteRegistrationType reg = discAthleteRegistration.get(disc.getDisciplinID());
                        if (reg != null) {
                            discReg.setAssigned(reg.isActive());
                            discReg
                                    .setRegistrationResult(RegistrationResult.convertResult(reg.getRegistrationResult()));
                            discReg.setRelayInfo(reg.getTeamAssignment());
                        } else {
                            discReg.setAssigned(false);
                        }
                        registration.add(discReg);
                    }
                    participant.setRegistrations(registration);
                    participants.add(participant);
                }

                // Rows are ordered by RegisteredParticipant's natural ordering.
                Collections.sort(participants);
                result.setParticipants(participants);

                // Disciplines without any team registration still get an entry, with an empty
                // list.
                for (DisciplinType disc : disciplines) {
                    Map<Integer, de.daltalix.rest.services.classes.TeamRegistration> map = discTeamRegistrationMap.get(disc.getDisciplinID());
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    result.addDiscipline(new TeamRegistrationDiscipline(disc, map.values().stream().collect(Collectors.toList())));
                }
                return Response.status(Response.Status.OK).entity(result).build();
            } finally {
                WSClients.rollbackTransactionForCurrentThread();
            }
        } catch (Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }

    /**
     * Replaces a team's registrations with the submitted matrix and returns the remaining
     * assignment warnings without the NO_STARTERS ones. Each submitted cell is compared with the
     * stored registrations: new assignments go to heat 1, and dropped ones are removed by
     * assigning a null heat. Relay cells are collected into starter information per discipline and
     * sub-team, and changed results are sent as starter information. forceRemoveAssignedResults is
     * passed to every removal.
     */
    @PUT
    @Path("{teamId}/registrations")
    @Produces({MediaType.APPLICATION_JSON})
    @ApiResponses({
            @ApiResponse(responseCode="200", description="Warning",
                    content=@Content(mediaType= MediaType.APPLICATION_JSON,
                            array = @ArraySchema(schema = @Schema(implementation = TeamAssignmentWarningsType.class)
                            ))),
            @ApiResponse(
                    description = "Errors",
                    content = @Content(mediaType = MediaType.APPLICATION_JSON, schema =
                    @Schema(implementation = ErrorMessage.class)
            ))}
    )
    public Response setRegistrationMatrix(@PathParam("competitionId") int compId,
                                          @PathParam("teamId") int teamId,
                                          @QueryParam("forceRemoveAssignedResults") Boolean forceRemoveAssignedResults,
                                          List<RegisteredParticipantIds> registrations,
                                          @HeaderParam("Password") String password
                                          ) throws ApException {
        try {
            // All writes below share this thread-bound transaction; any exception rolls it back
            // and is rethrown to the outer catch, so a failure at any step leaves no partial
            // change committed.
            WSClients.startTransactionForCurrentThread(false);
            try {
                Holder<TeamType> team = new Holder<>();
                Holder<CompetitionType> comp = new Holder<>();
                dr.getTeamInfo(teamId, null, null, team, comp);
                if (comp.value.getID() != compId) {
                    throw new APJRestException(KnownWebClientExceptions.TEAM_NOT_FOUND_IN_COMPETITION);
                }

                Holder<List<ParticipantsType>> teamDisciplineParticipations = new Holder<>();
                Holder<List<TeamRegistration>> teamReg = new Holder<>();
                dr.getTeamDisciplineParticipations(teamId, teamDisciplineParticipations, teamReg);

                Map<Integer, ParticipantsType> teamDisciplineParticipationMap = new HashMap<>();
                Set<Integer> discChanged = new HashSet<>();
                Set<TeamStarter> oldTeamDiscRegistration = new HashSet<>();
                // Maps athlete id to stored participations so that each submitted athlete can be
                // removed from the map, leaving only athletes who were not submitted. Also records
                // every (discipline, sub-team) starter that currently has an active relay
                // registration.
                for(ParticipantsType oldRegPart : teamDisciplineParticipations.value) {
                    teamDisciplineParticipationMap.put(oldRegPart.getAthlete().getAthleteID(), oldRegPart);
                    for(AthleteRegistrationType art : oldRegPart.getAthleteRegistration()) {
                        if( art.isActive() ) {
                            TeamAssignmentType relayInfo = art.getTeamAssignment();
                            if(relayInfo != null) {
                                oldTeamDiscRegistration.add(new TeamStarter(art.getDiscipline().getDisciplinID(), relayInfo.getSubTeamIndex().intValue()));
                            }
                        }
                    }
                }

                // Starts as every stored relay starter; each one assigned in the request is
                // removed from it, and whatever is left is released after the loop.
                Set<TeamStarter> notUsedTeamDiscRegistration = new HashSet<>(oldTeamDiscRegistration);
                Map<Integer, List<StarterInformationType>> disciplineStarterInformationMap = new HashMap<>();
                // Shared across all athletes, so several athletes at different positions of the
                // same relay starter fill one StarterInformationType.
                Map<TeamStarter, StarterInformationType> teamStarterMap = new HashMap<>();
                for(RegisteredParticipantIds newRegPart : registrations) {
                    // Uses remove rather than get so that the map keeps only the athletes absent
                    // from the request.
                    ParticipantsType oldPartReg = teamDisciplineParticipationMap.remove(newRegPart.getAthleteId());
                    Map<Integer, AthleteRegistrationType> oldDiscAthleteRegistrationMap = new HashMap<>();
                    Map<Integer, AthleteRegistrationType> oldDiscAthleteInactiveRegistrationMap = new HashMap<>();
                    // Only registrations without a relay assignment are split into active and
                    // inactive ones by discipline; relay registrations are handled through the
                    // starter sets.
                    for(AthleteRegistrationType art : oldPartReg.getAthleteRegistration()) {
                        if( art.getTeamAssignment() == null ) {
                            if (art.isActive())
                                oldDiscAthleteRegistrationMap.put(art.getDiscipline().getDisciplinID(), art);
                            else oldDiscAthleteInactiveRegistrationMap.put(art.getDiscipline().getDisciplinID(), art);
                        }
                    }
                    for(DisciplineRegistrationId discReg : newRegPart.getRegistrations()) {
                        int disciplineId = discReg.getDisciplineId();
                        // A list is created for each submitted discipline even if nothing gets
                        // added; empty lists are skipped when sending.
                        List<StarterInformationType> starterInfos = disciplineStarterInformationMap
                                .get(disciplineId);
                        if (starterInfos == null) {
                            starterInfos = new ArrayList<>();
                            disciplineStarterInformationMap.put(disciplineId, starterInfos);
                        }
                        TeamAssignmentType relayInfo = discReg.getRelayInfo();
                        Double newRegistrationResult = convertRegistration(discReg.getRegistrationResult());
                        if(relayInfo != null) {
                            int starterIndex = relayInfo.getSubTeamIndex().intValue();
                            TeamStarter teamStarter = new TeamStarter(disciplineId, starterIndex);
                            boolean teamAlreadyAssigned = oldTeamDiscRegistration.contains(teamStarter);
                            // An unassigned relay cell does nothing here; if its starter was
                            // stored, it stays in notUsedTeamDiscRegistration and is released
                            // later.
                            if( discReg.isAssigned() ) {
                                notUsedTeamDiscRegistration.remove(teamStarter);
                                StarterInformationType starterInfo = getOrCreateStarterInfo(teamStarterMap, disciplineId, teamId, starterIndex, starterInfos);
                                // Puts this athlete at the 1-based position within the starter,
                                // and two athletes on the same position fail with
                                // DUPLICATE_POSITION_IN_STARTER. The starter's result is
                                // overwritten by each athlete's cell, so the last one processed
                                // wins.
                                setAthletePositionChecked(starterInfo.getAthleteIdsOfStarter(), relayInfo.getSubAthletePosition().intValue(), newRegPart.getAthleteId());
                                starterInfo.setRegistrationResult(newRegistrationResult);
                                // Only a starter without a stored active relay registration is
                                // newly placed in a heat, using the team id and the sub-team
                                // index.
                                if( !teamAlreadyAssigned) {
                                    addAthleteToLowestRun(teamId, starterIndex, discReg);
                                }
                            }
                        } else {
                            // Both removals mark this discipline as handled, so the loop over the
                            // remaining active registrations does not remove it again.
                            AthleteRegistrationType oldDiscReg = oldDiscAthleteRegistrationMap.remove(disciplineId);
                            AthleteRegistrationType oldDiscInactiveReg = oldDiscAthleteInactiveRegistrationMap.remove(disciplineId);
                            // Sends the result as starter information when it differs from that of
                            // a stored inactive registration, or when there is none and a result
                            // was given; for example, stored 12.5 and submitted 12.5 sends
                            // nothing.
                            if(changedRegistrationResult(oldDiscInactiveReg, newRegistrationResult) ) {
                                StarterInformationType starterInfo = new StarterInformationType();
                                starterInfo.setAthleteOrTeamId(newRegPart.getAthleteId());
                                starterInfo.setRegistrationResult(newRegistrationResult);
                                starterInfos.add(starterInfo);
                            }
                            // No active registration yet and now assigned means placement in heat
                            // 1; active and now unassigned means removal through a null heat, with
                            // the discipline marked as changed.
                            if(oldDiscReg == null) {
                                if( discReg.isAssigned()) {
                                    addAthleteToLowestRun(newRegPart.getAthleteId(), null, discReg);
                                }
                            } else {
                                if( !discReg.isAssigned() ) {
                                    ds.assignAthleteToHeat(newRegPart.getAthleteId(), null, disciplineId, null, forceRemoveAssignedResults);
                                    discChanged.add(disciplineId);
                                }
                            }
                        }
                    }
                    // Active individual registrations that the request did not mention at all are
                    // removed in the same way.
                    for(AthleteRegistrationType remainingReg : oldDiscAthleteRegistrationMap.values()) {
                        int disciplinID = remainingReg.getDiscipline().getDisciplinID();
                        ds.assignAthleteToHeat(newRegPart.getAthleteId(), null, disciplinID, null, forceRemoveAssignedResults);
                        discChanged.add(disciplinID);
                    }
                }

                // Sends starter information once per discipline, carrying relay starters and
                // changed individual results together.
                for( Map.Entry<Integer, List<StarterInformationType>> discStarterInfo : disciplineStarterInformationMap.entrySet() ) {
                    List<StarterInformationType> infoList = discStarterInfo.getValue();
                    if(!infoList.isEmpty()) {
                        ds.setParticipantInformation(discStarterInfo.getKey(), infoList);
                    }
                }

                // Athletes who were not submitted lose every registration whose discipline's
                // result table is not a team table, whether it is active or not.
                for(ParticipantsType remainingParticipant : teamDisciplineParticipationMap.values()) {
                    for(AthleteRegistrationType reg : remainingParticipant.getAthleteRegistration() ) {
                        if( !reg.getDiscipline().getResultTableType().isTeam() ) {
                            int disciplinID = reg.getDiscipline().getDisciplinID();
                            ds.assignAthleteToHeat(remainingParticipant.getAthlete().getAthleteID(), null, disciplinID, null, forceRemoveAssignedResults);
                            discChanged.add(disciplinID);
                        }
                    }
                }

                // Stored relay starters that no submitted cell assigned are removed using the team
                // id and their sub-team index.
                for(TeamStarter remainingReg : notUsedTeamDiscRegistration) {
                    int dicsId = remainingReg.getDiscId();
                    ds.assignAthleteToHeat(teamId, BigInteger.valueOf(remainingReg.getSubTeamIndex()), dicsId, null, forceRemoveAssignedResults);
                    discChanged.add(dicsId);
                }

                // Only removals add to discChanged, so new heat-1 assignments on their own do not
                // set the flag.
                if( !discChanged.isEmpty() ) {
                    ds.setChangedSinceAutodistribution(new ArrayList<>(discChanged), true);
                }

                // The password is checked only when the submitted list is empty, that is, when
                // every registration is being cleared; a wrong password throws after the changes
                // above, which the catch then rolls back.
                if((registrations == null || registrations.isEmpty())
                        && !Competitions.isPasswordValid(dr, compId, password)
                        ) {
                    throw new APJRestException(KnownWebClientExceptions.INVALID_PASSWORD);
                }
                // return warnings
                List<TeamAssignmentWarningsType> warnings = dr.validateTeamDisciplineParticipations(Collections.singletonList(teamId));
                // drop the no-starters warnings
                ParticipantWarningHelper.removeNoStartersWarnings(warnings);
                // Commit is the last step; every earlier failure ends in the rollback below.
                WSClients.commitTransactionForCurrentThread();
                return Response.ok(warnings).build();
            } catch(Exception e) {
                WSClients.rollbackTransactionForCurrentThread();
                throw e;
            }
        } catch(Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }

    /**
     * Decides whether a non-relay result must be sent, comparing the boxed values with
     * Objects.equals. Stored inactive 12.5 and new 12.5 gives false, and no stored inactive with a
     * null new value gives false. Stored 12.5 with a null new value gives true, as does no stored
     * one with a new value of 10.0.
     */
    private boolean changedRegistrationResult(AthleteRegistrationType oldDiscInactiveReg, Double newRegistrationResult) {
        if(oldDiscInactiveReg != null && Objects.equals(newRegistrationResult, oldDiscInactiveReg.getRegistrationResult())) {
            // reg result not changed, return false
            return false;
        }
        if( oldDiscInactiveReg == null && newRegistrationResult == null ) {
            // reg result not changed, return false
            return false;
        }
        return true;
  }

    /**
     * Writes athleteId into a 1-based slot of the starter's id list, treating 0 or null as empty.
     * For example, with [7] and position 3, index 2 lies beyond the size, so zeros are appended to
     * give [7, 0, 0] and then slot 2 is set to give [7, 0, 42]. With [7] and position 1 the slot
     * already holds 7, so DUPLICATE_POSITION_IN_STARTER is thrown.
     */
    private void setAthletePositionChecked(List<Integer> athleteIdsOfStarter, int subAthletePosition, int athleteId) throws APJRestException {
        // minus 1 for starting with index 0
        Integer positionIndexInStarter = Integer.valueOf(subAthletePosition-1);
        if( athleteIdsOfStarter.size() > positionIndexInStarter ) {
            Integer id = athleteIdsOfStarter.get(positionIndexInStarter);
            if( id != null && id != 0 ) {
                throw new APJRestException(KnownWebClientExceptions.DUPLICATE_POSITION_IN_STARTER);
            }
        } else {
            for(int i=athleteIdsOfStarter.size(); i<=positionIndexInStarter; ++i) {
                athleteIdsOfStarter.add(0);
            }
        }
        athleteIdsOfStarter.set(positionIndexInStarter, athleteId);
    }

    /**
     * Returns the single StarterInformationType for a (discipline, sub-team) pair, creating it
     * with the team id and sub-team index on first use. The same object goes into both the map and
     * the discipline's list, so changes made later through the map are part of what is sent.
     */
    private StarterInformationType getOrCreateStarterInfo(Map<TeamStarter, StarterInformationType> teamStarterMap,
            int dicsId, int teamId, int subTeamIndex, List<StarterInformationType> starterInfos) {
        TeamStarter teamStarter = new TeamStarter(dicsId,subTeamIndex);
        StarterInformationType starterInfo = teamStarterMap
                .get(teamStarter);
        if(starterInfo == null) {
            starterInfo = new StarterInformationType();
            starterInfo.setAthleteOrTeamId(teamId);
            starterInfo.setSubTeamIndex(BigInteger.valueOf(subTeamIndex));
            teamStarterMap.put(teamStarter, starterInfo);
            starterInfos.add(starterInfo);
        }
        return starterInfo;
    }

    /**
     * Wraps a parse failure from RegistrationResult.convertResult as an APJRestException with
     * INVALID_REG_RESULT_FORMAT, which ends the request.
     */
    private Double convertRegistration(String registrationResult) throws APJRestException {
        try {
            return RegistrationResult.convertResult(registrationResult);
        } catch(ParseException e) {
            throw new APJRestException(KnownWebClientExceptions.INVALID_REG_RESULT_FORMAT);
        }
    }

    /**
     * Assigns an athlete, or a team when subTeamIndex is set, to heat 1 of the cell's discipline,
     * always passing false as the force flag.
     */
    private void addAthleteToLowestRun(int athleteOrTeamId, Integer subTeamIndex, DisciplineRegistrationId disciplinReg) throws ApException {
        Integer heatNo = 1;// no autodistribution. TODO no lowest run here
        ds.assignAthleteToHeat(athleteOrTeamId,
                subTeamIndex == null ? null : BigInteger.valueOf(subTeamIndex),
                disciplinReg.getDisciplineId(),
                heatNo,
                false);
    }
}
