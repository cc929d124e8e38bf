package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly through FIELD access, so the getters and setters play no part in the
 * XML mapping. propOrder fixes the output order as Rank, Athlete, Team.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticipantRankType", propOrder = {
        "rank",
        "athlete",
        "team"
})
public class ParticipantRankType {

    // This is a primitive int, so a missing Rank element reads as 0, the same as an explicit 0.
    @XmlElement(name = "Rank")
    protected int rank;
    // Athlete and Team are both optional here, and either may be null after unmarshalling.
    @XmlElement(name = "Athlete")
    protected AthleteType athlete;
    @XmlElement(name = "Team")
    protected TeamType team;

    /**
     * ruft den Wert der rank-Eigenschaft ab.
     */
    public int getRank() {
        return rank;
    }

    /**
     * legt den Wert der rank-Eigenschaft fest.
     */
    public void setRank(int value) {
        this.rank = value;
    }

    /**
     * ruft den Wert der athlete-Eigenschaft ab.
     *
     * @return possible object is
     * {@link AthleteType }
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * legt den Wert der athlete-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link AthleteType }
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * ruft den Wert der team-Eigenschaft ab.
     *
     * @return possible object is
     * {@link TeamType }
     */
    public TeamType getTeam() {
        return team;
    }

    /**
     * legt den Wert der team-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link TeamType }
     */
    public void setTeam(TeamType value) {
        this.team = value;
    }

}
