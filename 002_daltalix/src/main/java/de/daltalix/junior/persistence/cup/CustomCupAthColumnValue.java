/*
 * JPA entity holding the text entered in one custom athlete column for one cup athlete, linked to
 * both by many-to-one references that JAXB writes as XML id references. The text passes through
 * CharTool.removeIllegalChars whether it is given to the constructor or set later through
 * setValue.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.tools.CharTool;

import javax.persistence.Column;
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
 * The value of a custom athlete column for one cup athlete.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CupAthColValue")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class CustomCupAthColumnValue implements ApjDataBaseObject {

	/**
	 * Left out of the XML; it holds 0 until the table generator assigns an id when the entity is
	 * persisted.
	 */
	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CUPATHLETE")
	private CupAthlete cupAthlete;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COL")
	private CustomCupAthColumn column;

	@Column(name = "COLVALUE")
	private String value;

	/**
	 * For JPA only; the references and the value stay null.
	 */
	protected CustomCupAthColumnValue() {
	}

	public CustomCupAthColumnValue(CupAthlete cupAthlete, CustomCupAthColumn column, String value) {
		this.cupAthlete = cupAthlete;
		this.column = column;
		setValue(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = CharTool.removeIllegalChars(value);
	}

	public CupAthlete getCupAthlete() {
		return cupAthlete;
	}

	public CustomCupAthColumn getColumn() {
		return column;
	}

	@Override
	public ID getId() {
		// Wraps the raw long in a new ID on every call.
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		// The value is not tied to a competition, so this always answers null.
		return null;
	}

	@Override
	public String getName() {
		// Needs both references set: a column named Size and an athlete named A give "Size:A".
		return column.getName() + ":" + cupAthlete.getName();
	}
}
