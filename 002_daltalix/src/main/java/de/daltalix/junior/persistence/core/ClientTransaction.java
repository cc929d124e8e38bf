package de.daltalix.junior.persistence.core;

/**
 * A transaction a client holds on the {@link TransactionLock}.
 */
public interface ClientTransaction {

	public boolean isReadOnly();
}
