/*
 * Stores one key/value pair of user-interface data, attached to another object by that object's
 * numeric ID. Equality and hashing use only the associated ID and the key, so two entries with the
 * same object and key count as equal whatever their values. When objects receive new IDs, mapIds
 * rewrites the associated ID and also rewrites the value when that value is itself an ID.
 * getSoapType exposes the pair as the service type.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IdReferenceObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "UiInfo")
@Cache(isolation = CacheIsolationType.ISOLATED)
@NoAPJUiInfo
public class UiInfo implements ApjDataBaseObject, IdReferenceObject {

	/**
	 * Kept out of the XML, which carries only key, value, associated ID and the flag.
	 */
	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "UIKEY")
	private String key;

	@Column(name = "VALUE")
	private String value;

	@Column(name = "ASSOCID")
	private Long assotiatedId;

	/**
	 * Nullable column, which getValueIsId reads as false when null.
	 */
	@Column
	private Boolean valueIsId;

	public boolean getValueIsId() {
		if (this.valueIsId == null)
			return false;
		return this.valueIsId.booleanValue();
	}

	UiInfo() {
	}

	public UiInfo(final String key, final String value,
			final ID assotiatedId, final boolean valueIsId) {
		this.key = key;
		this.value = value;
		// The given ID must hold a non-null value, because it is unboxed here.
		this.assotiatedId = assotiatedId.getId().longValue();
		this.valueIsId = valueIsId;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public String getKey() {
		return this.key;
	}

	public ID getAssotiatedId() {
		return new ID(this.assotiatedId);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof UiInfo) {
			final UiInfo other = (UiInfo) obj;
			return other.getAssotiatedId().equals(this.getAssotiatedId())
					&& other.getKey().equals(this.getKey());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Both key and associated ID must be set, because both are dereferenced.
		return this.assotiatedId.hashCode() ^ this.key.hashCode();
	}

	@Override
	public ID getId() {
		return new ID(this.id);
	}

	@Override
	public Competition getCompetition() {
		throw new RuntimeException("getCompetition not Implemented on UiInfo");
	}

	@Override
	public boolean mapIds(final Map<ID, ID> oldToNewIdMap)
			throws PersistenceException {
		// If the value is flagged as an ID and cannot be parsed as a long or has no mapping, the
		// parse error or a warning goes to the console. The method then returns false and leaves
		// the associated ID unchanged. The value is rewritten first, so a later miss on the
		// associated ID leaves the value already mapped. For example, value "17" with associated
		// ID 5 and the map {17→40, 5→9} becomes value "40" with associated ID 9.
		if (this.getValueIsId()) {
			ID newValue = null;
			try {
				newValue = oldToNewIdMap.get(new ID(Long
						.parseLong(this.value)));
			} catch (final Exception e) {
				e.printStackTrace();
			}
			if (newValue == null) {
				System.err.println(String.format("Warning: uiInfo - ID reference for %s could not be found.", this.value));
				return false;
			}
			else
				this.value = newValue.getId().toString();
		}
		final ID newId = oldToNewIdMap.get(new ID(this.assotiatedId));
		if (newId != null) {
			this.assotiatedId = newId.getId().longValue();
		}
		else {
			System.err.println(String.format("Warning: uiInfo - ID reference for %d could not be found.", this.assotiatedId));
			return false;
		}
		return true;
	}

	@Override
	public Set<ID> getReferencedIDs() {
		// Reports only the associated ID, even when the value holds an ID.
		final Set<ID> result = new HashSet<ID>();
		result.add(new ID(this.assotiatedId));
		return result;
	}

	public UiInfoKeyValuePair getSoapType() {
		final UiInfoKeyValuePair keyValuePair = new UiInfoKeyValuePair();
		final UiInfoKey rkey = new UiInfoKey();
		rkey.setAssotiatedId(this.getAssotiatedId().getSoapId());
		rkey.setKey(this.getKey());
		keyValuePair.setKey(rkey);
		keyValuePair.setValue(this.getValue());
		return keyValuePair;
	}

	@Override
	public String getName() {
		return this.getKey();
	}
}
