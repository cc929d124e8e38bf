/*
 * Groups four JAX-WS Holder objects for heat list, participants list lock, maximum participants
 * per heat and list version, so they can be filled as out values and read afterwards. Each
 * holder's value is null until something sets it.
 */
package de.daltalix.documents;

import de.daltalix.daltalix.junior.HeatParticipantsType;
import de.daltalix.daltalix.junior.LockType;

import java.util.List;

import javax.xml.ws.Holder;

public class DiscInfo {
	private Holder<List<HeatParticipantsType>> heatList = new Holder<List<HeatParticipantsType>>();
	private Holder<LockType> participantsListLocked = new Holder<LockType>();
	private Holder<Integer> maxParticipantsPerHeat = new Holder<Integer>();	
	private Holder<Integer> listVersion = new Holder<Integer>();

	public Holder<List<HeatParticipantsType>> getHeatList() {
		return heatList;
	}
	
	public Holder<LockType> getParticipantsListLocked() {
		return participantsListLocked;
	}
	
	public Holder<Integer> getMaxParticipantsPerHeat() {
		return maxParticipantsPerHeat;
	}
	
	public Holder<Integer> getListVersion() {
		return listVersion;
	}
}
