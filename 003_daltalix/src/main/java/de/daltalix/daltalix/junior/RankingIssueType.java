package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order Discipline, MissingRank, Attempt, so a field rename must be reflected
 * here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RankingIssueType", propOrder = {
        "discipline",
        "missingRank",
        "attempt"
})
public class RankingIssueType {

    // required affects only the generated schema. Without validation, both Discipline and
    // MissingRank can still come back null.
    @XmlElement(name = "Discipline", required = true)
    protected DisciplinType discipline;
    @XmlElement(name = "MissingRank", required = true)
    protected MissingRankType missingRank;
    // This is a primitive int, so a missing Attempt element reads as 0.
    @XmlElement(name = "Attempt")
    protected int attempt;

    /**
     * ruft den Wert der discipline-Eigenschaft ab.
     *
     * @return possible object is
     * {@link DisciplinType }
     */
    public DisciplinType getDiscipline() {
        return discipline;
    }

    /**
     * legt den Wert der discipline-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link DisciplinType }
     */
    public void setDiscipline(DisciplinType value) {
        this.discipline = value;
    }

    /**
     * ruft den Wert der missingRank-Eigenschaft ab.
     *
     * @return possible object is
     * {@link MissingRankType }
     */
    public MissingRankType getMissingRank() {
        return missingRank;
    }

    /**
     * legt den Wert der missingRank-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link MissingRankType }
     */
    public void setMissingRank(MissingRankType value) {
        this.missingRank = value;
    }

    /**
     * ruft den Wert der attempt-Eigenschaft ab.
     */
    public int getAttempt() {
        return attempt;
    }

    /**
     * legt den Wert der attempt-Eigenschaft fest.
     */
    public void setAttempt(int value) {
        this.attempt = value;
    }

}
