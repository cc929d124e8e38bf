package de.daltalix.documents;

/**
 * specifies, what content should be printed into the result table
 * 		  DEFAULT - any
 * 		  TIME - only time information
 * 		  LANES - only lane information
 */
public enum PrintResultType {
	DEFAULT,
	TIME,
	LANES
}
