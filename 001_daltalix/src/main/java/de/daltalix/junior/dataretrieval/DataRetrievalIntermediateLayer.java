/*
 * Finds the results still marked EMPTY in a discipline's result table and groups the participants
 * concerned by heat number and squad; it also collects the disciplines that feed a result
 * provider. checkDiscForMissingsResults first maps each listed starter to its heat. It then walks
 * every result of every row, resolving athlete, team and squad, and adds each participant to one
 * ParticipantGroup per SquadHeatType key. The getToplevelDiscs overloads check the transaction
 * state and then recurse through aggregator inputs down to Disciplin leaves. Groups hand out their
 * squad, teams and athletes converted through getSoapType.
 */
package de.daltalix.junior.dataretrieval;

import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.SquadType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DataRetrievalIntermediateLayer {

    /**
     * small helper class as key for the heat map, identifies an individual starter
     */
    private static class Starter {
        /**
         * A key matches only a listed entry with the same abstract athlete id and the same
         * sub-team index, so two parts of one team are told apart; a null index equals only null.
         */
        private ID id;
        private Integer subTeamIndex;

        public Starter(ID id, Integer subTeamIndex) {
            this.id = id;
            this.subTeamIndex = subTeamIndex;
        }

        @Override
        public int hashCode(){
            // A null index hashes as the id alone, the same as index 0, which equals keeps
            // distinct.
            if (subTeamIndex == null){
                return id.hashCode();
            } else {
                return id.hashCode() ^ subTeamIndex.intValue();
            }
        }

        @Override
        public boolean equals(Object obj){
            if (((obj instanceof Starter) && id.equals(((Starter)obj).id)) &&
                (Objects.equals(subTeamIndex, ((Starter)obj).subTeamIndex))){
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * small helper class used as key for participant groups in unassigned result athlete lists
     */
    public static class SquadHeatType {

        /**
         * Two keys are equal when heat numbers match and the squads are equal, a null squad
         * matching only null. Heat 0 collects starters whose result row matched no listed starter.
         */
        private int heatNo;
        private Squad squad;

        public SquadHeatType(int heatNo, Squad squad) {
            this.heatNo = heatNo;
            this.squad = squad;
        }

        public int getHeatNo() {
            return heatNo;
        }

        public Squad getSquad(){
            return squad;
        }

        @Override
        public boolean equals(Object oth) {
            if (oth instanceof SquadHeatType) {
                if (((SquadHeatType) oth).getHeatNo() != getHeatNo()) {
                    return false;
                }
                Squad squad2 = ((SquadHeatType) oth).getSquad();
                if (squad2 == null){
                    return getSquad() == null;
                } else {
                    return squad2.equals(getSquad());
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode(){
            // Consistent with equals: a null squad contributes nothing, so the key (3, null)
            // hashes to 3.
            if (squad == null){
                return heatNo;
            } else {
                return heatNo ^ squad.hashCode();
            }
        }
    }

    /**
     * small helper class representing a participant group in an unassigned result athlete list
     */
    public static class ParticipantGroup {
        /**
         * Set once when the group is created: the 1-based position of the EMPTY result that first
         * produced this group's key.
         */
        private int firstMissingAttempt;
        private List<Team> teams;
        private List<Athlete> athletes;
        private Squad squad;

        public ParticipantGroup(Squad squad, int firstMissingAttempt) {
            this.firstMissingAttempt = firstMissingAttempt;
            this.squad = squad;
            this.teams = new ArrayList<Team>();
            this.athletes = new ArrayList<Athlete>();
        }

        public void addTeam(Team team) {
            if (team == null) {
                return;
            }
            // Null is ignored and duplicates are skipped by equals, so each team appears once, in
            // order of first addition.
            if (!teams.contains(team)) {
                teams.add(team);
            }
        }

        public void addAthlete(Athlete athlete) {
            if (athlete == null) {
                return;
            }
            if (!athletes.contains(athlete)) {
                athletes.add(athlete);
            }
        }

        public Integer getFirstMissingAttempt() {
            return firstMissingAttempt;
        }

        public SquadType getSoapSquad() throws PersistenceException {
            // A group keyed without a squad, for example heat 0 of unassigned starters, has no
            // squad to convert.
            if (squad == null){
                return null;
            }
            return squad.getSoapType();
        }

        public List<TeamType> getSoapTeams() throws PersistenceException {
            List<TeamType> result = new ArrayList<TeamType>();
            for (Team team : teams) {
                result.add(team.getSoapType());
            }
            return result;
        }

        public List<AthleteType> getSoapAthletes() throws PersistenceException {
            List<AthleteType> result = new ArrayList<AthleteType>();
            for (Athlete athlete : athletes) {
                result.add(athlete.getSoapType());
            }
            return result;
        }
    }

    /**
     * get within the ResAgg all toplevel discs
     */
    public static Set<Disciplin> getToplevelDiscs(long resultAggregatorId)
            throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        ResultProvider resultProvider = PersistenceProviderImpl
                .getInstance().getResultProvider(new ID(
                        resultAggregatorId));
        // An unknown id fails here with PROVIDER_ID_NOT_FOUND instead of passing null into the
        // recursion, which would throw a less specific error.
        if (resultProvider == null) {
            throw new PersistenceException(KnownExceptions.PROVIDER_ID_NOT_FOUND);
        }
        return getToplevelDiscs(resultProvider);
    }

    public static Set<Disciplin> getToplevelDiscs(ResultProvider resultProvider)
            throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        // A set, so a discipline reached through several aggregators is listed once.
        Set<Disciplin> tlDisciplines = new HashSet<Disciplin>();
        getToplevelDisc$(tlDisciplines, resultProvider);
        return tlDisciplines;
    }

    /**
     * internal helper, recursively collects the toplevel discs of a result provider
     */
    private static void getToplevelDisc$(Set<Disciplin> result,
            ResultProvider resultProvider) throws PersistenceException {
        // A Disciplin is a leaf and is added, and an aggregator recurses into each connected
        // input. For example, aggregator A with inputs D1 and aggregator B, where B has inputs D1
        // and D2, yields {D1, D2}.
        if (resultProvider instanceof Disciplin) {
            result.add((Disciplin) resultProvider);
        } else if (resultProvider instanceof ResultAggregator) {
            Set<ResultProvider> connectedResAggInputs = PersistenceProviderImpl
                    .getInstance().getConnectedResAggInputs(
                            (ResultAggregator) resultProvider);
            for (ResultProvider rp : connectedResAggInputs) {
                getToplevelDisc$(result, rp);
            }
        } else {
            // Any other provider type, or null, aborts the whole collection; a null provider is
            // reported by the text "null".
            throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1,
                    (resultProvider == null ? "null" : resultProvider.getClass()
                    .getCanonicalName()));
        }
    }

    /**
     * sub-method for checking missing/not captured results for a disciplin.
     *
     * @param disciplinAthletes
     *            all disc athletes. may be unordered.
     * @param resultTable
     *            all (toplevel) results from the disc, including team results.
     * @param idsOnly true, if only ids are used and no athletes or teams are loaded
     * @return a list of participants (with specific non captured results) and
     *         assigned to their respective heats.
     * @throws ApjRuntimeException
     * @throws PersistenceException
     */
    public static Map<SquadHeatType, ParticipantGroup> checkDiscForMissingsResults(
            Set<DisciplinListItem> disciplinAthletes,
            ResultTable resultTable, boolean idsOnly) throws PersistenceException,
            ApjRuntimeException {
        // first build a hash map of starter ID to heat
        Map<Starter, Integer> heatMap = new HashMap<Starter, Integer>();
        // Entries without an abstract athlete are skipped. If two entries share id and starter
        // index, the later one's heat wins.
        for (DisciplinListItem dli : disciplinAthletes) {
            if (dli.getAbstractAthlete() != null){
                heatMap.put(new Starter(dli.getAbstractAthlete().getId(), dli.getStarterIndex()), dli.getHeatNo());
            }
        }

        Map<SquadHeatType, ParticipantGroup> resultMap = new HashMap<SquadHeatType, ParticipantGroup>();

        for (ResultTableRow row : resultTable.getResultRows()) {
            for (Result res : row.getResults()) {
                // Every EMPTY result is handled, so a row with several of them reaches the same
                // group key repeatedly; the group keeps only the first position, and the add
                // methods drop the repeats.
                if (Result.ResultType.EMPTY.equals(res.getResultType())) {
                    // missing or not captured result found, add it to list
                    // (group).
                    Set<ID> teamIds = row.getTeamIds();
                    Team team = null;
                    Athlete athlete = null;
                    ID abstractAthleteID = null;
                    Integer heatNo = null;

                    // get team and athlete for later use
                    if (row.getAthleteID() != null){
                        // With idsOnly nothing is loaded, so team and squad stay null. All groups
                        // are then keyed by heat alone with squad null and hold no teams or
                        // athletes.
                        if (!idsOnly){
                            athlete = PersistenceProviderImpl.getInstance().getDataBaseObjectById(row.getAthleteID(), Athlete.class);
                        }
                        abstractAthleteID = row.getAthleteID();
                    }
                    // An individual row takes its team from the loaded athlete. A row with neither
                    // athlete nor team ids falls back to ID 0, which normally finds no heat and
                    // lands in heat 0.
                    if (teamIds.isEmpty()) {
                        if (athlete != null){
                            team = athlete.getTeam();
                        }
                        if (abstractAthleteID == null){
                            abstractAthleteID = new ID(0L);
                        }
                    } else {
                        // For a team row only the first id the set's iterator yields is used, both
                        // for loading the team and as the starter id.
                        if (!idsOnly){
                            team = PersistenceProviderImpl.getInstance().getDataBaseObjectById(
                                    teamIds.iterator().next(), Team.class);
                        }
                        if (abstractAthleteID == null){
                            // update abstractAthleteID fall back to first team id
                            abstractAthleteID = teamIds.iterator().next();
                        }
                    }

                    // find assigned heat no, if abstractAthleteID or indidivual/team part is not assigned to discipline, current heat no will be null
                    heatNo = heatMap
                    .get(new Starter(abstractAthleteID, row.getSubTeamIndex()));

                    // if missing heat no, set it to 0 for unassigned
                    // athlete(s) -> needed for squad assignment
                    if (heatNo == null) {
                        heatNo = 0;
                    }

                    // The heat lookup used the row's sub-team index, so a team part only finds its
                    // heat when the listed entry has the same starter index.
                    Squad squad = null;
                    if (team != null){
                        squad = team.getSquad();
                    }
                    // For example, two athletes in heat 2 of squad S share key (2, S). An unlisted
                    // athlete without a team gets key (0, null).
                    SquadHeatType squadHeatType = new SquadHeatType(heatNo, squad);
                    ParticipantGroup participantGroup = resultMap.get(squadHeatType);
                    if (participantGroup == null) {
                        // indexOf returns the first element equal to res, giving a 1-based attempt
                        // number; for results [value, EMPTY, EMPTY] it yields 2.
                        participantGroup = new ParticipantGroup(squad, row
                                .getResults().indexOf(res) + 1);

                        resultMap.put(squadHeatType, participantGroup);
                    }
                    // Both add methods ignore null, so a row whose athlete or team could not be
                    // resolved still creates or reuses the group without adding an entry.
                    if (!idsOnly){
                        participantGroup.addTeam(team);
                        participantGroup.addAthlete(athlete);
                    }
                }
            }
        }
        // The map is empty when the table holds no EMPTY result.
        return resultMap;
    }
}
