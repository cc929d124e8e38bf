/*
 * Stores one numeric value under a key for one cup, as a JPA entity that is also written to XML,
 * and the unique constraint allows each key only once per cup. It implements IGlobalParameter, so
 * it can be listed and sorted alongside competition parameters. Its SOAP form reuses the
 * global-parameter conversion, then marks the value as editable and attaches the cup. Equality and
 * hashing use only the key.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.junior.businessobjects.IGlobalParameter;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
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

/**
 * A parameter of a cup set by the user (the counterpart of a competition's
 * global parameter).
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "CUP_ID", "PKEY" }) })
@Entity(name = "CUPPARAM")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class CupParameter implements ApjDataBaseObject, IGlobalParameter {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	// In XML this is written as a reference to the cup's XML id.
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CUP_ID")
	private Cup cup;

	// The field is named name but holds the key, so getKey and getName return the same value.
	@Column(name = "PKEY")
	private String name;

	@Column(name = "PVALUE")
	private double value;

	protected CupParameter() {
	}

	// Key and value are stored as given, with no check.
	public CupParameter(Cup cup, String key, double value) {
		this.cup = cup;
		this.name = key;
		this.value = value;
	}

	@Override
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	public Cup getCup() {
		return cup;
	}

	@Override
	public Competition getCompetition() {
		// The parameter belongs to a cup, not to a single competition.
		return null;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public GlobalParametersType getSoapType() {
		// The generic conversion is overridden here: cup parameters are never read-only, and they
		// carry their cup.
		GlobalParametersType soap = DefaultGlobalParam.getSoap(this);
		soap.setIsReadOnly(false);
		soap.setCup(cup.getSoapType());
		return soap;
	}

	@Override
	public boolean equals(Object obj) {
		// Only the key counts. Any IGlobalParameter with the same key is equal, whatever its
		// class, cup or value.
		return obj instanceof IGlobalParameter && getKey().equals(((IGlobalParameter) obj).getKey());
	}

	@Override
	public int hashCode() {
		return getKey().hashCode();
	}

	@Override
	public int compareTo(IGlobalParameter o) {
		// Cup parameters are ordered by key. Against any other kind of parameter this returns 1,
		// so cup parameters sort after those.
		return o instanceof CupParameter ? getKey().compareTo(o.getKey()) : 1;
	}
}
