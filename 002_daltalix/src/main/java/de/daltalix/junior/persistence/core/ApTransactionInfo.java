package de.daltalix.junior.persistence.core;

/**
 * Identifies one running transaction. Two infos are equal only if they
 * describe the same transaction.
 */
public class ApTransactionInfo {

	private final boolean readonly;

	public ApTransactionInfo(boolean readonly) {
		this.readonly = readonly;
	}

	public boolean isReadonly() {
		return readonly;
	}
}
