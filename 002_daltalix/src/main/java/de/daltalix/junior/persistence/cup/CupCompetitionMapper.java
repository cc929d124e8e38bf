/*
 * Persists one link between a cup and a competition in the CUPCOMPMAP table, created with both
 * ends set and read back through getCup and getCompetition.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CUPCOMPMAP")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class CupCompetitionMapper implements ApjDataBaseObject {

    /**
     * Generated key, left out of the XML output.
     */
    @XmlTransient
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    private Long id = null;

    /**
     * Cup and competition are written to XML as ID references rather than as nested copies.
     */
    @XmlIDREF
    @JoinColumn(name = "Cup")
    private Cup cup;

    @XmlIDREF
    @ManyToOne
    @JoinColumn(name = "Competition")
    private Competition competition;

    /**
     * No-argument constructor for the persistence and XML frameworks, which fill the fields
     * themselves.
     */
    protected CupCompetitionMapper() {
    }

    public CupCompetitionMapper(Cup cup,Competition competition) {
        this.cup = cup;
        this.competition = competition;
    }

    public Cup getCup(){return cup;}

    @Override
    public Competition getCompetition(){return competition;}

    @Override
    public ID getId() {
        throw new RuntimeException("getId() not implemented in CupCompetitionMapper");
    }

    /**
     * Label of the form cup name, colon, competition name; a null cup or competition raises a
     * NullPointerException.
     */
    @Override
    public String getName() {
        return cup.getName() + ":" + competition.getName();
    }
}
