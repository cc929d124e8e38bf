package de.daltalix.junior.persistence.core;

/**
 * Placeholder client used when a thread takes the {@link TransactionLock}
 * without a client transaction of its own.
 */
public class DummyClientTransaction implements ClientTransaction {

	private final boolean readOnly;

	public DummyClientTransaction(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}
}
