/*
 * Pairs a version-controlled object with a tag string as a value key; equality and hashing use
 * both fields, so equal pairs match in hash-based collections.
 */
package de.daltalix.junior.persistence.core;

public class VersionableTag {

	private VersionControlledObject object;
	private String tag;

	public VersionableTag(VersionControlledObject object, String tag) {
		this.object = object;
		this.tag = tag;
	}

	public VersionControlledObject getVersionControlledObject() {
		return object;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof VersionableTag) {
			return tag.equals(((VersionableTag) obj).tag)
					&& object.equals(((VersionableTag) obj).object);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// XOR of both hashes agrees with equals; either field being null makes this and equals
		// throw.
		return tag.hashCode() ^ object.hashCode();
	}
}
