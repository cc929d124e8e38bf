/*
 * Persists the assignment of a discipline to a place of the same competition, together with the
 * heat numbers held at that place. The constructor refuses a discipline and a place from different
 * competitions, so getCompetition can read the competition from the discipline alone. getSoapType
 * nests the SOAP types of the discipline and the place, adds the heats and, where the discipline
 * has an age class, its name. Mappers sort by discipline, then by place.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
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
@Entity(name = "DiscPlaceDiscMapper")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class DisciplinePlaceDisciplineMapper implements ApjDataBaseObject, Comparable<DisciplinePlaceDisciplineMapper> {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "DISC_PLACE")
	private DisciplinePlace place;
	
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name="DISC")
	private Disciplin discipline;
	
	@Column(name="ASSIGNED_HEATS")
	@ElementCollection
	@OrderBy
	private List<Integer> heats;
	
	/**
	 * Throws DISC_PLACE_COMPETITION_MISMATCH_P2 with the discipline and place names when the
	 * competitions differ, before any field is assigned.
	 */
	public DisciplinePlaceDisciplineMapper(DisciplinePlace place, Disciplin discipline) throws PersistenceException {
		if (!discipline.getCompetition().equals(place.getCompetition())) {
			throw new PersistenceException(
					KnownExceptions.DISC_PLACE_COMPETITION_MISMATCH_P2,
					discipline.getName(),
					place.getName());
		}
		this.discipline = discipline;
		this.place = place;
	}
	
	/**
	 * Constructor needed for bean style persistence
	 */
	DisciplinePlaceDisciplineMapper() {
		
	}

	public Disciplin getDiscipline() {
		return discipline;
	}
	
	
	public DisciplinePlace getDisciplinePlace() {
		return place;
	}
	
	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return getDiscipline().getCompetition();
	}
	
	/**
	 * Identity is the pair of place and discipline; the id and the heats are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof DisciplinePlaceDisciplineMapper) {
			DisciplinePlaceDisciplineMapper dpm = (DisciplinePlaceDisciplineMapper)o;
			return getDisciplinePlace().equals(dpm.getDisciplinePlace())&&
					getDiscipline().equals(dpm.getDiscipline());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return getDisciplinePlace().getId().hashCode()^getDiscipline().getId().hashCode();
	}
	
	@Override
	public String getName() {
		return place.getName()+":"+discipline.getName();
	}

	public PlaceOfDisciplineType getSoapType() throws PersistenceException {		
		PlaceOfDisciplineType result = new PlaceOfDisciplineType();
		result.setId(getId().getSoapId());

		result.setDiscipline(getDiscipline().getSoapType());
		result.setPlace(getDisciplinePlace().getSoapType());

		// Each heat is converted to a BigInteger in list order, e.g. heats [1,3] become assigned
		// heats 1 and 3.
		for (Integer heatNo: getHeats()) {
			result.getAssignedHeats().add(BigInteger.valueOf(heatNo));
		}
		
		AgeClass ageClass = getDiscipline().getAgeClass();
		if (ageClass!=null) {
			result.setAgeClassName(ageClass.getName());
		}
		
		return result;	
	}
	

	/**
	 * Orders by discipline first, using Disciplin's own ordering; only for the same discipline
	 * does it fall back to the place's type index and name.
	 */
	@Override
	public int compareTo(DisciplinePlaceDisciplineMapper other) {
		int comp = getDiscipline().compareTo(other.getDiscipline());
		if (comp==0) {
			comp = getDisciplinePlace().compareTo(other.getDisciplinePlace());
		}
		return comp;
	}
	
	/**
	 * Returns the live list, creating it on first use, so callers add or remove heats directly on
	 * the stored collection.
	 */
	public List<Integer> getHeats() {
		if (heats==null) {
			heats = new ArrayList<>();
		}
		return heats;
	}
}
