/*
 * Turns a discipline's or aggregator's UI info entries into export values: a discipline's
 * result-type entry is matched against configured value lists to choose an event format, and the
 * aggregator key yields a display name. The constructor copies the lists, so later changes to the
 * caller's lists do not affect the mapping.
 */
package de.daltalix.interfaces.ladv;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.ladv.result.jaxb.EventFormatType;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.UiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.ArrayList;
import java.util.List;

public class UIInfoExportMapping {
	private String resultTypeString;
	private List<String> metricStrings;
	private List<String> pointsStrings;
	private List<String> timeStrings;
	private List<String> rankStrings;
	private String aggregatorName;

	public UIInfoExportMapping(final String aggregatorName, final String resultTypeString,
			final List<String> metricStrings, final List<String> pointsStrings, final List<String> timeStrings,
			final List<String> rankStrings) {
		super();
		this.aggregatorName = aggregatorName;
		this.resultTypeString = resultTypeString;
		this.metricStrings = new ArrayList<String>(metricStrings);
		this.pointsStrings = new ArrayList<String>(pointsStrings);
		this.timeStrings = new ArrayList<String>(timeStrings);
		this.rankStrings = new ArrayList<>(rankStrings);
	}

	/**
	 * Lists are tested in the order metric, points, time, rank, and the first list containing the
	 * value wins; with the test mapping, "Time" gives TIME. A missing result-type entry or an
	 * unmatched value raises ApjRuntimeException wrapping a NullPointerException or an
	 * IllegalArgumentException.
	 */
	public EventFormatType getEventFormatType(final Disciplin discipline)
			throws PersistenceException, ApjRuntimeException {
		final UiInfo uiInfo = PersistenceProviderImpl.getInstance().getUiInfo(this.resultTypeString,
				discipline.getId());
		if (uiInfo == null) {
			throw new ApjRuntimeException(new NullPointerException("Discipline has no associated resultType"));
		}
		final String value = uiInfo.getValue();
		if (this.metricStrings.contains(value)) {
			return EventFormatType.METRIC;
		}
		if (this.pointsStrings.contains(value)) {
			return EventFormatType.POINTS;
		}
		if (this.timeStrings.contains(value)) {
			return EventFormatType.TIME;
		}
		if (this.rankStrings.contains(value)) {
			return EventFormatType.METRIC;
		}
		throw new ApjRuntimeException(
				new IllegalArgumentException("Associated resultType of discipline cannot be mapped to exportFormat"));

	}

	/**
	 * Unlike getEventFormatType, a missing entry is not an error here: null is returned and the
	 * caller must handle it.
	 */
	public String getAggregatorName(final ResultAggregator agg) throws PersistenceException {
		final UiInfo uiInfo = PersistenceProviderImpl.getInstance().getUiInfo(this.aggregatorName, agg.getId());
		if (uiInfo == null) {
			return null;
		}
		return uiInfo.getValue();
	}

}
