/*
 * Immutable key that pairs an associated ID with a key name. Equality and hash cover both fields,
 * so the key can index maps. The two factories build keys for a team ID with VL_KEY and
 * BETREUER_KEY.
 */
package de.daltalix.rest.services.classes;

import java.util.Objects;

/**
 * Schlüssel einer UiInfo (zugeordnete ID und Schlüsselname) zur Verwendung in Maps
 */
public class InfoKey {
	public static final String VL_KEY = "Team_ResponsiblePerson";
	public static final String BETREUER_KEY = "Team_Coach";

	private final Integer associatedId;
	private final String key;

	public InfoKey(Integer associatedId, String key) {
		this.associatedId = associatedId;
		this.key = key;
	}

	public static InfoKey getVLInfoKey(Integer teamId) {
		return new InfoKey(teamId, VL_KEY);
	}

	public static InfoKey getBetreuerInfoKey(Integer teamId) {
		return new InfoKey(teamId, BETREUER_KEY);
	}

	public Integer getAssociatedId() {
		return associatedId;
	}

	public String getKey() {
		return key;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof InfoKey)) {
			return false;
		}
		InfoKey other = (InfoKey) o;
		// Null IDs or names count as equal to null, so two keys built as new InfoKey(null, VL_KEY)
		// match. A null argument fails the instanceof check and yields false.
		return Objects.equals(associatedId, other.associatedId) && Objects.equals(key, other.key);
	}

	@Override
	public int hashCode() {
		return Objects.hash(associatedId, key);
	}
}
