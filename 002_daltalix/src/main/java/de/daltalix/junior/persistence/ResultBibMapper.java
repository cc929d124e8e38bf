/*
 * Persists a result-to-bib assignment as a ResultMapper row marked BIB in the MTYPE column; in XML
 * the bib is written as an ID reference.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * Assigns a result to a {@link Bib}.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultBibMapper")
@DiscriminatorValue("BIB")
public class ResultBibMapper extends ResultMapper implements ApjDataBaseObject {

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "BIB")
	private Bib bib;

	protected ResultBibMapper() {
		// for JPA
	}

	public ResultBibMapper(Result result, Bib bib) {
		super(result);
		this.bib = bib;
	}

	public Bib getBib() {
		return bib;
	}

	/**
	 * Supplies the bib's name as the performer part of ResultMapper.getName.
	 */
	@Override
	protected String getPerformerName() {
		return bib.getName();
	}
}
