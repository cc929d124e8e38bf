/*
 * Persistent start number that links a bib number to an athlete and to that athlete's competition;
 * JPA stores it, and JAXB writes it with id references. The competition is copied from the athlete
 * once, at construction. Equality and hashing use the number and the competition, not the
 * generated id.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.businessobjects.AbstractAthleteAssignment;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.jaxb.IDAdapter;

import javax.persistence.Column;
import javax.persistence.Entity;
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
 * A bib (start number) of a competition, assigned to an athlete.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Bib")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Bib implements ApjDataBaseObject, AbstractAthleteAssignment {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	/**
	 * Primitive field: the constructor unboxes its Integer argument, so passing null throws
	 * NullPointerException.
	 */
	@Column(name = "BIB")
	private int bib;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "ATHLETE_ID")
	private Athlete athlete;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	protected Bib() {
		// for JPA
	}

	public Bib(Integer bib, Athlete athlete) {
		this.bib = bib;
		this.athlete = athlete;
		// The athlete must not be null, since the competition is read from it.
		this.competition = athlete.getCompetition();
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	public int getBib() {
		return bib;
	}

	public Athlete getAthlete() {
		return athlete;
	}

	/**
	 * The competition is not updated here, so a reassigned bib keeps the competition it was
	 * created with.
	 */
	public void setAthlete(Athlete athlete) {
		this.athlete = athlete;
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

	@Override
	public String getName() {
		return String.valueOf(bib);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Bib) {
			Bib other = (Bib) obj;
			// Bibs with the same number in the same competition are equal even if they belong to
			// different athletes. For example, two bib 17 objects of one competition are equal,
			// and Athlete.getAssignedBibs keeps only one of them.
			return other.bib == bib && other.getCompetition().equals(getCompetition());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes by number alone, which stays consistent with equals.
		return bib;
	}
}
