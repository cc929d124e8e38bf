/*
 * Catalogue of REST errors, each holding an HTTP status and an English and a German text.
 * APJRestException turns a constant into status, ID and German text. Texts containing %s or %2$s
 * are format patterns that getFormattedMsg fills only when parameters are given.
 */
package de.daltalix.rest.exceptions;

/**
 * Bekannte Fehler der REST-Schnittstelle mit HTTP-Status und Texten je Sprache ({@link Languages}); die ID ist 1000 + Ordinalzahl
 */
public enum KnownWebClientExceptions {

	/**
	 * IDs follow declaration order: this constant is 1000, BIB_RANGE_UNDERSHOOT 1001 and the last
	 * of the thirty is 1029. Inserting, removing or reordering a constant changes the ID of every
	 * constant after it.
	 */
	AGE_CLASS_NOT_FOUND_IN_COMPETITION(404, "Age class not found in competition", "Wettkampf in der Veranstaltung nicht gefunden"),
	BIB_RANGE_UNDERSHOOT(400, "The first bib must be at least 1", "Die erste Startnummer muss mindestens 1 sein"),
	/**
	 * %s takes the first parameter, such as the affected items; when no parameters are passed, it
	 * is shown literally.
	 */
	CHANGED_SINCE_AUTODISTRIBUTION(409, "Participants were changed since the automatic distribution in: %s",
			"Seit der automatischen Einteilung wurden Teilnehmer geändert in: %s"),
	COMPETITION_NOT_FOUND(404, "Competition not found", "Veranstaltung nicht gefunden"),
	COMP_TEMPLATE_IO_ERROR(500, "Error reading the competition template", "Fehler beim Lesen der Veranstaltungsvorlage"),
	CUP_RESULT_TABLE_NOT_SUPPORTED(501, "Result tables of cups are not supported", "Ergebnistabellen von Cups werden nicht unterstützt"),
	/**
	 * %2$s reads only the second parameter, so callers must pass at least two; with one,
	 * String.format throws. The first parameter is ignored by this text.
	 */
	DIFF_MF_NOT_SUPPORTED(400, "Competition '%2$s': different minimum numbers of boys and girls in mixed teams are not supported",
			"Wettkampf '%2$s': Unterschiedliche Mindestanzahlen von Jungen und Mädchen in gemischten Mannschaften werden nicht unterstützt"),
	DUPLICATE_POSITION_IN_STARTER(400, "The position in the starter is already taken by another athlete",
			"Die Position im Starter ist bereits mit einem anderen Teilnehmer belegt"),
	GROUP_SIZE_EXCEEDED(400, "The number of starters exceeds the group size of the discipline place",
			"Die Anzahl der Starter überschreitet die Gruppengröße der Wettkampfanlage"),
	IMPORT_IO_ERROR(400, "Error reading the import data", "Fehler beim Lesen der Importdaten"),
	INCOMPLETE_RESULTS(409, "Results are incomplete in: %s", "Unvollständige Ergebnisse in: %s"),
	INVALID_COMP_CONFIG_EMPTY_DISCGROUP(400, "Configuration error in portal: empty discipline group in competition '%s'",
			"Konfigurationsfehler im Portal: Leere Disziplingruppe in Wettkampf '%s' vorhanden"),
	INVALID_COMP_CONFIG_NO_DISC(400, "Configuration error in portal: no disciplines in competition '%s'",
			"Konfigurationsfehler im Portal: Keine Disziplinen in Wettkampf '%s' vorhanden"),
	INVALID_EXT_ID_FORMAT(400, "Invalid format of the external competition ID", "Ungültiges Format der externen Wettkampf-ID"),
	INVALID_PASSWORD(403, "Invalid password", "Ungültiges Passwort"),
	INVALID_REG_RESULT_FORMAT(400, "Invalid format of the registration result", "Ungültiges Format der Meldeleistung"),
	INVALID_SPECIAL_RESULT_MAPPING(500, "Invalid special result mapping", "Ungültige Zuordnung der Sonderergebnisse"),
	LANES_NOT_MATCHING(400, "The lanes of the heats do not match the lanes of the discipline place",
			"Die Bahnen der Läufe passen nicht zu den Bahnen der Wettkampfanlage"),
	LANE_ALREADY_OCCUPIED(409, "Lane is already occupied", "Bahn ist bereits belegt"),
	/**
	 * Same text as DIFF_MF_NOT_SUPPORTED but without the competition name, so it needs no
	 * parameters.
	 */
	MF_DIFF_NOT_SUPPORTED(400, "Different minimum numbers of boys and girls in mixed teams are not supported",
			"Unterschiedliche Mindestanzahlen von Jungen und Mädchen in gemischten Mannschaften werden nicht unterstützt"),
	NOTHING_TO_PRINT(400, "Nothing to print", "Keine Daten zum Drucken vorhanden"),
	/**
	 * Two positional %s: the first parameter is the mode, the second the competition.
	 */
	NOT_SUPPORTED_MODE(400, "Competition mode '%s' of competition '%s' is not supported",
			"Wettkampfmodus '%s' von Wettkampf '%s' wird nicht unterstützt"),
	RESULT_TABLE_ATHLETE_NOT_FOUND(500, "Athlete of result table not found", "Teilnehmer der Ergebnistabelle nicht gefunden"),
	RESULT_TABLE_NOT_AGGS(400, "No result aggregators found for the result table", "Keine Ergebnis-Aggregatoren für die Ergebnistabelle gefunden"),
	RESULT_TABLE_TEAM_NOT_FOUND(500, "Team of result table not found", "Mannschaft der Ergebnistabelle nicht gefunden"),
	/**
	 * 409 marks a conflict with current data, like the other 409 entries, rather than a malformed
	 * request.
	 */
	RESULT_TABLE_WARNINGS(409, "Result tables contain warnings: %s", "Ergebnistabellen enthalten Warnungen: %s"),
	SCHEDULE_CHANGE_PRINTED(409, "Lists of this schedule item were already printed", "Listen dieses Zeitplaneintrags wurden bereits gedruckt"),
	SHA_ALGORITHM_NOT_FOUND(500, "Hash algorithm SHA-256 not available", "Hash-Algorithmus SHA-256 nicht verfügbar"),
	TEAM_NOT_FOUND_IN_COMPETITION(404, "Team not found in competition", "Mannschaft in der Veranstaltung nicht gefunden"),
	TEAM_SIZE_EXCEEDS_FIXED_BIB_RANGE(400, "A team has more athletes than the fixed bib range per team",
			"Eine Mannschaft hat mehr Teilnehmer als der feste Startnummernbereich je Mannschaft");

	private final int httpStatusCode;

	private final String[] msgs;

	/**
	 * The array order English, German matches the ordinals of Languages (ENGLISH 0, GERMAN 1),
	 * which getFormattedMsg uses as the index. A new language needs another text in every
	 * constant.
	 */
	KnownWebClientExceptions(int httpStatusCode, String english, String german) {
		this.httpStatusCode = httpStatusCode;
		this.msgs = new String[] { english, german };
	}

	/**
	 * Returned boxed; APJRestException turns it into the error ID string, e.g. "1003" for
	 * COMPETITION_NOT_FOUND.
	 */
	public Integer getId() {
		return 1000 + ordinal();
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	/**
	 * With no parameters the raw text is returned, so literal % signs stay untouched. With
	 * parameters, surplus ones are ignored and missing ones make String.format throw.
	 */
	public String getFormattedMsg(Languages language, Object... params) {
		String msg = msgs[language.ordinal()];
		return params.length == 0 ? msg : String.format(msg, params);
	}
}
