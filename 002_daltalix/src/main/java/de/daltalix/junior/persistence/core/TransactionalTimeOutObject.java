package de.daltalix.junior.persistence.core;

/**
 * Objects registered with WatchThread are rolled back once they time out.
 */
public interface TransactionalTimeOutObject {
	
	/**
	 * Rolls back the transaction.
	 */
	void rollback();
	
	public Long getTimeoutTimeStamp();
	
	boolean isTimedOut();
	
}
