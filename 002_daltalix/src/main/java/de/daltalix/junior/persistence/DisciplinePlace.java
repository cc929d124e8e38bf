/*
 * Persists a named place that belongs to one competition, as a JPA entity marshalled to XML
 * through JAXB field access. The name is cleaned on every set and must not end up empty. Places
 * are equal when competition and name match, and they sort by name. getSoapType turns a place into
 * its service form and pulls the disciplines assigned to it from the persistence provider.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "DisciplinePlace")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class DisciplinePlace implements ApjDataBaseObject, Comparable<DisciplinePlace>
{

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;
	
	@Column(name = "NAME")
	private String name;
	
	@Column(name = "COMMENT")
	private String comment;
	
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;
	
	/**
	 * The competition is set first; if the name is rejected the constructor throws and no place is
	 * created.
	 */
	public DisciplinePlace(Competition competition, String name, String comment)throws PersistenceException
	{
		this.competition = competition;
		this.setName(name);
		this.setComment(comment);
	}
	DisciplinePlace()
	{
		
	}
	@Override
	public boolean equals(final Object obj)
	{
		if (obj instanceof DisciplinePlace){
				
			return ((DisciplinePlace) obj).competition.equals(competition)
					&& ((DisciplinePlace) obj).getName().equals(getName());
		
		}
		
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// XORs the same two parts that equals compares, so equal places share a hash.
		return getName().hashCode() ^ competition.hashCode();
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	public void setName(String name) throws PersistenceException
	{
		// Illegal characters are stripped before the check, so a name made only of such characters
		// is rejected just like null or an empty name.
		String cleanName = CharTool.removeIllegalChars(name);

		if ((cleanName == null) || ("".equals(cleanName)))
		{
			throw new PersistenceException(KnownExceptions.EMPTY_DISC_PLACE_NAME);
		}

		this.name = cleanName;
	}
	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	
	@Override
	public Competition getCompetition() throws PersistenceException
	{
		return competition;
	}
	
	@Override
	public ID getId()
	{
		return new ID(id);
	}

	public DisciplinePlaceType getSoapType() throws PersistenceException
	{
		DisciplinePlaceType result = new DisciplinePlaceType();
		
		result.setName(getName());
		result.setComment(getComment());
		result.setDisciplinePlaceId(getId().getSoapId());
		
		List<DisciplinType> associatedDisciplines = result.getAssociatedDisciplines();

		// The provider's result is copied into a new list, so sorting by the disciplines' natural
		// order leaves the provider's collection untouched.
		List<Disciplin> disciplinesForPlace = new ArrayList<Disciplin>(PersistenceProviderImpl.getInstance().getDisciplinesForPlace(this));
		Collections.sort(disciplinesForPlace);
		for (Disciplin disc:disciplinesForPlace)
		{
			associatedDisciplines.add(disc.getSoapType());
		}

		return result;
		
	}
	
	@Override
	public int compareTo(DisciplinePlace oth)
	{
		// Orders by name only, so places of different competitions with the same name compare as 0
		// while not being equal.
		return getName().compareTo(oth.getName());
	}
	
}
