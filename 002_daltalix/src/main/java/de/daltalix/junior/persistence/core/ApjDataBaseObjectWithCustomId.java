package de.daltalix.junior.persistence.core;

/**
 * A {@link ApjDataBaseObject} that additionally carries a competition wide
 * custom id (used as barcode).
 */
public interface ApjDataBaseObjectWithCustomId extends ApjDataBaseObject {

	public Integer getCustomId();
}
