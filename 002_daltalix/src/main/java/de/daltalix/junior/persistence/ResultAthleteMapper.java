/*
 * Persists a result-to-athlete assignment as a row of the ResultMapper single table, marked
 * ATHLETE in the MTYPE column, with the athlete written as an ID reference in XML.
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
 * Assigns a result to a {@link Athlete}.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultAthleteMapper")
@DiscriminatorValue("ATHLETE")
public class ResultAthleteMapper extends ResultMapper implements ApjDataBaseObject {

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "ATHLETE")
	private Athlete athlete;

	protected ResultAthleteMapper() {
		// for JPA
	}

	public ResultAthleteMapper(Result result, Athlete athlete) {
		super(result);
		this.athlete = athlete;
	}

	public Athlete getAthlete() {
		return athlete;
	}

	/**
	 * The athlete's name becomes the part after the colon in ResultMapper.getName.
	 */
	@Override
	protected String getPerformerName() {
		return athlete.getName();
	}
}
