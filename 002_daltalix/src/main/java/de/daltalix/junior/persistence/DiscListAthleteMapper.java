/*
 * Persists one link between a discipline list and an athlete as a JPA entity, also serialized
 * through JAXB with both ends written as ID references. The public constructor accepts the pair
 * only when both belong to the same competition, so every link built through it stays inside one
 * competition. The competition reported afterwards is taken from the discipline list.
 */
package de.daltalix.junior.persistence;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;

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

/**
 * Links a discipline list entry to the {@link Athlete} starting there.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "DISCATHMAP")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class DiscListAthleteMapper implements DiscListMapper {

	/**
	 * Generated by JPA on persist; until then it holds 0, so getId of an unsaved link wraps 0.
	 */
	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "DISCLIST")
	private DisciplinList discList;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "ATHLETE")
	private Athlete athlete;

	protected DiscListAthleteMapper() {
		// for JPA
	}

	/**
	 * Rejects the pair before storing anything when athlete and discipline list belong to
	 * different competitions; the exception carries the athlete name and the discipline name.
	 */
	public DiscListAthleteMapper(DisciplinList discList, Athlete athlete) throws PersistenceException {
		if (!athlete.getCompetition().equals(discList.getCompetition())) {
			throw new PersistenceException(KnownExceptions.ATHLETE_DISCIPLINE_COMPETITION_MISMATCH_P2, athlete.getName(),
					discList.getDisciplin().getName());
		}
		this.discList = discList;
		this.athlete = athlete;
	}

	@Override
	public DisciplinList getDisciplineList() {
		return discList;
	}

	public Athlete getAthlete() {
		return athlete;
	}

	@Override
	public AbstractAthlete getAbstractAthlete() {
		return athlete;
	}

	/**
	 * Athlete entries carry no starter index, so this always returns null.
	 */
	@Override
	public Integer getStarterIndex() {
		return null;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return discList.getCompetition();
	}

	/**
	 * Example: athlete "A" on list "L" gives "A:L".
	 */
	@Override
	public String getName() {
		return athlete.getName() + ":" + discList.getName();
	}
}
