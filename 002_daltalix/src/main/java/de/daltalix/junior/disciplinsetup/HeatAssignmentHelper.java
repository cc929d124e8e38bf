package de.daltalix.junior.disciplinsetup;

import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the participant list of one heat. List order and posInHeat are kept separately;
 * lastPosInHeat caches the highest posInHeat added so far.
 */
class HeatAssignmentHelper {

	private Integer heatNo;
	private List<DisciplinListItem> participants;
	private Integer targetNoOfParticipants;
	private Integer lastPosInHeat;
	
	HeatAssignmentHelper(Integer heatNo, Integer targetNoOfParticipants) {
		this.heatNo=heatNo;
		this.targetNoOfParticipants=targetNoOfParticipants;
		participants=new ArrayList<DisciplinListItem>();
		lastPosInHeat=0;
	}

	/**
	 * add a Participant to the heat. If this participant is already on another heat, the method will change the heat of this participant.
	 * @param athlete the DisciplinListItem to be added
	 * @param newPosInHeat the position in heat of this participant. If this parameter is null, the participant will be the last participant in the heat
	 * @throws PersistenceException if assignment failed
	 */
	public void addParticipant(DisciplinListItem athlete, Integer newPosInHeat) throws PersistenceException {
		addParticipant(athlete, newPosInHeat, null);
	}
	
	/**
	 * remove the participant of this heat and the heat will reassign the pos of the participant (if possible in O(1).)
	 * This method will not change the heat (DisciplinListItem.setHeatNo). Use with caution and do not manage the order of the participants
	 * @param index the index of the participant in the participants-list, that will be removed
	 * @return the participant, that was removed from the list
	 */
	public DisciplinListItem removeParticipant(int index) {
		DisciplinListItem removed=participants.remove(index);
		// The highest position is rescanned only when the removed participant held it. Example:
		// positions 1,2,5 and 5 is removed, so the maximum becomes 2. Removing 2 keeps 5 without a
		// scan.
		if(lastPosInHeat.equals(removed.getPosInHeat())) {
			lastPosInHeat=0;
			for (DisciplinListItem dli : participants) {
				if(dli.getPosInHeat()>lastPosInHeat) {
					lastPosInHeat=dli.getPosInHeat();
				}
			}
		}
		return removed;
	}
	
	/**
	 * remove the participant of this heat and the heat will reassign the pos of the participant (if possible in O(1).)
	 * This method will not change the heat (DisciplinListItem.setHeatNo). Use with caution and do not manage the order of the participants
	 * @param dli the participant, that will be removed
	 * @return true if the participant was found and removed 
	 */
	public boolean removeParticipant(DisciplinListItem dli) {
		int index=participants.indexOf(dli);
		if(index<0) {
			return false;
		}
		removeParticipant(index);
		return true;
	}

	/**
	 * add a Participant to the heat. If this participant is already on another heat, the method will change the heat of this participant 
	 * @param athlete the DisciplinListItem to be added
	 * @param newPosInHeat the position in heat of this participant. If this parameter is null, the participant will be the last participant in the heat
	 * @param index the index (between 0 and participants.size()), where the participant will be added or greater than participants.size() if the participant will be added to the end
	 * @throws PersistenceException if assignment failed
	 */
	public void addParticipant(DisciplinListItem athlete, Integer newPosInHeat,Integer index) throws PersistenceException {
		Integer newPos=newPosInHeat;
		// heatNo must not be null here. The heat is written to the item only when it differs.
		if(!heatNo.equals(athlete.getHeatNo())) {
			athlete.setHeatNo(heatNo);
		}
		// Without an explicit position, the participant goes one past the highest position.
		// Example: positions 1,2,4 give 5, not 3. A given position is not checked for collisions.
		if(newPos==null) {
			newPos=lastPosInHeat+1;
		}
		athlete.setPosInHeat(newPos);
		if(athlete.getPosInHeat()>lastPosInHeat) {
			lastPosInHeat=athlete.getPosInHeat();
		}
		// A null index or an index at or beyond the size appends. Smaller values insert and shift
		// later list entries.
		if(index==null || index>=participants.size()) {
			participants.add(athlete);
		} else {
			participants.add(index, athlete);
		}
	}

	/**
	 * @param newPos the new position in heat of the replacement participant
	 * @return the Index where the athlete was inserted or -1 if the oldParticipant was not found
	 * @throws PersistenceException
	 */
	public Integer exchangeParticipant(DisciplinListItem oldParticipant, DisciplinListItem replacement, int newPos) throws PersistenceException {
		// The replacement takes the old participant's list index. If the old participant is not in
		// this heat, nothing changes and -1 is returned.
		int index=participants.indexOf(oldParticipant);
		if(index>=0) {
			removeParticipant(index);
			addParticipant(replacement, newPos,index);
		}
		return index;
	}
	
