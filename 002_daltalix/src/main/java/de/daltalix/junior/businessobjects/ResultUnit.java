package de.daltalix.junior.businessobjects;

/**
 * Klasse, die verschiedene Ergebniseinheiten darstellt, bzw. Schreibweisen von
 * Ergebniseinheiten. Sie enthält unterandrem Konstanten. Das Format der
 * Ergebniseinheit wird dabei anhand von Mustern definiert, auf die folgende
 * Replacements angewendet werden können:
 * <p>
 * Eine Angabe in eckigen Klammern dient zum effizienteren Zugriff auf die
 * Muster.
 * <p>
 * <code>$(...)</code> : Die Einheit wird normal per Zahl (z.B. per double),
 * visualisiert. Weitere Options sind möglich:
 * <ul>
 * <li> Vor der Zahl (durch den Beginn der Klammer) bedeutet, dass noch eine
 * Operation auf den Wert angewendet werden soll. Es soll eine vorher festgelegte
 * Instanz der Variablen Klasse Operation folgen.</li>
 * <li> Hinter der Zahl (durch ein '|' abgetrennt) steht ebenfalls eine Instanz
 * von Operation, welche den String formatiert. Hier ist allerdings ein
 * Replacement-Variable gestattet. Die folgenden Ausdrücke sind hier nicht
 * Erlaubt: " / | \ $P $R</li>
 * <li>Wird <code>a</code> als Operation uebergeben, so interpretiert die
 * ResultUnit die Zahl als Altersklasse.</li>
 * <li>Wird <code>r</code> oder <code>R</code> als Operation uebergeben, so wird
 * der Rang gedruckt. Die Zahl wird in diesem Fall ignoriert</li>
 * <li>#[<code>$P</code>] Durchparsen des Punktemusters. Ist optional</li>
 * </ul>
 * <p>
 * <code>:</code> : Visualisiere Minuten:Sekunden. Ueberlaeufe werden automatisch beruecksichtigt.
 * <li><code>$?(...)</code> : Neue Operation, wobei sich die Syntax der
 * variablen Klasse Operation entnommen wird.</li>
 * <p>
 * <code>$R</code> : Der Rang wird per absoluter Zahl ausgegeben
 * <p>
 * <code>$.2</code> : Die Angabe nach dem Punkt gibt die Anzahl der
 * Nachkommastellen an. $.2 -> $.0 oder $.-1 sind gestattet.
 */

public class ResultUnit {

	//
	// Einheiten
	//

	public static String UNIT_PATTERN_METER = "$(.2)m";
	/**
	 * Multiply by 100, no decimals, then "cm": 1.5 becomes 150cm.
	 */
	public static String UNIT_PATTERN_CENTIMETER = "$(*100|.0)cm";
	public static String UNIT_PATTERN_TIME_SHORT = "$(.2)s";
	/**
	 * Minutes from value /60 with no decimals, then seconds from value %60 with two decimals.
	 */
	public static String UNIT_PATTERN_TIME_LONG = "$(/60|.0):$(%60|.2|.-2)";
	public static String UNIT_PATTERN_TIME_DYN = "$?($(/60|.0)|0|"
			+ UNIT_PATTERN_TIME_SHORT + "|" + UNIT_PATTERN_TIME_LONG + ")";
	public static String UNIT_PATTERN_POINTS = "$(.0)$P";
	public static String UNIT_PATTERN_DECIMAL_POINTS = "$(.2)$P";
	public static String UNIT_PATTERN_INTEGER = "$(.0)";
	/**
	 * Same pattern as INTEGER; the RANK unit differs only in ranking lower values higher.
	 */
	public static String UNIT_PATTERN_RANK = UNIT_PATTERN_INTEGER;
	public static String UNIT_PATTERN_AGECLASS = "$?($(a|.0)|$(|.0)|W$(.0))|M$(a|.0)";

	/**
	 * RANK and TIME_LONG rank lower values higher; INTEGER, POINTS and AGE_CLASS rank higher
	 * values higher.
	 */
	public static ResultUnit RANK = new ResultUnit(UNIT_PATTERN_RANK, true);
	public static ResultUnit INTEGER = new ResultUnit(UNIT_PATTERN_INTEGER,
			false);
	public static ResultUnit POINTS = new ResultUnit(UNIT_PATTERN_POINTS, false);
	public static ResultUnit TIME_LONG = new ResultUnit(UNIT_PATTERN_TIME_LONG, true);
	public static ResultUnit AGE_CLASS = new ResultUnit(UNIT_PATTERN_AGECLASS, false);

	//
	// DATA
	//
	private String patternString;
	/**
	 * Always set from a boolean in the constructors, so never null; hashCode relies on that.
	 */
	Boolean lowerValuesAreBetterRank;

	//
	// CONST
	//

	public ResultUnit(String patternString, boolean lowerValuesAreBetterRank) {
		// The pattern must not be null: equals and hashCode call methods on it.
		this.patternString = patternString;
		this.lowerValuesAreBetterRank = lowerValuesAreBetterRank;
	}

	public ResultUnit(ResultUnit unit) {
		this.patternString = unit.getPatternString();
		this.lowerValuesAreBetterRank = unit.lowerValuesAreBetterRank;
	}

	//
	// PUBLIC
	//

	public String getPatternString() {
		return patternString;
	}

	public boolean lowerValuesAreBetterRank() {
		return lowerValuesAreBetterRank;
	}

	//
	// Overrides
	//

	@Override
	public boolean equals(Object oth) {
		// Two units are equal when pattern and ranking direction both match.
		if(oth instanceof ResultUnit)
			return this.patternString.equals(((ResultUnit) oth).getPatternString()) 
					&& (lowerValuesAreBetterRank == ((ResultUnit) oth).lowerValuesAreBetterRank());
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal units get equal hash codes.
		return this.patternString.hashCode() ^  lowerValuesAreBetterRank.hashCode();
	}


}
