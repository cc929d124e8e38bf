/*
 * Pairs an athlete with a DisciplinList entry and an optional DiscListMapper, and exposes the
 * entry through IDisciplinList. Identity, competition, discipline, heat data and version are all
 * read from and written to the wrapped list, so heat changes made here land on that shared object.
 * The athlete is used only for the name and for toString.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.PersistenceException;

public class DisciplinListItem  implements IDisciplinList
{

	private AbstractAthlete abstractAthlete;
	private DisciplinList disciplinList;
	private DiscListMapper mapper;
	
	/**
	 * @return the abstractAthlete
	 */
	public AbstractAthlete getAbstractAthlete()
    {
    	return abstractAthlete;
    }

	public DisciplinListItem(AbstractAthlete abstractAthlete, DisciplinList disciplinList)
	{
		this.disciplinList = disciplinList;
		this.abstractAthlete = abstractAthlete;
	}

	/**
	 * Only this constructor stores the mapper; with the two-argument one it stays null, and
	 * getStarterIndex then returns null.
	 */
	public DisciplinListItem(AbstractAthlete abstractAthlete, DisciplinList disciplinList, DiscListMapper mapper)
	{
		this(abstractAthlete, disciplinList);
		this.mapper = mapper;
	}

	public DiscListMapper getMapper()
	{
		return mapper;
	}

	@Override
	public ID getId()
	{
		return disciplinList.getId();
	}

	@Override
	public Competition getCompetition()
	{
		return disciplinList.getCompetition();
	}

	@Override
	public Disciplin getDisciplin()
    {
	    return disciplinList.getDisciplin();
    }

	
	@Override
    public int getHeatNo()
    {
    	return disciplinList.getHeatNo();
    }

	@Override
    public int getPosInHeat()
    {
    	return disciplinList.getPosInHeat();
    }

	@Override
	public void setHeatNo(int l_heatNo)  throws PersistenceException
	{
		disciplinList.setHeatNo(l_heatNo);
	}

	@Override
	public void setPosInHeat(int l_posInHeat)  throws PersistenceException
	{
		disciplinList.setPosInHeat(l_posInHeat);		
	}

	/**
	 * Equality and hashCode rest on the wrapped list alone, so two items for different athletes
	 * that share one list compare equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof DisciplinListItem)
			return disciplinList.equals(((DisciplinListItem) obj).disciplinList);
		else
			return false;
	}

	@Override
	public int getVersion()
	{
		return disciplinList.getVersion();
	}

	@Override
	public int hashCode()
	{
		return disciplinList.hashCode();
	}

	@Override
	public String toString()
	{
		// For heat 2, position 3 and a team named Blue this gives "(2/3) Blue".
		return "(" + disciplinList.getHeatNo() + "/" + disciplinList.getPosInHeat() + ") " +  abstractAthlete.getTeam().getName();
	}

	public Double getRegistrationResult()
	{
		return disciplinList.getRegistrationResult();
	}

	public Integer getStarterIndex()
	{
		DiscListMapper listMapper = getMapper();
		// Only a DiscListTeamMapper carries a starter index; any other mapper, or none, yields
		// null.
		if (listMapper instanceof DiscListTeamMapper) {
			return ((DiscListTeamMapper)listMapper).getStarterIndex();
		} else {
			return null;
		}
	}

	@Override
	public String getName()
	{
		return abstractAthlete.getName() + ":" + disciplinList.getName();
	}

}
