/*
 * Represents one athlete within a cup as a persisted entity that gathers the per-competition
 * Athlete records judged to be the same person. New competition athletes are scored against it by
 * getSimilarityTo and getDistance. assignIfFits attaches perfect matches through addCompItem,
 * which rejects duplicates and a second athlete from the same competition, then fills in any
 * missing name, gender or birth year. modifiedItem rescores an already attached athlete and hands
 * it back to the Cup for reassignment when it no longer fits. Cup teams and age classes are
 * derived from the teams of the attached athletes.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.CompetitionAthleteType;
import de.daltalix.daltalix.junior.CupAthleteType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.businessobjects.AgeClassSetable;
import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.cup.tools.Similarity;
import de.daltalix.junior.cup.tools.SimilarityHelper;
import de.daltalix.junior.cup.tools.SortByCompetitionIdComperator;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Gender;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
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

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CupAthlete")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class CupAthlete
        implements AthleteInterface, ApjDataBaseObject, ParticipationChecker, AgeClassSetable, CupAssociationHandler<Athlete>, Comparable<CupAthlete> {

    /**
     * Primary key generated by the table strategy on persist; until then it holds 0. It is also
     * the XML ID, converted by IDAdapter, that references to this athlete point at.
     */
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(IDAdapter.class)
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    private Long id = 0L;

    @Column(name = "FNAME")
    private String forename;

    @Column(name = "NAME")
    private String name;

    @Column(name = "GENDER")
    private Gender gender = null;

    @Column(name = "YEAROB")
    private Integer yearOfBirth = null;

    /**
     * Owning cup, written to XML as a reference to the cup's ID rather than as a nested copy.
     */
    @XmlIDREF
    @ManyToOne
    @JoinColumn(name = "CUP_ID")
    private Cup cup;

    /**
     * Competition athletes merged into this cup athlete, stored in the CUPATHMAP join table;
     * addCompItem keeps at most one entry per competition.
     */
    @ManyToMany
    @JoinTable(
            name = "CUPATHMAP",
            joinColumns = @JoinColumn(name = "CupAthlete", referencedColumnName = "id"),
            inverseJoinColumns = @JoinColumn(name = "Athlete", referencedColumnName = "id")
    )
    private List<Athlete> compItems;

    /**
     * Cleared whenever a non-perfect match is attached or an attached athlete is rescored as only
     * similar; set to true by assignIfFits and setAssignmentCompleted.
     */
    @Column(name = "assComplete")
    private boolean assignmentCompleted;

    /**
     * Copies name, birth year and gender from the given athlete and starts with an empty item
     * list. The athlete itself is not attached here, so compItems stays empty until addCompItem is
     * called. For an instance not loaded from the database, compItems is null until this runs.
     */
    @Override
    public void initFromBaseObject(Cup cup, Athlete item) {
        setForeName(item.getForeName());
        setSurName(item.getSurName());
        // Birth year is assigned directly, while the names pass through the setters, which strip
        // illegal characters.
        yearOfBirth = item.getYearOfBirth();
        setGender(item.getGender());
        this.cup = cup;
        compItems = new ArrayList<Athlete>();
        assignmentCompleted = false;
    }

    @Override
    public String getForeName() {
        return forename;
    }

    @Override
    public void setForeName(String forename) {
        // The stored value is the stripped form, so getForeName may differ from what was passed
        // in.
        this.forename = CharTool.removeIllegalChars(forename);
    }

    @Override
    public String getSurName() {
        return name;
    }

    @Override
    public void setSurName(String name) {
        this.name = CharTool.removeIllegalChars(name);
    }

    @Override
    public GenderType getGender() {
        // Missing gender is reported as NOT_SPECIFIED, which genderMismatch and enrichGender treat
        // as unknown.
        if (gender == null) {
            return GenderType.NOT_SPECIFIED;
        }
        return gender.getSoapType();
    }

    @Override
    public void setGender(GenderType gender) {
        // Stored as the persistence Gender converted from the SOAP enum.
        this.gender = Gender.fromSoapType(gender);
    }

    @Override
    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    @Override
    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public boolean isAssigmentCompleted() {
        return assignmentCompleted;
    }

    @Override
    public void setAssignmentCompleted(boolean assignmentCompleted) {
        this.assignmentCompleted = assignmentCompleted;
    }

    /**
     * Adds a competition Athlete item to this CupAthlete
     *
     * @param athlete
     * @param similarity
     * @param transitiveReassignment
     */
    @Override
    public void addCompItem(Athlete athlete, Similarity similarity, boolean transitiveReassignment) throws PersistenceException, ApjRuntimeException {
        // Three checks run before anything changes: the athlete is not already in this list, not
        // held by another cup athlete of the same cup, and no athlete of the same competition is
        // attached yet. Each failure throws and leaves the state untouched.
        if (compItems.contains(athlete)) {
            throw new PersistenceException(KnownExceptions.COMPATH_ALREADY_ASSIGNED_CUPATH_P2, athlete.getName(), getName());
        }
        // Asks the persistence provider which cup athlete of this cup, if any, already holds the
        // athlete.
        CupAthlete cupItem = PersistenceProviderImpl.getInstance().getCupItem(cup, CupAthlete.class, athlete);
        if (cupItem != null) {
            throw new PersistenceException(KnownExceptions.ATHLETE_ALREADY_ASSIGNED_TO_CUPATHLETE_P2, athlete.getName(), cupItem.getName());
        }
        Competition newCompetition = athlete.getCompetition();
        // Keeps one athlete per competition: with an item from competition C1 attached, adding a
        // second athlete from C1 raises CompetitionAlreadyReferencedException naming both
        // athletes.
        for (Athlete athOfComp : compItems) {
            if (newCompetition.equals(athOfComp.getCompetition())) {
                throw new CompetitionAlreadyReferencedException(KnownExceptions.CUPATHLETE_HAS_ALREADY_ATH_OF_COMP_P3, athlete.getName(), getName(), athOfComp.getName());
            }
        }
        compItems.add(athlete);

        // A perfect match leaves the flag as it was, so assignIfFits can set it to true just
        // before calling here.
        if (!Similarity.PERFECT_MATCH.equals(similarity)) {
            assignmentCompleted = false;
        }
        // Enrichment runs after the add and only fills gaps; values this cup athlete already has
        // are never overwritten.
        enrichData(athlete);
    }

    /**
     * enriches items of this ca with data from athlete
     * e.g. yearofbirth etc.
     *
     * @param athlete
     */
    private void enrichData(Athlete athlete) {
        enrichYearOfBirth(athlete.getYearOfBirth());
        enrichGender(athlete.getGender());
        enrichForeName(athlete.getForeName());
        enrichSurName(athlete.getSurName());
    }

    /**
     * Takes the athlete's birth year only when this cup athlete has none.
     */
    private void enrichYearOfBirth(Integer yearOfBirth) {
        if (getYearOfBirth() == null) {
            setYearOfBirth(yearOfBirth);
        }
    }

    /**
     * Gender counts as unknown when null or NOT_SPECIFIED. A known gender is kept even if the
     * athlete's gender disagrees.
     */
    private void enrichGender(GenderType gender) {
        GenderType curGender = getGender();
        if (curGender == null || GenderType.NOT_SPECIFIED.equals(curGender)) {
            setGender(gender);
        }
    }

    /**
     * Only a null forename is replaced; any non-null value is kept.
     */
    private void enrichForeName(String foreName) {
        if (getForeName() == null) {
            setForeName(foreName);
        }
    }

    /**
     * Only a null surname is replaced; any non-null value is kept.
     */
    private void enrichSurName(String surName) {
        if (getSurName() == null) {
            setSurName(surName);
        }
    }

    /**
     * removes a competition item from this CupAthlete
     *
     * @param athlete
     */
    @Override
    public void removeCompItem(Athlete athlete) throws PersistenceException {
        // Only attached athletes can be removed. Otherwise a PersistenceException is thrown and
        // the list stays unchanged.
        if (!compItems.contains(athlete)) {
            throw new PersistenceException(KnownExceptions.COMPATH_ALREADY_ASSIGNED_CUPATH_P2, athlete.getName(), getName());
        }
        compItems.remove(athlete);
    }

    /**
     * Gets a copy of all competition items this CupAthlete is mapped to
     *
     * @return
     */
    @Override
    public Collection<Athlete> getCompetitionItems() throws PersistenceException {
        // A HashSet copy: changes to it do not reach compItems, and it has no order.
        Collection<Athlete> result = new HashSet<Athlete>();
        result.addAll(compItems);
        return result;
    }

    /**
     * Gets the cup this athlete belongs to
     *
     * @return
     */
    @Override
    public Cup getCup() {
        return cup;
    }

    /**
     * Sets the given value for the column to this athlete
     *
     * @param col
     * @param value
     */
    public void setCustomColValue(CustomCupAthColumn col, String value) throws ApjRuntimeException, PersistenceException {
        // Delegates storage to the persistence provider; addCustomInfo adds cup and column type
        // checks before making the same call.
        PersistenceProviderImpl.getInstance().setCustomCupAthColValue(this, col, value);
    }

    /**
     * Gets the custom column value of this athlete, or an empty string if there is none
     *
     * @param col
     * @return
     */
    public String getCustomColValue(CustomCupColumn col) throws ApjRuntimeException, PersistenceException {
        CustomCupAthColumnValue value = PersistenceProviderImpl.getInstance().getCustomCupAthColValue(this, col);
        if (value == null) {
            return "";
        }
        return value.getValue();
    }

    /**
     * Builds the SOAP form with id, gender, names and birth year. With setAssignedAthletes it also
     * lists the attached athletes as competition and athlete pairs; useCache takes them from the
     * cup's getAssignedAthletes instead of this entity's own list.
     */
    public CupAthleteType getSoapType(boolean setAssignedAthletes, boolean useCache) throws PersistenceException {
        CupAthleteType result = new CupAthleteType();
        result.setAthleteID(getId().getSoapId());
        result.setGender(getGender());
        AthleteNameType athleteName = new AthleteNameType();
        athleteName.setSurName(getSurName());
        athleteName.setGivenName(getForeName());
        result.setName(athleteName);
        result.setYearOfBirth(getYearOfBirth());
        if (setAssignedAthletes) {
            List<CompetitionAthleteType> assignedAthletes = result.getAssignedAthletes();
            List<Athlete> competitionItems = new ArrayList<Athlete>();
            if (useCache) {
                competitionItems.addAll(getCup().getAssignedAthletes(this));
            } else {
                competitionItems.addAll(getCompetitionItems());
            }
            // getCompetitionItems returns an unordered set, so sorting by competition id gives a
            // fixed output order.
            Collections.sort(competitionItems, SortByCompetitionIdComperator.getInstance());
            for (Athlete cathlete : competitionItems) {
                CompetitionAthleteType cac = new CompetitionAthleteType();
                cac.setCompetition(cathlete.getCompetition().getSoapType());
                cac.setAthlete(cathlete.getSoapType(true));
                assignedAthletes.add(cac);
            }
        }
        return result;
    }

    /**
     * dummy method, this should be unused outside a competition context
     *
     * @return
     */
    @Override
    public Competition getCompetition() {
        throw new RuntimeException("getCompetition() not implemented in CupAthlete");
    }

    /**
     * Check is this athlete has at least a given number of cup participations
     *
     * @param minumumNumber
     * @return
     */
    @Override
    public boolean hasAtLeastCupParticipations(Integer minumumNumber) {
        // Each attached athlete counts as one participation, so three attached athletes with a
        // minimum of 3 returns true. A null minimum fails on unboxing.
        return getNumberOfParticipations() >= minumumNumber;
    }

    /**
     * Gets the number of cup participations of this athlete, each participation counts 1
     *
     * @return
     */
    @Override
    public Integer getNumberOfParticipations() {
        return compItems.size();
    }

    /**
     * Modifies a comp athlete that is already mapped to this cup athlete
     * this might result in remapping the comp item
     *
     * @param athlete
     * @param transitiveReassignment
     */
    @Override
    public void modifiedItem(Athlete athlete, boolean transitiveReassignment) throws ApjRuntimeException, PersistenceException {
        // Rescores an athlete that is already attached, for example after its data changed; an
        // unattached athlete is rejected with a PersistenceException.
        if (!compItems.contains(athlete)) {
            throw new PersistenceException(KnownExceptions.COMPATH_ALREADY_ASSIGNED_CUPATH_P2, athlete.getName(), getName());
        }
        Similarity similarity = SimilarityHelper.getSimilarityFromDistance(getDistance(athlete));
        // SIMILAR keeps the athlete but clears the completed flag. DIFFERENT moves it out through
        // the cup. PERFECT_MATCH changes nothing.
        switch (similarity) {
            case SIMILAR:
                if (assignmentCompleted) {
                    assignmentCompleted = false;
                }
                break;
            case DIFFERENT:
                List<Athlete> items = new ArrayList<Athlete>(1);
                items.add(athlete);
                // Removal comes first so that this cup athlete no longer holds the athlete when
                // the cup assigns it again; addCompItem rejects an athlete already held by a cup
                // athlete of the cup.
                getCup().genericRemoveItems(CupAthlete.class, items);
                getCup().addItems(items, CupAthlete.class,true);
                break;
            case PERFECT_MATCH:
            default:
                break;
        }

    }

    /**
     * checks if the athlete could be added to this cup athlete
     * on a perfect match it is added and the method returns 0
     * if similar, no adding is performed and the distance is returned
     * otherwise 1 is returned
     *
     * @param athlete
     * @param transitiveReassignment
     */
    @Override
    public double assignIfFits(Athlete athlete, boolean transitiveReassignment) throws PersistenceException, ApjRuntimeException {
        // Returns 0 after attaching a perfect match, the distance itself for a similar one and 1.0
        // for a different one, so callers can rank candidate cup athletes with smaller meaning
        // closer. Only the perfect case changes state.
        Double distance = getDistance(athlete);
        Similarity similarity = SimilarityHelper.getSimilarityFromDistance(distance);
        switch (similarity) {
            case PERFECT_MATCH:
                // The size is read before addCompItem adds the athlete, so the flag becomes true
                // only when exactly one item is attached at that point.
                if (compItems.size() == 1) {
                    //first athlete perfect match
                    assignmentCompleted = true;
                }
                addCompItem(athlete, similarity, transitiveReassignment);
                return 0;
            case SIMILAR:
                return distance;
            case DIFFERENT:
            default:
                return 1.0D;
        }
    }

    /**
     * gets the ditance of and athlete to this cupathlete
     *
     * @param athlete
     * @return
     */
    private Double getDistance(Athlete athlete) throws PersistenceException, ApjRuntimeException {
        // Starts from the name-based score of getSimilarityTo. It adds 0.001 when this cup athlete
        // has no leading cup team or the athlete's team is not among that team's competition
        // teams. A DIFFERENT score is returned unchanged, so the team penalty applies only to
        // perfect or similar scores.
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        Double distance = getSimilarityTo(athlete);
        if (!Similarity.DIFFERENT.equals(SimilarityHelper.getSimilarityFromDistance(distance))) {
            CupTeam team = getMajorTeam();
            if (team == null) {
                distance = SimilarityHelper.addMetric(distance, 0.001D);
            } else if (!team.getCompetitionItems().contains(athlete.getTeam())) {
                distance = SimilarityHelper.addMetric(distance, 0.001D);
            }
        }
        return distance;
    }

    /**
     * Counts the cup teams of the athletes the cup assigns to this cup athlete and returns the
     * most frequent one. Athletes without a team are skipped, and null is returned when none has a
     * team. Only a strictly greater count replaces the leader: for teams A, B, B, A the counts
     * reach B=2 before A=2, so B is returned.
     */
    private CupTeam getMajorTeam() throws PersistenceException, ApjRuntimeException {
        Map<CupTeam, Integer> teamCounter = new HashMap<CupTeam, Integer>();
        PersistenceProviderImpl.getInstance().checkTransaction(false);
        Integer maxCount = 0;
        CupTeam majorTeam = null;

        for (Athlete ath : getCup().getAssignedAthletes(this)) {
            Team team = ath.getTeam();
            if (team == null) {
                continue;
            }
            // Each competition team is mapped to its cup team, so athletes from different
            // competitions in the same cup team count together.
            CupTeam cupTeam = getCup().mapCupCompTeam(team.getId());
            Integer count = teamCounter.get(cupTeam);
            if (count == null) {
                count = 0;
            }
            count++;
            teamCounter.put(cupTeam, count);
            if (count > maxCount) {
                maxCount = count;
                majorTeam = cupTeam;
            }
        }
        return majorTeam;
    }

    /**
     * Union of the age classes of every cup team from getCupTeams(false), so teams that are not
     * finishers contribute too.
     */
    public Set<CupAgeClass> getCupAgeClasses() throws PersistenceException {
        Set<CupAgeClass> result = new HashSet<CupAgeClass>();
        for (CupTeam compteam : getCupTeams(false)) {
            result.addAll(compteam.getCupAgeClasses());
        }
        return result;
    }

    /**
     * Collects the cup teams of the athletes the cup assigns to this cup athlete, skipping
     * athletes without a team. With mustBeFinisher, only teams the cup reports as finishers are
     * kept. The set drops duplicates.
     */
    public Set<CupTeam> getCupTeams(boolean mustBeFinisher) throws PersistenceException {
        Set<CupTeam> result = new HashSet<CupTeam>();
        for (Athlete compAth : cup.getAssignedAthletes(this)) {
            Team teamOfAthlete = compAth.getTeam();
            if (teamOfAthlete != null) {
                CupTeam cupTeam = cup.mapCupCompTeam(teamOfAthlete.getId());
                if (mustBeFinisher && !cup.isFinisher(cupTeam)) {
                    continue;
                }
                result.add(cupTeam);
            }
        }
        return result;
    }

    /**
     * Gets the distance of this athlete to another athlete
     *
     * @param otherAthlete
     * @return 0 if identical, a larger value the less similar they are
     */
    public double getSimilarityTo(Athlete otherAthlete) {
        // Identical surname and forename with no year or gender conflict returns 0 at once.
        if (name.equals(otherAthlete.getSurName())
                && forename.equals(otherAthlete.getForeName())) {
            if (!yearMismatch(otherAthlete.getYearOfBirth())) {
                if (!genderMismatch(otherAthlete.getGender())) {
                    return 0.0D;
                }
            }
        }
        // Otherwise the surname and forename distances are combined through SimilarityHelper.
        double distance = SimilarityHelper.addMetric(
                SimilarityHelper.getDistance(this.name, otherAthlete.getSurName()),
                SimilarityHelper.getDistance(this.forename, otherAthlete.getForeName())
        );
        // Also scores the names swapped, for an athlete entered with forename and surname
        // reversed. The 0.01 surcharge means the swapped reading wins only when it is more than
        // 0.01 closer than the direct one.
        double exchangeDistance = 0.01D + SimilarityHelper.addMetric(
                SimilarityHelper.getDistance(forename, otherAthlete.getSurName()),
                SimilarityHelper.getDistance(name, otherAthlete.getForeName()));
        if (exchangeDistance < distance) {
            distance = exchangeDistance;
        }
        // A year conflict and a gender conflict each add 0.001 through addMetric.
        if (yearMismatch(otherAthlete.getYearOfBirth())) {
            distance = SimilarityHelper.addMetric(distance, 0.001D);
        }
        if (genderMismatch(otherAthlete.getGender())) {
            distance = SimilarityHelper.addMetric(distance, 0.001D);
        }
        return distance;
    }

    /**
     * Checks if there is a gender mismatch between two athletes
     *
     * @param otherGender
     * @return
     */
    private boolean genderMismatch(GenderType otherGender) {
        // Unknown gender on either side never counts as a conflict; only two different specified
        // genders do.
        GenderType localgender = getGender();
        if (localgender == GenderType.NOT_SPECIFIED) {
            return false;
        }
        if (otherGender == GenderType.NOT_SPECIFIED) {
            return false;
        }
        return !localgender.equals(otherGender);
    }

    /**
     * Checks if ther is a mismatch between the years of birth
     *
     * @param otherYearOfBirth
     * @return
     */
    private boolean yearMismatch(Integer otherYearOfBirth) {
        // An unknown year on either side never counts as a conflict: 2010 against null matches,
        // 2010 against 2011 does not.
        if (yearOfBirth == null) {
            return false;
        }
        if (otherYearOfBirth == null) {
            return false;
        }
        return !yearOfBirth.equals(otherYearOfBirth);
    }

    /**
     * Removes the athlete from this CupAthlete if it is assigned to it
     *
     * @param athlete
     * @return true if the athlete was removed
     */
    @Override
    public boolean removeIfContains(Athlete athlete) throws PersistenceException {
        // Returns false when the athlete is not attached. If removal throws, the stack trace is
        // printed and false is returned instead of the exception propagating.
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        if (compItems.contains(athlete)) {
            try {
                removeCompItem(athlete);
                return true;
            } catch (PersistenceException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * compares this to another dataBaseObject
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        // Identity rests on the id alone, not on names or items. hashCode uses the same value, so
        // the two stay consistent for hash keys such as those in CupCache.
        if (obj instanceof CupAthlete) {
            return (getId().equals(((CupAthlete) obj).getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * returns the id of this
     *
     * @return
     */
    @Override
    public ID getId() {
        // Wraps the raw id in a new ID on every call.
        return new ID(id);
    }

    /**
     * gets the number of items this CupItem has
     *
     * @return number of items
     */
    @Override
    public int getNoOfItems() {
        // The same count as getNumberOfParticipations.
        return compItems.size();
    }

    /**
     * adds a custom cup athletee column value to a cup athlete
     *
     * @param column
     * @param value
     * @throws PersistenceException
     */
    @Override
    public void addCustomInfo(CustomCupColumn column, String value) throws PersistenceException, ApjRuntimeException {
        // The column must belong to this athlete's cup and must be an athlete column. Either
        // failure throws before anything is stored.
        if (!getCup().equals(column.getCup())) {
            throw new PersistenceException(KnownExceptions.COL_CUP_MISMATCH_P2, column.getName(), getName());
        }
        if (!(column instanceof CustomCupAthColumn)) {
            throw new PersistenceException(KnownExceptions.INVALID_COSTUM_COLUMN_TYPE_P2, column.getClass().getCanonicalName(), getName());
        }
        PersistenceProviderImpl.getInstance().setCustomCupAthColValue(this, (CustomCupAthColumn) column, value);
    }

    /**
     * Compares cup athletes based on name
     * if name is same, forename is used to compare
     *
     * @param o
     * @return
     */
    @Override
    public int compareTo(CupAthlete o) {
        // Orders by surname, then by forename: with equal surnames, forename "A" sorts before "B".
        int comp = getSurName().compareTo(o.getSurName());
        if (comp == 0) {
            comp = getForeName().compareTo(o.getForeName());
        }
        return comp;
    }

    /**
     * Gets all age classes this aghlete can be associated with
     *
     * @return
     */
    @Override
    public Set<AgeClassInterface> getAgeClasses() throws PersistenceException {
        HashSet<AgeClassInterface> result = new HashSet<AgeClassInterface>();
        result.addAll(getCupAgeClasses());
        return result;
    }

    /**
     * swaps the order of names
     */
    @Override
    public void flipName() {
        // The forename is saved first because setForeName overwrites it. Both values pass through
        // the setters' character stripping again.
        String newSurName = getForeName();
        setForeName(getSurName());
        setSurName(newSurName);
    }

    /**
     * Gets the name of this athlete as forename_surname
     *
     * @return
     */
    @Override
    public String getName() {
        // Used in exception messages: forename X and surname Y give "X_Y".
        return getForeName() + "_" + getSurName();
    }
}
