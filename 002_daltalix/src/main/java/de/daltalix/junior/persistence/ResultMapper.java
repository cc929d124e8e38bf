/*
 * Base entity for assigning a Result to whoever produced it, with all subclasses stored in one
 * table and told apart by the MTYPE discriminator column. It holds the generated id and the result
 * reference; each subclass adds its own performer reference or lane numbers and implements
 * getPerformerName. The competition is taken from the result, so subclasses need no competition of
 * their own.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
 * Assigns a {@link Result} to its performer: an athlete, a team, a bib or a
 * lane of a heat, depending on the result assignment of the discipline.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultMapper")
@Cache(isolation = CacheIsolationType.ISOLATED)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "MTYPE")
@NoAPJUiInfo
public abstract class ResultMapper implements ApjDataBaseObject {

	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "RESULT")
	private Result result;

	protected ResultMapper() {
	}

	protected ResultMapper(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return result.getCompetition();
	}

	/**
	 * Each subclass names its performer here; getName joins it after the result name.
	 */
	protected abstract String getPerformerName();

	/**
	 * The format is result name, colon, performer name, e.g. a result named "R" on heat 3, lane 4
	 * gives "R:3_4".
	 */
	@Override
	public String getName() {
		return result.getName() + ":" + getPerformerName();
	}
}
