package de.daltalix.junior.persistence;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OrderColumn;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * Links a discipline list entry to the {@link Team} starting there.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "DISCTEAMMAP")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class DiscListTeamMapper implements DiscListMapper {

	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "DISCLIST")
	private DisciplinList discList;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "TEAM")
	private Team team;

	@ElementCollection
	@CollectionTable(name = "DISCTEAM_ATHLETES", joinColumns = @JoinColumn(name = "MAPPER"))
	@OrderColumn(name = "POS")
	@Column(name = "ATHLETE")
	private List<Integer> starterAthleteIds = new ArrayList<Integer>();

	protected DiscListTeamMapper() {
		// for JPA
	}

	public DiscListTeamMapper(DisciplinList discList, Team team) throws PersistenceException {
		if (!team.getCompetition().equals(discList.getCompetition())) {
			throw new PersistenceException(KnownExceptions.TEAM_DISCIPLINE_COMPETITION_MISMATCH_P2, team.getName(),
					discList.getDisciplin().getName());
		}
		this.discList = discList;
		this.team = team;
	}

	@Override
	public DisciplinList getDisciplineList() {
		return discList;
	}

	public Team getTeam() {
		return team;
	}

	/**
	 * The ids of the athletes running for this starter by position (0: position free); empty if none are set.
	 */
	public List<Integer> getStarterAthleteIds() {
		return starterAthleteIds;
	}

	public void setStarterAthleteIds(List<Integer> starterAthleteIds) {
		this.starterAthleteIds = new ArrayList<Integer>(starterAthleteIds);
	}

	@Override
	public AbstractAthlete getAbstractAthlete() {
		return team;
	}

	@Override
	public Integer getStarterIndex() {
		return null;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return discList.getCompetition();
	}

	@Override
	public String getName() {
		return team.getName() + ":" + discList.getName();
	}
}
