/*
 * Stores one named numeric parameter for a competition as a JPA entity, and the table keeps key
 * and competition unique together. Equality, hashing and ordering look only at the key.
 * getSoapType builds the service form through DefaultGlobalParam and marks it writable.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.junior.businessobjects.IGlobalParameter;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.DefaultGlobalParam;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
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
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = {"COMP", "PKEY"}) })
@Entity(name = "GLOBALPARAM")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class GlobalParameter implements ApjDataBaseObject, IGlobalParameter
{
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)	
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP")
	private Competition competition;

	// The key lives in the PKEY column; getKey and getName both return it.
	@Column(name = "PKEY")
	private String name;

	@Column(name = "VALUE")
	private double value; 
	
	GlobalParameter()
	{
		
	}
	public GlobalParameter(Competition competition, String key, double value)
	{
		this.competition = competition;
		this.name = key;
		this.value = value;
	}

	@Override
	public double getValue()
	{
		return value;
	}
	
	public void setValue(double value)
	{
		this.value = value;
	}

	@Override
	public Competition getCompetition()
	{
		return competition;
	}
	
	@Override
	public String getKey()
	{
		return name;
	}

	@Override
	public ID getId()
	{
		return new ID(id);
	}
	
	@Override
	public GlobalParametersType getSoapType()
	{
		GlobalParametersType soap = DefaultGlobalParam.getSoap(this);
		// Stored parameters are editable, so the read-only flag is cleared on whatever
		// DefaultGlobalParam built.
		soap.setIsReadOnly(false);
		return soap;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares keys with any IGlobalParameter, so a stored parameter equals another
		// implementation with the same key, and the competition plays no part.
		if (obj instanceof IGlobalParameter)
			return getKey().equals(((IGlobalParameter)obj).getKey());
		else 
			return false;
	}

	@Override
	public int hashCode()
	{
		return getKey().hashCode();
	}
	
	@Override
	public int compareTo(IGlobalParameter o)
	{
		// Any other IGlobalParameter implementation makes this return 1, which places stored
		// parameters after it; among stored parameters the key decides.
		if (! (o instanceof GlobalParameter))
			return 1;
		
		return getKey().compareTo(o.getKey());
	}

	@Override
	public String getName()
	{
		return getKey();
	}
	
}
