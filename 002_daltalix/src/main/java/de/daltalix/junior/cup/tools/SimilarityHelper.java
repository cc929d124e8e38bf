package de.daltalix.junior.cup.tools;

import de.daltalix.tools.thirdParty.JaroWinklerDistance;

public class SimilarityHelper {
	
	private static final  JaroWinklerDistance metric = new JaroWinklerDistance(0.7,4);
	/**
	 * Maximum distance for names to be considered similar 
	 */
	public static final double SIM_THRESHOLD = 0.15;  
	
	public static boolean isSimilar(String s1, String s2) {
		return getDistance(s1, s2) <= SIM_THRESHOLD;
	}

	/**
	 * pretransform String: toUpper, umlauts to AE, OE, UE
	 */
	private static String preprocessString(String s) {
		// Upper-casing happens before the umlaut replacement, so lowercase umlauts are covered
		// too, e.g. "Müller" becomes "MUELLER".
		return s.toUpperCase().replace("Ä","AE").replace("Ö","OE").replace("Ü","UE");
	}
	
	public static double getDistance(String s1, String s2) {
		double compare = metric.distance(preprocessString(s1), preprocessString(s2));
		return compare;
	}
	
	/**
	 * zur Abschätzung gemeinsamer Ähnlichkeit zweier unabhängiger Ähnlichkeiten
	 */
	public static double addMetric (double m1, double m2) {
		// Euclidean combination, e.g. distances 0.09 and 0.12 give 0.15, exactly SIM_THRESHOLD.
		return Math.sqrt(m1*m1+m2*m2);
	}

	public static Similarity getSimilarityFromDistance(Double distance) {
		// The Double is unboxed here, so null throws NullPointerException. Only a distance of
		// exactly 0 counts as PERFECT_MATCH.
		if (distance == 0) {
			return Similarity.PERFECT_MATCH;
		} else if (distance <= SIM_THRESHOLD) {
			return Similarity.SIMILAR;
		} else {
			return Similarity.DIFFERENT;
		}
	}


}
