package de.daltalix.junior.persistence.core;

import javax.persistence.EntityManager;

/**
 * A transaction a client opened over several requests (kept in its session
 * under the key "Transaction"). It holds the entity manager the requests of
 * the client work on.
 */
public class ClientTransactionImpl implements ClientTransaction {

	private final boolean readOnly;
	private final ApTransactionInfo transactionInfo;
	private EntityManager entityManager;

	public ClientTransactionImpl(boolean readOnly) {
		this.readOnly = readOnly;
		this.transactionInfo = new ApTransactionInfo(readOnly);
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	public ApTransactionInfo getTransactionInfo() {
		return transactionInfo;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}
}
