package de.daltalix.junior.persistence;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.AssignedAthletesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/** 
 * Maps a starting list entry to a team (or subteam) and the athletes of that team
 * assigned to it, indexed by lane.
 */

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="DISCTEAMMAP")
@Cache(isolation=CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class DiscListTeamMapper implements DiscListMapper {
		
	/**
	 * The list entry is the identity, so each DisciplinList has at most one team mapper.
	 */
	@XmlIDREF
	@Id
	@JoinColumn(name="DISCLIST")
	private DisciplinList discList;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name="TEAM")
	private Team team;
	
	/**
	 * Keys are lane indices within the subteam; the unique constraint allows only one athlete per
	 * key and list entry.
	 */
	@XmlJavaTypeAdapter(AssignedAthletesAdapter.class)
	@ManyToMany
	@JoinTable(	name="SUBTEAM_MEMBERS", 
				joinColumns= {@JoinColumn(name="DISCLIST", referencedColumnName="discList")},
				inverseJoinColumns=@JoinColumn(name="ATHLETE", referencedColumnName="id"),
				uniqueConstraints= @UniqueConstraint(name="uniqueSubTeam", columnNames = {
						"DISCLIST", "ASSIGNEDATHLETES_KEY"}))
	private Map<Integer, Athlete> assignedAthletes;
	
	/**
	 * The starter index. A null value means that the index is not defined.
	 */
	@Column(name="ST_IDX")
	private Integer starterIndex;
	
	public DiscListTeamMapper() {
		assignedAthletes = new HashMap<>();
		starterIndex=null;
	}
	
	/**
	 * Throws if the team and the list entry belong to different competitions. No field is set
	 * before that check.
	 */
	public DiscListTeamMapper(DisciplinList discList, Team team) throws PersistenceException {
		if (!team.getCompetition().equals(discList.getCompetition())) {
			throw new PersistenceException(
					KnownExceptions.TEAM_DISCIPLINE_COMPETITION_MISMATCH_P2,
					team.getName(),
					discList.getDisciplin().getName());
		}
		assignedAthletes = new HashMap<>();
		starterIndex=null;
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

	@Override
	public AbstractAthlete getAbstractAthlete() {
		return team;
	}
	
	@Override
	public ID getId() {
		throw new RuntimeException("getId() not implemented in DiscListTeamMapper");
	}

	@Override
	public Competition getCompetition() {
		throw new RuntimeException("getCompetition() not implemented in DiscListTeamMapper");
	}

	@Override
	public String getName() {
		// An undefined starter index prints as "null", e.g. "Relay:null:1_3".
		return team.getName()+":"+getStarterIndex()+":"+discList.getName();
	}

	/**
	 * Each map entry contains a link to an athlete that is assigned the lane <code>index</code>.
	 * @return an unmodifiable list of athletes ordered by the lane numbers they are assigned to;
	 * lanes without an athlete hold null.
	 */
	public List<Athlete> getAssignedAthletes() {
		// Walks lanes from 0 until every map entry has been seen, filling unused lanes with null.
		// Keys {0, 2} give [a0, null, a2], and an empty map gives an empty list.
		List<Athlete> result = new ArrayList<>();
		int index = 0;
		int mapped = 0;
		while (mapped<assignedAthletes.size()) {
			result.add(assignedAthletes.get(index));
			if (assignedAthletes.containsKey(index)) {
				++mapped;
			}
			++index;
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * A null value means that no athlete is assigned to the heat and lane given by the list index.
	 * @param assignedAthletes
	 * @throws PersistenceException 
	 */
	public void setAssignedAthletes(List<Athlete> assignedAthletes) throws PersistenceException{
		
		// The previous assignment is replaced as a whole, not merged.
		this.assignedAthletes = new HashMap<>();
		
		PersistenceProviderImpl.getInstance().flush();
		
		for (int index=0; index<assignedAthletes.size(); ++index) { 
			Athlete athlete = assignedAthletes.get(index);
			
			// A null entry leaves its lane unmapped, so [a, null, b] stores lanes 0 and 2 only.
			if (athlete!=null) {
				this.assignedAthletes.put(index, athlete);
			}
		}
	}

	/**
	 * @return null value if the index is not defined, the index otherwise
	 */
	@Override
	public Integer getStarterIndex() {
		return starterIndex;
	}

	/**
	 * Sets the starter index
	 * @param starterIndex the index, null if not existing.
	 */
	public void setStarterIndex(Integer starterIndex) {
		this.starterIndex = starterIndex;
	}

	/**
	 * Each values().remove call drops one matching entry, so it repeats until the athlete is on no
	 * lane.
	 */
	public void removeAssignedAthlete(Athlete athlete) {
		while (assignedAthletes.values().remove(athlete)); // Removes all entries containing the athlete.
	}
}
