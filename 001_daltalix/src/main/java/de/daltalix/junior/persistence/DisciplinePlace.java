/*
 * Persists a named place of a competition with an optional type id, an index within that type and
 * one of two lane settings: a maximum group size or an explicit lane list. Places are equal when
 * competition and cleaned name match, and they sort by type index, then by name. getSoapType
 * builds the outgoing DisciplinePlaceType, asking the persistence provider for the disciplines
 * assigned to this place and emitting lanes and disciplines in sorted order.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.BigIntegerTool;
import de.daltalix.junior.tools.CharTool;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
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

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "DisciplinePlace")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class DisciplinePlace implements ApjDataBaseObject, Comparable<DisciplinePlace> {
	
	/**
	 * Generated with the table strategy; the initial 0 holds until the persistence provider
	 * assigns the real id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	private Long id = 0L;

	@Column(name="NAME")
	private String name;
	
	@Column(name="COMMENT")
	private String comment;
	
	@Column(name="TYPE_ID")
	private String typeId;
	
	/**
	 * Index of the place within its type; places with an index sort before places without one.
	 */
	@Column(name="INDEX_IN_TYPE")
	private Integer typeIndex;

	
	/**
	 * This value is either null or specifies the maximum group size.
	 * Setting it clears {@link #availableLanes}.
	 */
	@Column(name="MAX_GROUP_SIZE")
	private Integer maxGroupSize;
	
	/**
	 * This value is either null or specifies an explicit list of available lanes.
	 * Setting it clears {@link #maxGroupSize}.
	 */
	@Column(name="AVAILABLE_LANES")
	@ElementCollection
	private List<Integer> availableLanes;

	
	
	/**
	 * Owning competition; set only by the constructor and used by equals and hashCode.
	 */
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name="COMP_ID")
	private Competition competition;
	
	/**
	 * Constructor needed for bean style persistence
	 */
	DisciplinePlace() {
		
	}

	/**
	 * Routes the name through setName, so a name that is empty after illegal characters are
	 * removed makes construction fail with EMPTY_DISC_PLACE_NAME.
	 */
	public DisciplinePlace(Competition competition, String name) throws PersistenceException {
		super();
		
		this.competition = competition;
		setName(name);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DisciplinePlace) {
			return ((DisciplinePlace)obj).competition.equals(competition)&&
					(Objects.equals(((DisciplinePlace)obj).getName(), getName()));
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return getName().hashCode()^competition.hashCode();
	}
	
	@Override
	public String getName() {
		return name;
	}

	/**
	 * The stored name is the cleaned one; if cleaning leaves null or an empty string, the
	 * exception is thrown and the previous name stays in place.
	 */
	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName==null||"".equals(cleanName)) {
			throw new PersistenceException(KnownExceptions.EMPTY_DISC_PLACE_NAME);
		}
		this.name = cleanName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public Competition getCompetition() throws PersistenceException {
		return competition;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public Integer getTypeIndex() {
		return typeIndex;
	}

	public void setTypeIndex(Integer typeIndex) {
		this.typeIndex = typeIndex;
	}

	public Integer getMaxGroupSize() {
		return maxGroupSize;
	}

	/**
	 * The two lane settings exclude each other: setting a group size, even to null, discards any
	 * lane list, e.g. lanes [1,2] followed by size 6 leaves the lanes null.
	 */
	public void setMaxGroupSize(Integer maxGroupSize) {
		this.maxGroupSize = maxGroupSize;
		availableLanes = null;
	}

	public List<Integer> getAvailableLanes() {
		return availableLanes;
	}

	/**
	 * Stores the given list itself, not a copy, and clears the group size; getAvailableLanes hands
	 * back that same list object.
	 */
	public void setAvailableLanes(List<Integer> availableLanes) {
		this.availableLanes = availableLanes;
		maxGroupSize = null;
	}

	public DisciplinePlaceType getSoapType() throws PersistenceException {
		DisciplinePlaceType result = new DisciplinePlaceType();
		
		result.setName(getName());
		result.setComment(getComment());
		result.setTypeId(getTypeId());
		
		result.setIndexInType(BigIntegerTool.toNullOrBigInteger(getTypeIndex()));
		result.setMaxGroupSize(BigIntegerTool.toNullOrBigInteger(getMaxGroupSize()));
		
		// Lanes are sorted on a copy, so the stored order is left untouched, e.g. stored [3,1,2]
		// is sent as 1, 2, 3.
		List<Integer> availableLanes = getAvailableLanes();
		if (availableLanes!=null) {
			List<BigInteger> availableLanesResult = result.getAvailableLanes();
			ArrayList<Integer> sortedLanes = new ArrayList<>(availableLanes);
			Collections.sort(sortedLanes);
			for (Integer lane: sortedLanes) {
				availableLanesResult.add(BigIntegerTool.toNullOrBigInteger(lane));
			}
			
		}
		
		
		result.setDisciplinePlaceId(getId().getSoapId());
		List<DisciplinType> associatedDisciplines = result.getAssociatedDisciplines();
		
		// The list is copied before sorting, so the collection returned by the provider is not
		// reordered; each discipline is then converted with its own getSoapType.
		List<Disciplin> disciplinesForPlace = new ArrayList<>(PersistenceProviderImpl.getInstance().getDisciplinesForPlace(this));
		Collections.sort(disciplinesForPlace);
		
		for (Disciplin disc : disciplinesForPlace) {
			associatedDisciplines.add(disc.getSoapType());
		}
		return result;									
	}

	/**
	 * Places with a type index come before those without one; two indexed places compare by index,
	 * and ties or two unindexed places fall back to the name, e.g. (1,"B") < (2,"A") < (null,"A").
	 */
	@Override
	public int compareTo(DisciplinePlace oth) {
		int comp = 0;
		
		if (getTypeIndex()!=null) {
			if (oth.getTypeIndex()==null) {
				return -1;
			}
			comp=getTypeIndex().compareTo(oth.getTypeIndex());
		} else {
			if (oth.getTypeIndex()!=null) {
				return +1;
			}
			comp = 0;
		}
		
		if (comp == 0) {
			comp = getName().compareTo(oth.getName());
		}
		
		return comp;
	}
}
