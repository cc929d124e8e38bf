/*
 * Records, for one squad, which heat numbers were newly created and which were only changed.
 * addHeat, setAllHeats and mergeFrom keep a heat number in at most one of the two sets, with "new"
 * winning over "changed"; the constructor copies the given sets as they are. getHeats hands out a
 * fresh copy, so callers cannot alter the internal sets through it.
 */
package de.daltalix.junior.disciplinsetup;

import de.daltalix.junior.persistence.Squad;

import java.util.HashSet;
import java.util.Set;

public class SquadHeatGroup {
	private Set<Integer> newHeats;
	private Set<Integer> changedHeats;
	private Squad squad;
	
	public SquadHeatGroup(Set<Integer> newHeats,Set<Integer> changedHeats, Squad squad) {
		this.newHeats=new HashSet<Integer>();
		this.changedHeats=new HashSet<Integer>();
		
		if(newHeats!=null) {
			this.newHeats.addAll(newHeats);
		}
		
		if(changedHeats!=null) {
			this.changedHeats.addAll(changedHeats);
		}
		
		this.squad=squad;
	}
	
	public Squad getSquad() {
		return squad;
	}
	
	/**
	 * A new heat leaves the changed set; a changed heat is ignored if already new. Example: heat 4
	 * marked changed, then added as new, ends up only in newHeats.
	 */
	public void addHeat(Integer heatNo, boolean newCreated) {
		if(newCreated) {
			changedHeats.remove(heatNo);
			newHeats.add(heatNo);
		} else {
			// marked as changed only, if it is not already a new heat
			if(!newHeats.contains(heatNo)) {
				changedHeats.add(heatNo);
			}
		}
	}
	
	/**
	 * Previous contents are dropped before the given heats are copied into one of the two sets.
	 */
	public void setAllHeats(Set<Integer> heats, boolean newCreated) {
		clearHeats();
		if(newCreated) {
			newHeats.addAll(heats);
		} else {
			changedHeats.addAll(heats);
		}
	}

	public void clearHeats() {
		changedHeats.clear();
		newHeats.clear();
	}
		
	/**
	 * With onlyNewCreated false the result is the union of both sets.
	 */
	public Set<Integer> getHeats(boolean onlyNewCreated) {
		Set<Integer> result=new HashSet<Integer>();
		result.addAll(newHeats);
		if(!onlyNewCreated) {
			result.addAll(changedHeats);
		}
		return result;
	}
	
	/**
	 * Replays the other group through addHeat, new heats first, so a heat that is new in either
	 * group ends up new here; a null group leaves this one unchanged.
	 */
	public void mergeFrom(SquadHeatGroup lastGroupOfSquad) {
		if(lastGroupOfSquad==null) {
			return;
		}
		
		for (Integer heatNo : lastGroupOfSquad.newHeats) {
			addHeat(heatNo, true);
		}
		
		for (Integer heatNo : lastGroupOfSquad.changedHeats) {
			addHeat(heatNo, false);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof SquadHeatGroup) {
			SquadHeatGroup cmp=(SquadHeatGroup) obj;
			
			if(squad==null) {
				return cmp.squad==null && newHeats.equals(cmp.newHeats) && changedHeats.equals(cmp.changedHeats);
			} else {
				// Squads are compared with their own equals, both heat sets by content.
				return squad.equals(cmp.squad) && newHeats.equals(cmp.newHeats) && changedHeats.equals(cmp.changedHeats);
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		if(squad==null) {
			return changedHeats.hashCode() ^ newHeats.hashCode();
		} else {
			// The squad part of the hash uses its id.
			return squad.getId().hashCode() ^ changedHeats.hashCode() ^ newHeats.hashCode();
		}
	} 
	
}
