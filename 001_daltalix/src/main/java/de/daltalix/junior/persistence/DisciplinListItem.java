/*
 * Combines one lane slot of a DisciplinList with the athlete or team starting there and the mapper
 * that links them. Slot data (id, heat, lane, version, competition, discipline) is read from and
 * written to the wrapped DisciplinList, so its setters also go through that list's version update.
 * Team data, meaning members and starter index, is available only when the mapper is a
 * DiscListTeamMapper; any other mapper yields an empty member list and a null starter index.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.List;

/** A single member in a {@link DisciplinList}.
 * Technically spoken, this is just a combination of a {@link DisciplinList}, an athlete and
 * the mapper linking them.
 *
 */
public class DisciplinListItem implements IDisciplineListItem {
	
	private AbstractAthlete abstractAthlete;
	private DisciplinList disciplinList;
	private DiscListMapper mapper;
	
	/**
	 * @return the athlete or team of this list item
	 */
	@Override
	public AbstractAthlete getAbstractAthlete() {
		return abstractAthlete;
	}

	public DisciplinListItem(AbstractAthlete abstractAthlete, DisciplinList disciplinList, DiscListMapper mapper) {
		super();
		this.disciplinList = disciplinList;
		this.abstractAthlete = abstractAthlete;
		this.mapper = mapper;
	}
	
	@Override
	public ID getId() {
		return disciplinList.getId();
	}

	@Override
	public Competition getCompetition() {
		return disciplinList.getCompetition();
	}

	@Override
	public Disciplin getDisciplin() {
		return disciplinList.getDisciplin();
	}

	@Override
	public int getHeatNo() {
		return disciplinList.getHeatNo();
	}

	@Override
	public int getPosInHeat() {
		return disciplinList.getPosInHeat();
	}

	/**
	 * Delegates, so DisciplinList increments the list version only when the heat number actually
	 * changes.
	 */
	@Override
	public void setHeatNo(int heatNo) throws PersistenceException {
		disciplinList.setHeatNo(heatNo);
	}

	@Override
	public void setPosInHeat(int posInHeat) throws PersistenceException {
		disciplinList.setPosInHeat(posInHeat);
	}

	/**
	 * Equality and hash use only the wrapped slot, so two items for the same discipline, heat and
	 * lane are equal even if their athletes or mappers differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DisciplinListItem) {
			return this.disciplinList.equals(((DisciplinListItem)obj).disciplinList);
		}
		return false;	
	}
	
	@Override
	public int getVersion() {
		return disciplinList.getVersion();
	}
	
	@Override
	public int hashCode() {
		return disciplinList.hashCode();
	}
	
	@Override
	public String toString() {
		return "("+disciplinList.getHeatNo()+"/"+disciplinList.getPosInHeat()+") "+abstractAthlete.getTeam().getName();
	}

	/**
	 * Joins the athlete name with the slot name, e.g. heat 2, lane 3 gives "<athlete name>:2_3".
	 */
	@Override
	public String getName() {
		return abstractAthlete.getName()+":"+disciplinList.getName();
	}

	public DiscListMapper getMapper() {
		return mapper;
	}
	
	public DisciplinList getDisciplinList() {
		return disciplinList;
	}
	
	@Override
	public List<Athlete> getMembers() {
		DiscListMapper listMapper = getMapper();
		if (listMapper instanceof DiscListTeamMapper) {
			return ((DiscListTeamMapper)listMapper).getAssignedAthletes();
		} else {
			// A new, modifiable empty list, unlike the unmodifiable list that the team mapper
			// returns.
			return new ArrayList<>();
		}
	}
	
	@Override
	public Integer getStarterIndex() {
		DiscListMapper listMapper = getMapper();
		if (listMapper instanceof DiscListTeamMapper) {
			return ((DiscListTeamMapper)listMapper).getStarterIndex();
		} else {
			return null;
		}	
	}
}
