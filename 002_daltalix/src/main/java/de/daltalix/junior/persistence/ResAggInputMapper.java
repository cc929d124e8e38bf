/*
 * Base for entities that feed an input into a ResultAggregator; subclasses supply the aggregator,
 * while getId and getCompetition always throw RuntimeException here.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;

public abstract class ResAggInputMapper implements ApjDataBaseObject {

	public abstract ResultAggregator getResultAggregator() ;

	@Override
    public ID getId()
    {
		throw new RuntimeException("getId() not implemented in ResAggInputMapper");
    }

	@Override
    public Competition getCompetition()
    {
		throw new RuntimeException("getCompetition() not implemented in ResAggInputMapper");
    }

}
