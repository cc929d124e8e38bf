/*
 * Holds the shape of an aggregator's results: whether the input comes from teams, how many
 * attempts count, which result types are allowed, and an optional unit. There are no setters, and
 * the set of types is only handed out as a copy. Other classes make a changed shape by building a
 * new instance.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.Result.ResultType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stellt die Schnittstelle eines <ResultAggregator> dar. Ein Aggregator, der
 * kein Subaggregator ist, hat keine Inputinterface und ist immer ein
 * Aggregator, der direkt an einen <ResultProvider> gebunden ist. Ein anderer
 * Aggregator hat immer eine Input- und Outputinterface.
 * 
 *
 */
public class AggregatorInterface {

	private boolean isTeamInput;
	private int attempts;
	private Set<ResultType> possibleResultTypes;
	private ResultUnit unit;

	public boolean isTeamInput() {
		return isTeamInput;
	}

	public int getAttempts() {
		return attempts;
	}

	/**
	 * Returns a new set each time, so callers cannot change the stored types.
	 */
	public Set<ResultType> getSupportedResultTypes() {
		return new HashSet<Result.ResultType>(possibleResultTypes);
	}

	public AggregatorInterface(AggregatorInterface copyFrom) {
		this.isTeamInput = copyFrom.isTeamInput;
		this.attempts = copyFrom.attempts;
		this.possibleResultTypes = new HashSet<ResultType>();
		this.possibleResultTypes.addAll(copyFrom.possibleResultTypes);
		// A null unit stays null. Otherwise the copy gets its own ResultUnit, built with
		// ResultUnit's copy constructor.
		ResultUnit ru = copyFrom.getResultUnit();
		if (ru != null)
			this.unit = new ResultUnit(copyFrom.getResultUnit());
		else
			this.unit = null;
	}

	public AggregatorInterface(boolean isTeamInput, int attempts,
			ResultUnit unit, ResultType... possibleResultTypes) {
		this.isTeamInput = isTeamInput;
		this.attempts = attempts;
		this.unit = unit;
		this.possibleResultTypes = new HashSet<Result.ResultType>();
		// With no types given, all three defaults are used. For example, new
		// AggregatorInterface(false, 3, unit) supports DISTANCE, TIME and RANK.
		if (possibleResultTypes.length == 0) {
			this.possibleResultTypes.add(ResultType.DISTANCE);
			this.possibleResultTypes.add(ResultType.TIME);
			this.possibleResultTypes.add(ResultType.RANK);
		} else {
			this.possibleResultTypes.addAll(Arrays.asList(possibleResultTypes));
		}
	}

	/**
	 * Unlike the varargs constructor, this one applies no defaults, so an empty set gives an
	 * instance with no supported types.
	 */
	public AggregatorInterface(boolean isTeamInput, int attempts,
			ResultUnit unit, Set<ResultType> possibleResultTypes) {
		this.isTeamInput = isTeamInput;
		this.attempts = attempts;
		this.unit = unit;
		this.possibleResultTypes = new HashSet<Result.ResultType>();
		this.possibleResultTypes.addAll(possibleResultTypes);

	}

	public ResultUnit getResultUnit() {
		return unit;
	}

}
