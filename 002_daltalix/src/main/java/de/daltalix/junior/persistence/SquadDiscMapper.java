/*
 * Links one squad to one discipline of the same competition, as a JPA entity that is also written
 * to XML. The public constructor checks that both belong to one competition before storing them,
 * so every mapper it builds pairs objects of one competition. The mapper takes its competition
 * from the squad, and its name joins the two names. The id comes from the table generator and
 * stays out of the XML.
 */
package de.daltalix.junior.persistence;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;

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
 * Assigns a {@link Squad} to a {@link Disciplin}: the teams of the squad start
 * in the discipline.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "SQUADDISC")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class SquadDiscMapper implements ApjDataBaseObject {

	/**
	 * Stays 0 until the persistence provider assigns a generated value. Because it is
	 * XmlTransient, the XML form holds only the two references.
	 */
	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	/**
	 * In XML this is written as a reference to the squad's XML id, not as a nested copy.
	 */
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "SQUAD")
	private Squad squad;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "DISCIPLIN")
	private Disciplin disciplin;

	protected SquadDiscMapper() {
		// for JPA
	}

	public SquadDiscMapper(Squad squad, Disciplin disciplin) throws PersistenceException {
		// Both arguments must be non-null. The check relies on Competition.equals, and the two
		// names fill the message parameters.
		if (!squad.getCompetition().equals(disciplin.getCompetition())) {
			throw new PersistenceException(KnownExceptions.SQUAD_DISC_COMPETITION_MISMATCH_P2, squad.getName(),
					disciplin.getName());
		}
		this.squad = squad;
		this.disciplin = disciplin;
	}

	public Squad getSquad() {
		return squad;
	}

	public Disciplin getDisciplin() {
		return disciplin;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		// Taking this from the squad is enough, because the constructor ensured that the
		// discipline has the same competition.
		return squad.getCompetition();
	}

	@Override
	public String getName() {
		// For example, squad "Red" and discipline "Sprint" give "Red:Sprint".
		return squad.getName() + ":" + disciplin.getName();
	}
}
