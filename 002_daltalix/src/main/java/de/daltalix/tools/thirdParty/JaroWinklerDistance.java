/*
 * Computes the Jaro-Winkler similarity of two non-null strings, and a distance of one minus that
 * similarity. similarity counts characters that match within a window and the matched pairs that
 * are out of order, then combines both into the Jaro score. A bonus for a common prefix is added
 * only when that score exceeds the threshold.
 */
package de.daltalix.tools.thirdParty;

/**
 * Jaro-Winkler-Abstand (1 - Jaro-Winkler-Ähnlichkeit). Der Präfix-Bonus (Faktor 0.1, höchstens prefixLength Zeichen)
 * wird nur gewährt, wenn die Jaro-Ähnlichkeit über threshold liegt.
 */
public class JaroWinklerDistance {

	private static final double PREFIX_SCALE = 0.1;

	private final double threshold;

	private final int prefixLength;

	public JaroWinklerDistance(double threshold, int prefixLength) {
		this.threshold = threshold;
		this.prefixLength = prefixLength;
	}

	public double distance(String s1, String s2) {
		return 1.0 - similarity(s1, s2);
	}

	public double similarity(String s1, String s2) {
		if (s1.equals(s2)) {
			return 1.0;
		}
		int len1 = s1.length();
		int len2 = s2.length();
		if (len1 == 0 || len2 == 0) {
			return 0.0;
		}
		// The window is half the longer length minus one, never negative. Lengths 6 and 6 give 2;
		// lengths 1 and 1 give 0, so only equal positions can match.
		int range = Math.max(0, Math.max(len1, len2) / 2 - 1);
		boolean[] matched1 = new boolean[len1];
		boolean[] matched2 = new boolean[len2];
		int matches = 0;
		for (int i = 0; i < len1; i++) {
			for (int j = Math.max(0, i - range); j < Math.min(len2, i + range + 1); j++) {
				// Each character of s2 is matched at most once; the first free equal character in
				// the window is taken.
				if (!matched2[j] && s1.charAt(i) == s2.charAt(j)) {
					matched1[i] = true;
					matched2[j] = true;
					matches++;
					break;
				}
			}
		}
		if (matches == 0) {
			return 0.0;
		}
		int transpositions = 0;
		for (int i = 0, j = 0; i < len1; i++) {
			if (matched1[i]) {
				// Both arrays mark the same number of matches, so j always reaches the next
				// matched character of s2 before running past its end.
				while (!matched2[j]) {
					j++;
				}
				if (s1.charAt(i) != s2.charAt(j)) {
					transpositions++;
				}
				j++;
			}
		}
		double m = matches;
		// MARTHA against MARHTA: 6 matches and 2 pairs out of order (T/H, H/T), so (6/6 + 6/6 + (6
		// - 1)/6) / 3 is about 0.944.
		double jaro = (m / len1 + m / len2 + (m - transpositions / 2.0) / m) / 3.0;
		if (jaro <= threshold) {
			return jaro;
		}
		int prefix = 0;
		while (prefix < Math.min(prefixLength, Math.min(len1, len2)) && s1.charAt(prefix) == s2.charAt(prefix)) {
			prefix++;
		}
		// Continuing the example with a threshold below 0.944 and prefixLength 4, the common
		// prefix MAR counts 3, giving 0.944 + 3 × 0.1 × 0.056, about 0.961.
		return jaro + prefix * PREFIX_SCALE * (1.0 - jaro);
	}
}
