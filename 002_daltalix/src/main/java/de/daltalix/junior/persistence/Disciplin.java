package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.AggregatorInterface;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.businessobjects.ResultUnit;
import de.daltalix.junior.exceptions.AggregatorTemplateNotFoundException;
import de.daltalix.junior.exceptions.InvalidParamsException;
import de.daltalix.junior.persistence.core.ApjDataBaseObjectWithCustomId;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.core.TagNotFoundException;
import de.daltalix.junior.persistence.core.VersionControlledObject;
import de.daltalix.junior.persistence.core.VersionableTag;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * Instances of this class represent the definition of one disciplin;
 * the corresponding result table definition
 * (for example how many results are required in the corresponding disciplin)
 * is also defined within this class. For result management and for listing the disciplin items,
 * please refer to {@link ResultMapper} and {@link DisciplinList}
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Disciplin")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Disciplin extends AbstractResultProvider implements ResultProvider, Comparable<Disciplin>, VersionControlledObject, ApjDataBaseObjectWithCustomId, ExternalCompetitionSystemMapable {
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(IDAdapter.class)
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    private Long id = 0L;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ATTEMPTS")
    private Integer attempts;
    @Column(name = "ISTEAM")
    private Boolean isTeam;
    @XmlIDREF
    @ManyToOne()
    @JoinColumn(name = "COMP_ID")
    private Competition competition;
    @Column(name = "ASSIGNMENT")
    @Enumerated(EnumType.STRING)
    private ResultAssignmentType assignment;
    @XmlIDREF
    @ManyToOne()
    @JoinColumn(name = "AGECLASS")
    private AgeClass ageClass;
    @Column(name = "SQUADASSIGNMENT")
    @Enumerated(EnumType.STRING)
    private SquadAssignmentType squadAssignment;
    @Column(name = "MAX_PART_PER_HEAT")
    private Integer maxPartPerHeat;
    @Column(name = "PARTIC_LOCKED")
    private Boolean participantsLocked;
    /**
     * Per-disciplin counter for its list entries. It is raised through
     * getIncrementedVersionInTransaction, and each DisciplinList entry keeps a copy of the value
     * from its last creation or move.
     */
    @Column(name = "LIST_VERSION")
    private int listVersion = 0;
    /**
     * Assigned once, from the competition's generator, in the public constructor; getSoapType
     * exposes it as the barcode.
     */
    @Column(name = "CUSTOM_ID")
    private Integer customId = null;
    @Column(name = "EXT_CS_ID")
    private String extCSId;

    /**
     * The embedded constraint fields may be null, for example after the constructor. Read them
     * through their getters, which create an empty object instead of returning null.
     */
    @Embedded
    @AttributeOverrides({
    @AttributeOverride(name = "maxValue", column=@Column(name = "ATT_MAX")),
    @AttributeOverride(name = "minValue", column=@Column(name = "ATT_MIN"))
    })
    private IntegerConstraints attemptConstraints;
    @Column(name = "CHANGED_SINCE_AUTODIST")
    private Boolean changedSinceAutoDistribution;
    @Column(name = "PART_PER_STARTER")
    private Integer participantsPerStarter;
    @Column(name = "AGECLASS_SORT_IDX")
    private Integer ageClassSortIndex;
    @Column(name = "RESULT_UNIT_PATTERN")
    private String resultUnitPattern;
    @Column(name = "LOWER_VALUES_HIGHER_RANKED")
    private Boolean lowerValuesAreHigherRanked;
    @Embedded
    @AttributeOverrides({
    @AttributeOverride(name = "maxValue", column=@Column(name = "TEAM_PART_MAX")),
    @AttributeOverride(name = "minValue", column=@Column(name = "TEAM_PART_MIN"))
    })
    private IntegerConstraints teamParticipantsConstraints;
    @Embedded
    @AttributeOverrides({
    @AttributeOverride(name = "maxValue", column=@Column(name = "MALE_PART_MAX")),
    @AttributeOverride(name = "minValue", column=@Column(name = "MALE_PART_MIN"))
    })
    private IntegerConstraints maleParticipantsPerStarter;
    @Embedded
    @AttributeOverrides({
    @AttributeOverride(name = "maxValue", column=@Column(name = "FEMALE_PART_MAX")),
    @AttributeOverride(name = "minValue", column=@Column(name = "FEMALE_PART_MIN"))
    })
    private IntegerConstraints femaleParticipantsPerStarter;

    /**
     * Mark whether the list was changed since its participants were distributed automatically.
     */
    public void setChangedSinceAutoDistribution(boolean changed) {
        changedSinceAutoDistribution = changed;
    }

    public void setParticipantsPerStarter(Integer participantsPerStarter) {
        this.participantsPerStarter = participantsPerStarter;
    }

    public void setAgeClassSortIndex(Integer ageClassSortIndex) {
        this.ageClassSortIndex = ageClassSortIndex;
    }

    /**
     * unit must not be null. Only its pattern and ranking flag are copied; getOutputInterface
     * rebuilds a ResultUnit from them.
     */
    public void setResultUnit(ResultTableType unit) {
        resultUnitPattern = unit.getResultUnitPattern();
        lowerValuesAreHigherRanked = unit.isLowerValuesAreHigherRanked();
    }

    /**
     * The min/max number of starters of one team in this disciplin; never null
     */
    public IntegerConstraints getTeamParticipantsConstraints() {
        if (teamParticipantsConstraints == null) {
            teamParticipantsConstraints = new IntegerConstraints();
        }
        return teamParticipantsConstraints;
    }

    /**
     * The min/max number of male athletes of one starter; never null
     */
    public IntegerConstraints getMaleParticipantsPerStarter() {
        if (maleParticipantsPerStarter == null) {
            maleParticipantsPerStarter = new IntegerConstraints();
        }
        return maleParticipantsPerStarter;
    }

    /**
     * The min/max number of female athletes of one starter; never null
     */
    public IntegerConstraints getFemaleParticipantsPerStarter() {
        if (femaleParticipantsPerStarter == null) {
            femaleParticipantsPerStarter = new IntegerConstraints();
        }
        return femaleParticipantsPerStarter;
    }


    /**
     * Return the object with min/max constraints concerning this disciplins number of attempts. This will never return null
     */
    public IntegerConstraints getAttemptConstraints() {
        if (attemptConstraints==null){
            attemptConstraints = new IntegerConstraints();

        }
        return attemptConstraints;
    }

    /**
     * NO ARG CONSTRUCTOR FOR JPA!
     */
    Disciplin() {
    }

    /**
     * Creates a new disciplin.
     *
     * @param name           the name of the disciplin
     * @param competition    the parent competition object
     * @param attempts       the number of attempts of this disciplin
     * @param isTeam         is this a team disciplin
     * @param assignment     the result assignment type of this disciplin
     * @param ageClass       the age class of this disciplin or null
     * @param squadAssignment the squad assignment type of this disciplin
     * @param maxPartPerHeat the maximum number of participants this disciplin can have per heat
     * @throws PersistenceException
     */
    public Disciplin(String name, Competition competition, Integer attempts, Boolean isTeam, ResultAssignmentType assignment, AgeClass ageClass, SquadAssignmentType squadAssignment, int maxPartPerHeat) throws PersistenceException {
        // Name validation runs first, so an empty cleaned name throws before any field is set.
        // setAgeClass must run after competition is assigned, because it compares the age class's
        // competition with this one; called earlier, it would reject every non-null age class.
        setName(name);
        this.competition = competition;
        this.attempts = attempts;
        this.isTeam = isTeam;
        this.assignment = assignment;
        setAgeClass(ageClass);
        this.squadAssignment = squadAssignment;
        this.maxPartPerHeat = maxPartPerHeat;
        this.participantsLocked = false;
        // Left null on purpose; getAttemptConstraints creates an empty constraints object on first
        // access.
        this.attemptConstraints = null;
        // The custom id is drawn only when a competition is given; otherwise it stays null and
        // getSoapType sends a null barcode.
        if (getCompetition() != null) {
            customId = getCompetition().generateNextCustomId(getClass());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getCustomId() {
        return customId;
    }

    /**
     * Return if the participant list and the result entry is locked.
     * If not defined, the disciplin is treated as locked.
     *
     * @return true if locked
     */
    public Boolean getParticipantsLocked() {
        // A null flag reads as locked, so a disciplin without the value never allows list or
        // result changes by default.
        if (participantsLocked == null) {
            return true;
        }
        return participantsLocked;
    }

    /**
     * See {@link Disciplin#getParticipantsLocked()}
     *
     * @param participantsLocked true if locked
     */
    public void setParticipantsLocked(Boolean participantsLocked) {
        this.participantsLocked = participantsLocked;
    }

    /**
     * Set if this disciplin is a team disciplin.
     *
     * @param isTeam true for teams
     */
    public void setIsTeamDisciplin(Boolean isTeam) {
        this.isTeam = isTeam;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Competition getCompetition() {
        return competition;
    }

    /**
     * Get the result assignment type of this disciplin.
     *
     * @return the result assignment type
     */
    public ResultAssignmentType getAssignmentType() {
        return assignment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ID getId() {
        // A new ID wrapper is built on every call from the generated key, which is 0 until the
        // entity gets a generated id.
        return new ID(id);
    }

    /**
     * Convert this disciplin into its SOAP representation.
     *
     * @return the SOAP type
     */
    public DisciplinType getSoapType() {
        DisciplinType result = new DisciplinType();
        // Requires a competition; a disciplin built with a null competition fails here.
        result.setCompetitionId(getCompetition().getId().getSoapId());
        result.setResultAssignment(assignment);
        result.setDisciplinID(getId().getSoapId());
        // The SOAP name is the short name, and the full name puts the age class back in front.
        // Example: age class "U12" with stored name "U12 Sprint" gives name "Sprint" and full name
        // "U12 Sprint".
        String shortname = getShortNameFromLegacy();
        result.setName(shortname);
        ResultTableType resultTableType = new ResultTableType();
        resultTableType.setResultsPerRow(attempts);
        resultTableType.setTeam(isTeamResult());
        resultTableType.setResultUnitPattern(resultUnitPattern);
        resultTableType.setLowerValuesAreHigherRanked(lowerValuesAreHigherRanked);
        result.setResultTableType(resultTableType);
        AgeClass disciplinAgeClass = getAgeClass();
        if (disciplinAgeClass != null) {
            result.setAgeClassID(disciplinAgeClass.getId().getSoapId());
            result.setFullName(disciplinAgeClass.getName() + " " + shortname);
        } else {
            result.setFullName(shortname);
        }


        result.setSquadAssignment(getSquadAssignment());
        result.setMaxParticipantsPerHeat(getMaxPartPerHeat());
        result.setBarcode(getCustomId());
        result.setResultPerRowConstraint(getAttemptConstraints().getSoapType());
        result.setParticipantsLocked(getParticipantsLocked());
        // A null flag is sent as false.
        result.setChangedSinceAutoDistribution(Boolean.TRUE.equals(changedSinceAutoDistribution));
        // Defaults when unset: 1 participant per starter and sort index 0.
        result.setParticipantsPerStarter(participantsPerStarter == null ? 1 : participantsPerStarter);
        result.setAgeClassSortIndex(ageClassSortIndex == null ? 0 : ageClassSortIndex);
        result.setTeamParticipantsConstraints(getTeamParticipantsConstraints().getSoapType());
        result.setMaleParticipantsPerStarter(getMaleParticipantsPerStarter().getSoapType());
        result.setFemaleParticipantsPerStarter(getFemaleParticipantsPerStarter().getSoapType());
        return result;
    }

    // Strips a leading age class name (plus separator) from the stored name
    private String getShortNameFromLegacy() {
        AgeClass disciplinAgeClass = getAgeClass();
        if (disciplinAgeClass == null) {
            return name;
        }
        if (name.startsWith(disciplinAgeClass.getName() + " ")) {
            return name.substring(disciplinAgeClass.getName().length() + 1);
        } else {

            return name;
        }
    }

    /**
     * Set the number of attempts for this disciplin.
     *
     * @param attempts the number of attempts
     */
    public void setAttempts(Integer attempts) {
        this.attempts = attempts;
    }

    /**
     * Get the age class of this disciplin or null if no specific age class is defined.
     * See {@link AgeClass}
     *
     * @return the age class
     */
    public AgeClass getAgeClass() {
        return ageClass;
    }

    /**
     * Set the age class of this disciplin (also see {@link Disciplin#getAgeClass()}
     *
     * @param ageClass the new age class, maybe null
     * @throws PersistenceException
     */
    public void setAgeClass(AgeClass ageClass) throws PersistenceException {
        // The age class must belong to the same competition as this disciplin; null means no
        // specific age class and is always accepted.
        if (ageClass != null && !ageClass.getCompetition().equals(getCompetition())) {
            throw new PersistenceException(KnownExceptions.AGECLASS_DISC_COMPETITION_MISMATCH_P2, ageClass.getName(), getName());
        }
        this.ageClass = ageClass;
    }

    /**
     * Return the current squad assignment algorithm for this discipline.
     *
     * If not defined, a TEAM_DISTRIBUTED is silently assumed
     * @return the squad assignment algorithm
     */
    public SquadAssignmentType getSquadAssignment() {
        // A null type reads as TEAM_DISTRIBUTED, so callers never see null.
        if (squadAssignment == null) {
            return SquadAssignmentType.TEAM_DISTRIBUTED;
        }
        return squadAssignment;
    }

    /**
     * Set the squad assignment algorithm for the discipline to that type.
     *
     * @param squadAssignment the squad assignment algorithm
     */
    public void setSquadAssignment(SquadAssignmentType squadAssignment) {
        this.squadAssignment = squadAssignment;
    }

    /**
     * Get the maximum number of participants per starting heat
     *
     * @return the maximum number of participants per heat
     */
    public int getMaxPartPerHeat() {
        // A null value reads as 0.
        if (maxPartPerHeat == null) {
            return 0;
        }
        return maxPartPerHeat;
    }

    /**
     * Set the maximum number of participants per starting heat
     *
     * @param maxPartPerHeat the maximum number of participants
     */
    public void setMaxPartPerHeat(int maxPartPerHeat) {
        this.maxPartPerHeat = maxPartPerHeat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Other types fall back to the superclass comparison. Two disciplins are equal when age
        // class, competition and stored full name match; the other disciplin's competition must
        // not be null.
        if (!(obj instanceof Disciplin)) {
            return super.equals(obj);
        } else {

            AgeClass disciplinAgeClass = getAgeClass();
            if (disciplinAgeClass == null) {
                if (((Disciplin) obj).getAgeClass() != null) {
                    return false;
                }
            } else if (!disciplinAgeClass.equals(((Disciplin) obj).getAgeClass())) {
                return false;
            }

            return ((Disciplin) obj).competition.equals(this.competition) && ((Disciplin) obj).getName().equals(this.name);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals. Name and age class can be changed through setters,
        // so changing them while the object sits in a hash-based collection moves it to another
        // bucket.
        AgeClass disciplinAgeClass = getAgeClass();
        if (disciplinAgeClass == null) {
            return getName().hashCode() ^ competition.hashCode();
        } else {
            return getName().hashCode() ^ competition.hashCode() ^ disciplinAgeClass.hashCode();
        }
    }

    /**
     * Get the name of the disciplin.
     *
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Set the name of this disciplin; illegal characters are removed.
     *
     * @param name the new name of the disciplin
     * @throws PersistenceException if the cleaned name is empty
     */
    public void setName(String name) throws PersistenceException {
        // The stored name is always the cleaned form and never empty; null or all-illegal input
        // throws.
        String cleanName = CharTool.removeIllegalChars(name);
        if (cleanName == null || "".equals(cleanName)) {
            throw new PersistenceException(KnownExceptions.EMPTY_DISCIPLINE_NAME);
        }
        this.name = cleanName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTeamResult() {
        // isTeam must have been set; a null value fails on unboxing.
        return isTeam;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxAttempts() {
        // attempts must have been set; a null value fails on unboxing, which also affects
        // getResult and checkConstraints.
        return attempts;
    }

    /**
     * Get the current version of this disciplin's list.
     *
     * @return the list version
     */
    public int getListVersion() {
        return listVersion;
    }

    /**
     * Checks whether one mapper belongs to the given list entry. The mapper cast follows the
     * current assignment type, so every mapper of this disciplin must be of the matching subtype;
     * reassignResults converts them when the type changes. Returns null when the mapper belongs to
     * another starter.
     */
    private Result findResultForItem(DisciplinListItem athleteItem, ResultMapper resMap) throws PersistenceException {
        AbstractAthlete abstractAthlete = athleteItem.getAbstractAthlete();

        switch (getAssignmentType()) {
            case BY_ATHLETE_OR_TEAM:
                if (this.isTeamResult()) {
                    if (abstractAthlete.equals(((ResultTeamMapper) resMap).getTeam())) {
                        return resMap.getResult();
                    }
                } else {
                    if (abstractAthlete.equals(((ResultAthleteMapper) resMap).getAthlete())) {
                        return resMap.getResult();
                    }
                }
                break;
            case BY_BIB:
                // A bib without an athlete never matches. In a team disciplin, the bib's athlete
                // is matched through that athlete's team.
                Athlete athleteOfBib = ((ResultBibMapper) resMap).getBib().getAthlete();
                if (athleteOfBib != null) {
                    if (this.isTeamResult()) {
                        if (abstractAthlete.equals(athleteOfBib.getTeam())) {
                            return resMap.getResult();
                        }
                    } else {
                        if (abstractAthlete.equals(athleteOfBib)) {
                            return resMap.getResult();
                        }
                    }
                }
                break;
            case BY_LANE:
                // Lane assignment matches by heat number and position only, not by athlete.
                if ((athleteItem.getHeatNo() == ((ResultLaneMapper) resMap).getHeatNo()) && (athleteItem.getPosInHeat() == ((ResultLaneMapper) resMap).getLane())) {
                    return resMap.getResult();
                }
                break;
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultTable getResult() throws ApjRuntimeException, PersistenceException {
        // Hands out a new ResultTable built from the cached one, not the cached instance itself.
        ResultTable result = getResultCache().getCachedObject();
        if (result != null) {
            return new ResultTable(result);
        }
        try {
            PersistenceProviderImpl.getInstance().checkTransaction(false);

            List<ResultTableRow> rows = new ArrayList<ResultTableRow>();
            Set<DisciplinListItem> disciplinAthletes = PersistenceProviderImpl.getInstance().getDisciplinListItems(this, null);
            // This set is consumed while rows are built. A matched mapper is removed so that it
            // cannot fill a second row or attempt.
            Set<ResultMapper> resultMappers = PersistenceProviderImpl.getInstance().getResultMappers(this);
            for (DisciplinListItem athleteItem : disciplinAthletes) {
                List<Result> athleteResults = new ArrayList<Result>();
                AbstractAthlete abstractAthlete = athleteItem.getAbstractAthlete();
                //discard standard athletes and teams
                if (!(abstractAthlete.equals(PersistenceProviderImpl.EMPTYATHLETE) || abstractAthlete.equals(PersistenceProviderImpl.EMPTYTEAM))) {
                    // Builds exactly getMaxAttempts() cells per row and fills gaps with EMPTY
                    // results. Example: with 3 attempts and only attempt 2 recorded, the row is
                    // EMPTY, the recorded result, EMPTY.
                    for (int attempt = 1; attempt <= getMaxAttempts(); attempt++) {
                        Result newResult = new Result(this, Result.ResultType.EMPTY);
                        Iterator<ResultMapper> resultIterator = resultMappers.iterator();
                        while (resultIterator.hasNext()) {
                            ResultMapper resMap = resultIterator.next();
                            // Only mappers for the current attempt number are tried against this
                            // entry.
                            if (resMap.getResult().getAttempt() != attempt) {
                                continue;
                            }
                            Result matchedResult = findResultForItem(athleteItem, resMap);
                            if (matchedResult != null) {
                                newResult = matchedResult;
                                resultIterator.remove();
                                break;
                            }
                        }
                        // Sets the attempt number on the EMPTY placeholder. A matched result
                        // already has this number because of the filter above.
                        newResult.setAttempt(attempt);
                        athleteResults.add(newResult);
                    }
                    ResultTableRow row = new ResultTableRow(athleteResults);
                    if (abstractAthlete instanceof Athlete) {
                        row.setAssociatedAthleteId(((Athlete) abstractAthlete).getId());
                        Team team = ((Athlete) abstractAthlete).getTeam();
                        if (team != null) {
                            row.addAssociatedTeamId(team.getId());
                        }
                    } else if (abstractAthlete instanceof Team) {
                        row.addAssociatedTeamId(((Team) abstractAthlete).getId());
                        // Team rows carry the starter index, so several starters of the same team
                        // stay apart.
                        row.setSubTeamIndex(athleteItem.getStarterIndex());
                    }
                    rows.add(row);
                }
            }
            // The cache is filled only after the whole table is built. Any failure, including
            // PersistenceException, is rethrown as ApjRuntimeException.
            result = new ResultTable(getMaxAttempts(), isTeamResult(), getOutputInterface().getResultUnit(), rows);
            getResultCache().setCache(result);
            return new ResultTable(result);
        } catch (Exception e) {
            throw new ApjRuntimeException(e);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Disciplin o) {
        // Ordering: disciplins without an age class come first, then by age class name, then by
        // short name. Because the short name is used, names that differ only by the age class
        // prefix compare as 0 here, while equals still compares the stored names.
        AgeClass ownAgeClass = getAgeClass();
        AgeClass otherAgeClass = o.getAgeClass();
        if (ownAgeClass == null) {
            if (otherAgeClass != null) {
                return -1;
            }
        } else {
            if (otherAgeClass == null) {
                return 1;
            } else {
                int comparison = ownAgeClass.getName().compareTo(otherAgeClass.getName());
                if (comparison != 0) {
                    return comparison;
                }
            }
        }
        return getShortNameFromLegacy().compareTo(o.getShortNameFromLegacy());
    }

    /**
     * Switch this disciplin to a different result assignment type. All existing
     * result mappings are removed and the results are mapped again; results that
     * cannot be mapped again are removed.
     *
     * @param resultAssignment the new assignment
     * @param forceModify      passed on when mapping the existing results again
     * @throws PersistenceException
     */
    public void reassignResults(ResultAssignmentType resultAssignment, boolean forceModify) throws PersistenceException {
        // Passing the current type does nothing; no mapper is touched.
        if (getAssignmentType().equals(resultAssignment)) {
            return;
        }

        // Changes mappers and results, so it needs the transaction check with true.
        PersistenceProviderImpl.getInstance().checkTransaction(true);

        // The new type is stored before the loops below, which re-map every result while this
        // disciplin already carries the new type.
        this.assignment = resultAssignment;
        PersistenceProviderImpl.getInstance().updateDBItem(this);

        // All four mapper kinds are walked whatever the previous type was. Each old mapper is
        // removed before its result is mapped again. A result that cannot be mapped again is
        // deleted, so switching types can lose results.
        Collection<ResultAthleteMapper> resultAthleteMappers = PersistenceProviderImpl.getInstance().getAthleteMappers(this);
        for (ResultAthleteMapper ram : resultAthleteMappers) {
            Result result = ram.getResult();
            Athlete athlete = ram.getAthlete();
            PersistenceProviderImpl.getInstance().removeObject(ram);
            if (result.mapResult(athlete, forceModify) == null) {
                PersistenceProviderImpl.getInstance().removeResult(result, false);
            }
        }

        Collection<ResultTeamMapper> resultTeamMappers = PersistenceProviderImpl.getInstance().getTeamMappers(this);
        for (ResultTeamMapper rtm : resultTeamMappers) {
            Result result = rtm.getResult();
            Team team = rtm.getTeam();
            PersistenceProviderImpl.getInstance().removeObject(rtm);
            if (result.mapResult(team, forceModify) == null) {
                PersistenceProviderImpl.getInstance().removeResult(result, false);
            }
        }

        Collection<ResultBibMapper> resultBibMappers = PersistenceProviderImpl.getInstance().getBibMappers(this);
        for (ResultBibMapper rbm : resultBibMappers) {
            Result result = rbm.getResult();
            Bib bib = rbm.getBib();
            PersistenceProviderImpl.getInstance().removeObject(rbm);
            if (result.mapResult(bib, forceModify) == null) {
                PersistenceProviderImpl.getInstance().removeResult(result, false);
            }
        }

        Collection<ResultLaneMapper> resultLaneMappers = PersistenceProviderImpl.getInstance().getLaneMappers(this);
        for (ResultLaneMapper rlm : resultLaneMappers) {
            Result result = rlm.getResult();
            int heatNo = rlm.getHeatNo();
            int lane = rlm.getLane();
            PersistenceProviderImpl.getInstance().removeObject(rlm);
            if (result.mapResult(heatNo, lane, forceModify) == null) {
                PersistenceProviderImpl.getInstance().removeResult(result, false);
            }

        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws PersistenceException
     */
    @Override
    public int getIncrementedVersionInTransaction(String versionizeTag) throws TagNotFoundException, PersistenceException {
        // Only the DisciplinList tag is supported; any other tag throws TagNotFoundException. The
        // counter is raised only when the provider's check for this disciplin and tag returns
        // true; otherwise the current value is returned unchanged.
        if (DisciplinList.class.getCanonicalName().equals(versionizeTag)) {
            PersistenceProviderImpl.getInstance().checkTransaction(true);
            if (PersistenceProviderImpl.getInstance().checkVersionIncInTransaction(new VersionableTag(this, versionizeTag))) {
                listVersion++;
            }
            return listVersion;
        } else {
            throw new TagNotFoundException("Supporting only " + DisciplinList.class.getCanonicalName());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExternalCompetitionSystemId() {
        return extCSId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setExternalCompetitionSystemId(String id) {
        extCSId = id;
    }

    /**
     * {@inheritDoc}
     *
     * @throws InvalidParamsException
     * @throws ApjRuntimeException
     */
    @Override
    public AggregatorInterface getOutputInterface() throws InvalidParamsException, ApjRuntimeException, PersistenceException {
        // Without a unit pattern the interface gets a null unit. A null ranking flag counts as
        // false, meaning higher values rank higher.
        return new AggregatorInterface(isTeamResult(), getMaxAttempts(),
                resultUnitPattern == null ? null : new ResultUnit(resultUnitPattern, Boolean.TRUE.equals(lowerValuesAreHigherRanked)));
    }

    /**
     * Check whether all bottom level aggregators connected to this disciplin support its output.
     *
     * @return true if the output is supported by all of them
     * @throws PersistenceException
     * @throws ApjRuntimeException
     * @throws AggregatorTemplateNotFoundException
     * @throws InvalidParamsException
     */
    public boolean isOutputSupported() throws PersistenceException, ApjRuntimeException, AggregatorTemplateNotFoundException, InvalidParamsException {
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        // With no connected aggregators the output counts as supported.
        for (ResultAggregator agg : getButtomLevelAggregators()) {
            if (!agg.getTemplateAggregator().isInputSupported(agg.getInputTableFormat())) {
                return false;
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @throws PersistenceException
     */
    @Override
    public Set<ResultAggregator> getButtomLevelAggregators() throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        Set<ResultAggregator> result = new HashSet<ResultAggregator>();
        // The HashSet merges aggregators that are reachable through several connected outputs.
        Set<ResultAggregator> connectedResAggOutputs = PersistenceProviderImpl.getInstance().getConnectedResAggOutputs(this);
        for (ResultAggregator agg : connectedResAggOutputs) {
            result.addAll(agg.getButtomLevelAggregators());
        }
        return result;
    }

    /**
     * Checks the number of attempts against the hard constraints of {@link Disciplin#getAttemptConstraints()}.
     *
     * @throws PersistenceException
     */
    public void checkConstraints() throws PersistenceException {
        // Both bounds are optional, and the upper one is checked first. Example: with min 1, max 3
        // and 5 attempts, this throws the upper-range error with "5" and "3".
        Integer max = getAttemptConstraints().getMaxValue();
        int attemptCount = getMaxAttempts();
        if ((max != null) && (attemptCount > max)) {
            throw new PersistenceException(KnownExceptions.ATT_OUT_OF_UPPER_RANGE_P2, String.valueOf(attemptCount), String.valueOf(max));
        }
        Integer min = getAttemptConstraints().getMinValue();
        if ((min != null) && (attemptCount < min)) {
            throw new PersistenceException(KnownExceptions.ATT_OUT_OF_LOWER_RANGE_P2, String.valueOf(attemptCount), String.valueOf(min));
        }

    }
}
