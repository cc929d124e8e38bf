/*
 * Persists a result-to-team assignment as a ResultMapper row marked TEAM in the MTYPE column; the
 * team is an ID reference in XML.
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
 * Assigns a result to a {@link Team}.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultTeamMapper")
@DiscriminatorValue("TEAM")
public class ResultTeamMapper extends ResultMapper implements ApjDataBaseObject {

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "TEAM")
	private Team team;

	protected ResultTeamMapper() {
		// for JPA
	}

	public ResultTeamMapper(Result result, Team team) {
		super(result);
		this.team = team;
	}

	public Team getTeam() {
		return team;
	}

	/**
	 * The team's name completes the name built by ResultMapper.getName.
	 */
	@Override
	protected String getPerformerName() {
		return team.getName();
	}
}
