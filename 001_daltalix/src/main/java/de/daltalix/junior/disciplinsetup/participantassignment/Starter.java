package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.Team;

/**
 * One entry of an athlete in one discipline. subTeamIndex tells apart several entries of the same
 * athlete.
 */
public class Starter {
    private AbstractAthlete starter;
    private Integer subTeamIndex;
    private Disciplin discipline;
    private int indexOfClub;
    private int indexOfTeam;
    private Double registrationResult;
    private Double sortRegistrationResult;

    public Starter(AbstractAthlete starter, Integer subTeamIndex, Disciplin discipline, Double registrationResult) {
        this.starter = starter;
        this.subTeamIndex = subTeamIndex;
        this.discipline = discipline;
        this.registrationResult = registrationResult;

        // Distance results are negated so that an ascending sort puts the longest distance first.
        // Other result types sort smallest first.
        if (registrationResult != null && Result.ResultType.DISTANCE.equals(discipline.getResultType())) {
            sortRegistrationResult = -registrationResult;
        } else {
            sortRegistrationResult = registrationResult;
        }

        // Both indices stay 0 until they are set from outside.
        indexOfClub = 0;
        indexOfTeam = 0;
    }

    public int getIndexOfClub() {
        return indexOfClub;
    }

    public void setIndexOfClub(int indexOfClub) {
        this.indexOfClub = indexOfClub;
    }

    public int getIndexOfTeam() {
        return indexOfTeam;
    }

    public void setIndexOfTeam(int indexOfTeam) {
        this.indexOfTeam = indexOfTeam;
    }

    public AbstractAthlete getStarter() {
        return starter;
    }

    public Disciplin getDiscipline() {
        return discipline;
    }

    public Double getRegistrationResult() {
        return registrationResult;
    }

    public void setRegistrationResult(Double registrationResult) {
        this.registrationResult = registrationResult;
    }

    /**
     * Null when there is no team or the team has no billing club.
     */
    public ID getClubId() {
        Team team = starter.getTeam();
        if (team == null) return null;
        Club billingClub = team.getBillingClub();
        if (billingClub == null) return null;
        return billingClub.getId();
    }

    public ID getTeamId() {
        Team team = starter.getTeam();
        if (team == null) return null;
        return team.getId();
    }

    /**
     * Any starter that is not an Athlete counts as NOT_SPECIFIED.
     */
    public GenderType getGender() {
        if (getStarter() instanceof Athlete) {
            Athlete athlete = (Athlete) getStarter();
            return athlete.getGender();
        }
        return GenderType.NOT_SPECIFIED;
    }

    /**
     * Female gives 1, male -1, anything else 0.
     */
    public int getGenderSortCriteria() {
        switch (getGender()) {
            case FEMALE:
                return 1;
            case MALE:
                return -1;
            default:
                return 0;
        }
    }

    /**
     * Compares this starter against the given starter for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the given starter.
     *
     * @param starter2 the starter to be compared.
     * @return the comparison result; starters without registration result are ordered last
     */
    public int compareRegistrationResult(Starter starter2) {
        // Uses the sort value, not the registration result. For distance, 5.2 comes before 4.8
        // because -5.2 < -4.8.
        Double registrationResult1 = sortRegistrationResult;
        Double registrationResult2 = starter2.sortRegistrationResult;

        if (registrationResult1 == null) {
            if (registrationResult2 == null) {
                return 0;
            }
            return 1;
        }

        if (registrationResult2 == null) {
            return -1;
        }
        return registrationResult1.compareTo(registrationResult2);
    }

    /**
     * Compares this starter against the given starter for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the given starter.
     *
     * @param starter2 the starter to be compared.
     * @return the comparison result of the genders
     */
    public int compareGender(Starter starter2) {
        // Follows the declaration order of the GenderType constants.
        return getGender().compareTo(starter2.getGender());
    }

    /**
     * Compares this starter against the given starter for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the given starter.
     *
     * @param starter2 the starter to be compared.
     * @return the comparison result of the club indices
     */
    public int compareClubIndex(Starter starter2) {
        return Integer.compare(getIndexOfClub(), starter2.getIndexOfClub());
    }

    /**
     * Compares this starter against the given starter for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the given starter.
     *
     * @param starter2 the starter to be compared.
     * @return the comparison result of the team indices
     */
    public int compareTeamIndex(Starter starter2) {
        return Integer.compare(getIndexOfTeam(), starter2.getIndexOfTeam());
    }

    /**
     * Compares the discipline ids of this starter and the given starter.
     *
     * @param starter2 the starter to be compared.
     * @return the comparison result of the discipline ids
     */
    public int compareDiscipline(Starter starter2) {
        return getDiscipline().getId().getId().compareTo(starter2.getDiscipline().getId().getId());
    }

    public Integer getSubTeamIndex() {
        return subTeamIndex;
    }

    /**
     * Identity is the athlete plus subTeamIndex. Discipline and results are ignored, so one
     * athlete with the same index in two disciplines gives equal starters.
     */
    @Override
    public int hashCode() {
        if (getSubTeamIndex() == null) {
            return getStarter().hashCode();
        }
        return getStarter().hashCode() ^ getSubTeamIndex().hashCode();
    }

    @Override
    public boolean equals(Object oth) {
        if (!(oth instanceof Starter)) {
            return false;
        }

        Starter othStarter = (Starter) oth;
        // A null index only ever equals another null index.
        if (getSubTeamIndex() == null) {
            if (othStarter.getSubTeamIndex() == null) {
                return getStarter().equals(othStarter.getStarter());
            }
            return false;
        }

        if (othStarter.getSubTeamIndex() == null) {
            return false;
        }

        return getStarter().equals(othStarter.getStarter()) && getSubTeamIndex().equals(othStarter.getSubTeamIndex());
    }
}
