/*
 * JPA entity for one key/value pair of a stored licence, saved with a table-generated id. Equality
 * and hash code use only the key and the value.
 */
package de.daltalix.licence;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * One key/value property of a stored licence.
 */
@Entity(name = "LicenceItem")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class LicenceItem {
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private long id = 0;
	@Column(name = "PKEY")
	private String key;
	@Column(name = "PVALUE")
	private String value;

	protected LicenceItem() {
		// for java persistence API
	}

	public LicenceItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The id is ignored, so a stored item equals an unsaved one with the same pair. Two null keys
	 * or two null values count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof LicenceItem) {
			LicenceItem other = (LicenceItem) obj;
			return Objects.equals(key, other.key) && Objects.equals(value, other.value);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields as equals, so equal items give equal hashes.
		return Objects.hash(key, value);
	}
}
