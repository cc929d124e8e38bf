/*
 * Value object for one attempt of one athlete, with an optional sub-team index, that defines
 * equals and hashCode over all three values so instances can serve as hash keys.
 */
package de.daltalix.junior.dataretrieval;

import de.daltalix.junior.businessobjects.AbstractAthlete;

import java.util.Objects;

public class AbstractAthleteAttempt{
    /** the athlete */
    private AbstractAthlete abstractAthlete;
    /** attempt itself */
    private int attempt;
    /** if (!= null), the sub-team index, so that this hashcode and equals is unique within team*/
    private Integer subTeamIndex;

    public AbstractAthleteAttempt(AbstractAthlete abstractAthlete, int attempt, Integer subTeamIndex) {
        super();
        this.abstractAthlete = abstractAthlete;
        this.attempt = attempt;
        this.subTeamIndex = subTeamIndex;
    }

    public AbstractAthlete getAbsttractAthlete() {
        return abstractAthlete;
    }

    public int getAttempt() {
        return attempt;
    }
    
    public Integer getSubTeamIndex(){
        return subTeamIndex;
    }

    @Override
    public int hashCode() {
        // A null index is left out of the XOR, so it hashes like index 0. For example, athlete
        // hash 12 and attempt 3 give 15 either way, while equals still tells the two apart.
        if (subTeamIndex == null){
            return abstractAthlete.hashCode() ^ attempt;
        } else {
            return abstractAthlete.hashCode() ^ attempt ^ subTeamIndex.intValue();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The athlete of this instance must not be null, here or in hashCode, since both call
        // methods on it; a null sub-team index equals only another null.
        if (((obj instanceof AbstractAthleteAttempt) && (abstractAthlete.equals(((AbstractAthleteAttempt) obj).getAbsttractAthlete())) && (attempt == ((AbstractAthleteAttempt) obj).getAttempt())) && (Objects.equals(getSubTeamIndex(), ((AbstractAthleteAttempt) obj).getSubTeamIndex()))) {
            return true;
        } else {
            return false;
        }
    }
}
