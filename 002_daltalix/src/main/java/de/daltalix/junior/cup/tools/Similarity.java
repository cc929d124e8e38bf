package de.daltalix.junior.cup.tools;

/**
 * Degree of similarity, ordered from most similar to least similar.
 */
public enum Similarity { 
	/** identical after normalization */
    PERFECT_MATCH,
    /** similar string depending on similarity measurement*/
    SIMILAR,
    /** different string*/
    DIFFERENT; //first element in enum must be most similar
	
    /**
     * Relies on declaration order: a higher ordinal means less similar, so DIFFERENT wins over
     * SIMILAR.
     */
    public Similarity downgrade(Similarity downgradeSimilarity) {
    	//returns the less similar of both values
    	if (ordinal()<downgradeSimilarity.ordinal()){
    		return downgradeSimilarity;
    	}
    	return this;
    }

}
