/*
 * Pairs a display pattern string with a ranking direction and offers ready-made units built from
 * the pattern constants. Two units are equal only when both pattern and direction match. RANK and
 * INTEGER share one pattern, so only their flag tells them apart.
 */
package de.daltalix.junior.businessobjects;

public class ResultUnit {

	public static String UNIT_PATTERN_METER="$(.2)m";
	public static String UNIT_PATTERN_CENTIMETER="$(*100|.0)cm";
	public static String UNIT_PATTERN_TIME_SHORT="$(.2)";
	public static String UNIT_PATTERN_TIME_LONG="$(/60|.0):$(%60|.2|.-2)";
	/**
	 * Composed from the short and long time patterns, so changing either of those changes this one
	 * too.
	 */
	public static String UNIT_PATTERN_TIME_DYN="$?($(/60|.0)|0|"+UNIT_PATTERN_TIME_SHORT+"|"+UNIT_PATTERN_TIME_LONG+")";
	public static String UNIT_PATTERN_POINTS="$(.0)$P";
	public static String UNIT_PATTERN_DECIMAL_POINTS="$(.2)$P";
	public static String UNIT_PATTERN_INTEGER="$(.0)";
	/**
	 * Reuses the integer pattern string, so the two stay in step.
	 */
	public static String UNIT_PATTERN_RANK=UNIT_PATTERN_INTEGER;
	public static String UNIT_PATTERN_AGECLASS="$?($(a|.0)|$(|.0)|W$(.0))|M$(a|.0)";
	
	public static ResultUnit RANK=new ResultUnit(UNIT_PATTERN_RANK, true);
	public static ResultUnit INTEGER=new ResultUnit(UNIT_PATTERN_INTEGER, false);
	public static ResultUnit POINTS=new ResultUnit(UNIT_PATTERN_POINTS, false);
	public static ResultUnit TIME_LONG=new ResultUnit(UNIT_PATTERN_TIME_LONG, true);
	public static ResultUnit TIME_SHORT=new ResultUnit(UNIT_PATTERN_TIME_SHORT, true);
	
	
	public static ResultUnit AGE_CLASS=new ResultUnit(UNIT_PATTERN_AGECLASS, false);
	
	private String patternString;
	
	/**
	 * Gibt an, ob ein kleinerer Resultat einer Ergebislinie ein höherer Platz bedeutet.
	 */
	Boolean lowerValuesAreBetterRank;

	public ResultUnit(String patternString, boolean lowerValuesAreBetterRank) {
		//TODO: evatuate pattern to verify syntax
		this.patternString = patternString;
		this.lowerValuesAreBetterRank = lowerValuesAreBetterRank;
	}
	
	/**
	 * Copies the pattern and the flag, both immutable, so the copy shares nothing that can change.
	 */
	public ResultUnit(ResultUnit unit) {
		this.patternString = unit.getPatternString();
		this.lowerValuesAreBetterRank = unit.lowerValuesAreBetterRank;
	}

	public String getPatternString() {
		return patternString;
	}

	/**
	 * Unboxes the Boolean field, which both constructors set from a primitive boolean.
	 */
	public boolean lowerValuesAreBetterRank() {
		return lowerValuesAreBetterRank;
	}

	@Override
	public boolean equals(Object oth){
		if (oth instanceof ResultUnit){
		// The flag comparison unboxes the Boolean, so it compares values rather than object
		// identity.
		return patternString.equals(((ResultUnit) oth).getPatternString()) && (lowerValuesAreBetterRank==((ResultUnit) oth).lowerValuesAreBetterRank());
		}else return false;
	}

	@Override
	public int hashCode(){
		// Uses the same two fields as equals, so equal units get the same hash.
		return patternString.hashCode() ^ lowerValuesAreBetterRank.hashCode();
	}

}
