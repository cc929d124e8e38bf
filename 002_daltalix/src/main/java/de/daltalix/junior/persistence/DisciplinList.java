package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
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
 * An entry of a disciplin's list. The entry can be valid for an entire disciplin
 * (heat number and position 0) or bound to a heat number and a specific position
 * inside that starting heat.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "DisciplinList")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class DisciplinList implements de.daltalix.junior.persistence.IDisciplinList {
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(IDAdapter.class)
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    private Long id = 0L;
    @XmlIDREF
    @JoinColumn(name = "DISCIPLIN")
    private Disciplin disciplin;
    @Column(name = "HEATNO")
    private int heatNo;
    @Column(name = "POSINHEAT")
    private int posInHeat;
    /**
     * A copy of the disciplin's list counter from the moment this entry was created or last moved.
     */
    @Column(name = "LIST_VERSION")
    private int listVersion = 0;
    @Column(name = "REG_RESULT")
    private Double registrationResult;

    /**
     * NO ARG CONSTRUCTOR FOR JPA!
     */
    DisciplinList() {
    }

    /**
     * Add a the disciplinlist entry to a disciplin and a fixed heat and lane.
     *
     * @param disciplin the disciplin that is listed
     * @param heatNo    the fix heat, where the disciplin item may start in. May be 0 if no heat structure is implemented for this disciplin
     * @param posInHeat the lane or the position in the heat. May be 0 if no heat structure is implemented for this disciplin
     * @throws PersistenceException
     */
    public DisciplinList(Disciplin disciplin, int heatNo, int posInHeat) throws PersistenceException {
        this.disciplin = disciplin;
        this.heatNo = heatNo;
        this.posInHeat = posInHeat;
        // Requires a non-null disciplin and a transaction that passes checkTransaction(true),
        // because the version is taken from the disciplin's counter.
        updateVersion();
    }

    private void updateVersion() throws PersistenceException {
        this.listVersion = getDisciplin().getIncrementedVersionInTransaction(DisciplinList.class.getCanonicalName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        return listVersion;
    }

    /**
     * The registration result (e.g. a best time) of the starter of this entry, or null.
     */
    public Double getRegistrationResult() {
        return registrationResult;
    }

    public void setRegistrationResult(Double registrationResult) {
        this.registrationResult = registrationResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Disciplin getDisciplin() {
        return disciplin;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeatNo() {
        return heatNo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getPosInHeat() {
        return posInHeat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ID getId() {
        return new ID(id);
    }

    /**
     * {@inheritDoc}
     *
     * @param heatNo
     * @throws PersistenceException
     */
    @Override
    public void setHeatNo(int heatNo) throws PersistenceException {
        // The version is refreshed only on a real change and before the field is written, so a
        // failing refresh leaves the heat number unchanged.
        if (this.heatNo != heatNo) {
            updateVersion();
        }
        this.heatNo = heatNo;
    }

    /**
     * {@inheritDoc}
     *
     * @param posInHeat
     * @throws PersistenceException
     */
    @Override
    public void setPosInHeat(int posInHeat) throws PersistenceException {
        // Same rule as setHeatNo: only a real change refreshes the version, and a failure leaves
        // the position unchanged.
        if (this.posInHeat != posInHeat) {
            updateVersion();
        }
        this.posInHeat = posInHeat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Competition getCompetition() {
        return getDisciplin().getCompetition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DisciplinList) {
            DisciplinList o = (DisciplinList) obj;
            // Identity is disciplin plus heat plus position; the version and registration result
            // are ignored. Two whole-disciplin entries (0, 0) of the same disciplin are equal.
            return (getDisciplin().equals(o.getDisciplin()) && Integer.valueOf(getHeatNo()).equals(o.getHeatNo()) && Integer.valueOf(getPosInHeat()).equals(o.getPosInHeat()));
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // XOR makes swapped values collide. Heat 1 position 2 and heat 2 position 1 hash alike but
        // stay unequal.
        return getDisciplin().hashCode() ^ getHeatNo() ^ getPosInHeat();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Example: heat 3 position 5 gives "3_5"; a whole-disciplin entry gives "0_0".
        return String.valueOf(getHeatNo()) + "_" + String.valueOf(getPosInHeat());
    }

}
