/*
 * Keeps a deadline for one thread's transaction, timeoutMillis past TimeOutObject's monotonic
 * millisecond clock; checkForRefresh can push it forward, and rollback rolls back that thread's
 * transactions through the provider singleton.
 */
package de.daltalix.junior.persistence.core;

import de.daltalix.exceptions.ApjRuntimeException;

public class ThreadTransactionTimeOutObj implements
		TransactionalTimeOutObject {

	private Thread thread;
	private long timeoutTimeStamp;
	private boolean timeoutRefreshingOnCheckTransaction;
	private long timeoutMillis;

	public ThreadTransactionTimeOutObj(Thread thread, long timeoutMillis,
			boolean refreshOnTransactionCheck) {
		this.thread = thread;
		this.timeoutTimeStamp = timeoutMillis
				+ TimeOutObject.getCurTimeInMs();
		this.timeoutRefreshingOnCheckTransaction = refreshOnTransactionCheck;
		this.timeoutMillis = timeoutMillis;
	}

	@Override
	public void rollback() {
		System.err.println("Internal transaction timed out. Rolling back.");
		try {
			PersistenceProviderImpl.getInstance().rollbackTransaction(thread);
		} catch (ApjRuntimeException e) {
			System.err.println("Rollback failed. See stacktrace.");
			e.printStackTrace();
		}
	}

	public void checkForRefresh() {
		// When refreshing is enabled, the full window restarts from now; timeout 30000 checked at
		// clock 100000 gives deadline 130000.
		if (timeoutRefreshingOnCheckTransaction) {
			timeoutTimeStamp = timeoutMillis
					+ TimeOutObject.getCurTimeInMs();
		}
	}

	@Override
	public Long getTimeoutTimeStamp() {
		return timeoutTimeStamp;
	}

	@Override
	public boolean isTimedOut() {
		// At the exact deadline millisecond this is still false.
		return timeoutTimeStamp < (TimeOutObject.getCurTimeInMs());
	}
}
