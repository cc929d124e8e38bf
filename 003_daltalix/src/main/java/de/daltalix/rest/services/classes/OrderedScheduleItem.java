/*
 * Wraps a schedule item with an order number, a WKAType, a participant flag, the discipline ids
 * that lack results, and participant info per discipline id. Missing results are collected through
 * addMissingResult at any time. They appear through getMissingResultsDiscIds only after
 * setTransferMissingResults(true), so that call decides whether the set is exposed, not whether it
 * is filled. hasMissingResults and hasParticipants do not follow the bean getter naming, so
 * Jackson does not serialise them.
 */
package de.daltalix.rest.services.classes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.daltalix.daltalix.junior.ScheduleItemType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderedScheduleItem {
	@Schema(required = true)
	private int orderNumber;
	@Schema(required = true)
	private ScheduleItemType scheduleItem;
	private Set<Integer> missingResultsDiscIds;
	private Map<Integer, DiscParticipantInfo> discIdParticipantsMap;
	@Schema(required = true)
	private WKAType wkaType;
	/**
	 * Both flags are kept out of JSON and are set only through the constructor and
	 * setTransferMissingResults.
	 */
	@JsonIgnore
	private boolean hasParticipants;
	@JsonIgnore
	private boolean transferMissingResults;

	public OrderedScheduleItem(ScheduleItemType scheduleItem, WKAType wka, boolean hasParticipants) {
		this.missingResultsDiscIds = new HashSet<>();
		transferMissingResults = false;
		discIdParticipantsMap = new HashMap<>();
		// -1 until setOrderNumber assigns a position.
		orderNumber = -1;
		this.scheduleItem = scheduleItem;
		this.wkaType = wka;
		this.hasParticipants = hasParticipants;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public ScheduleItemType getScheduleItem() {
		return scheduleItem;
	}

	public WKAType getWkaType() {
		return wkaType;
	}

	public boolean hasParticipants() {
		return hasParticipants;
	}

	public void setOrderNumber(int orderNo) {
		this.orderNumber = orderNo;
	}

	public void addMissingResult(int discId) {
		missingResultsDiscIds.add(discId);
	}

	public void setTransferMissingResults(boolean transferMissingResults) {
		this.transferMissingResults = transferMissingResults;
	}

	// null unless the transfer of missing results has been enabled
	public List<Integer> getMissingResultsDiscIds() {
		if (!transferMissingResults) {
			return null;
		}
		// Returns an unsorted copy in HashSet order, unlike Discipline.getMissingResults, which
		// sorts.
		return new ArrayList<>(missingResultsDiscIds);
	}

	/**
	 * Reads the set directly and ignores transferMissingResults, so it can be true while
	 * getMissingResultsDiscIds returns null.
	 */
	public boolean hasMissingResults() {
		return !missingResultsDiscIds.isEmpty();
	}

	/**
	 * put replaces any earlier info for the same discipline id, so the last call wins.
	 */
	public void addDiscPlaceParticipantsInfo(int discId, DiscParticipantInfo info) {
		discIdParticipantsMap.put(discId, info);
	}

	public Map<Integer, DiscParticipantInfo> getDiscIdParticipantsMap() {
		return discIdParticipantsMap;
	}
}