	/**
	 * 
	 * @return the difference between actual number of participants and the limitation of participants 
	 */
	public Integer getTargetDiff() {
		// Positive means more participants than the target. The target must be non-null, because
		// it is unboxed here.
		return getNoOfParticipants()-getTargetNoOfParticipants();
	}
	
	public Integer getHeatNo() {
		return heatNo;
	}
	
	public Integer getNoOfParticipants() {
		return participants.size();
	}
	
	/**
	 * @return ideal amount of participants 
	 */
	public Integer getTargetNoOfParticipants() {
		return targetNoOfParticipants;
	}
	
	public List<DisciplinListItem> getParticipants() {
		return participants;
	}
	
	/**
	 * change the pos of the athletes to remove empty lanes (lanes without any athlete) 
	 * @throws PersistenceException if a DisciplinListItem throws a Exception on setPosInHeat
	 */
	public void removeEmptyLanes() throws PersistenceException {
		// Renumbers positions to 1..n in list order. Example: positions 1,3,6 become 1,2,3.
		// lastPosInHeat is not updated here.
		for(int i = 0 ; i<participants.size(); i++) {
			if(participants.get(i).getPosInHeat() !=(i+1)) {
				participants.get(i).setPosInHeat(i+1);
			}
		}
	}
	
	/**
	 * returns a lonely athlete of a heat
	 * @return a DisciplinListItem of a single athlete of a team.
	 */
	public DisciplinListItem getLonelyAthlete() {
		// Finds a team that has exactly one participant in this heat. Participants without a team
		// are grouped under the null key.
		Map<Team, DisciplinListItem> singleTeams = new HashMap<Team, DisciplinListItem>();
		Set<Team> groupTeams = new HashSet<Team>();
		
		DisciplinListItem curAthlete = null;
		for(int i = 0; i < getParticipants().size(); i++) {
			curAthlete = getParticipants().get(i);
			Team curTeam = curAthlete.getAbstractAthlete().getTeam();
			// A second athlete of a team moves the team out of singleTeams for good, so a third
			// one cannot make it single again.
			if(!groupTeams.contains(curTeam)) {
				if(singleTeams.put(curTeam,curAthlete) != null) {
					singleTeams.remove(curTeam);
					groupTeams.add(curTeam);
				}
			}
		}
		
		// HashMap iteration order decides which single athlete is returned when several qualify;
		// it is not the list order.
		Iterator<Map.Entry<Team, DisciplinListItem>> iterator = singleTeams.entrySet().iterator();
		if(iterator.hasNext()) {
			return iterator.next().getValue();
		}
		
		return null;
	}
	
	/**
	 * Returns the second of the first two adjacent participants from the same team, or null. Teams
	 * next to that pair are added to the given set. A following participant without a team adds
	 * null.
	 */
	DisciplinListItem getNotWellDistributedItem(Set<Team> neighbors) {
		Team lastTeam = null;
		Iterator<DisciplinListItem> it = getParticipants().iterator();
		while(it.hasNext()) {
			DisciplinListItem dli = it.next();
			Team curTeam = dli.getAbstractAthlete().getTeam();
			if(curTeam !=null && curTeam.equals(lastTeam)) {
				neighbors.add(lastTeam);
				if(it.hasNext()) {
					neighbors.add(it.next().getAbstractAthlete().getTeam());
				}
				return dli;
			}
			lastTeam=curTeam;
		}
		return null;
	}
	
	/**
	 * @return the last AthleteInHeat or null if heat is empty
	 */
	public DisciplinListItem getLastAthlete() {
		int size=getParticipants().size();
		if(size>0) {
			return getParticipants().get(size-1);
		}
		return null;
	}
	
	/**
	 * insert the participant before the insertBefore participant. The order of participants will not change. The pos of the insertBefore participant and of all participants after it are moved back by one
	 * use with cation, because this method does not verify, that the result is a correct list (each lane is occupied once)
	 * @param athlete the athlete to insert
	 * @param insertBefore the participant in this heat, before the athlete has to be inserted
	 * @return the index the athlete was inserted or -1 if insertBefore was not found in this list 
	 * @throws PersistenceException if moving the pos of the athletes on this heat failed
	 */
	public Integer insertParticipant(DisciplinListItem athlete, DisciplinListItem insertBefore) throws PersistenceException {
		// Positions of insertBefore and everything after it move up by one. The new athlete takes
		// insertBefore's old position. Example: positions 1,2,4 with insertion before 2 give
		// 1,(new)2,3,5.
		int index=participants.indexOf(insertBefore);
		if(index>=0) {
			Integer newPos=insertBefore.getPosInHeat();
			for (int i = index; i < participants.size(); i++) {
				DisciplinListItem curParticipant=participants.get(i);
				curParticipant.setPosInHeat(curParticipant.getPosInHeat()+1);
				if(curParticipant.getPosInHeat()>lastPosInHeat) {
					lastPosInHeat=curParticipant.getPosInHeat();
				}
			}
			addParticipant(athlete, newPos, index);
		}
		return index;
	}
}
