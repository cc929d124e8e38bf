package de.daltalix.junior.persistence.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

public class TransactionLock {
	private MyReadWriteLock lock = new MyReadWriteLock();

	private Map<Long, Boolean> hasThreadLock = new ConcurrentHashMap<Long, Boolean>();
	private Map<ClientTransaction, Boolean> hasClientLock = Collections
			.synchronizedMap(new HashMap<ClientTransaction, Boolean>());
	private Map<ClientTransaction, Thread> waitForClientLock = Collections
			.synchronizedMap(new HashMap<ClientTransaction, Thread>());

	private Boolean clientExclusive = false;

	private static final Integer MAX_THREADS_WAITING = 5;

	/**
	 * Gets the lock on the transaction. Use a client lock for a "real"
	 * transaction. Use this lock to make db updates on a client lock.
	 * 
	 * @param timeOutSec
	 * @param exclusive
	 *            you can only obtain one exclusive lock at a time
	 * @throws TimeoutException
	 */
	public void getLock(Integer timeOutSec, boolean exclusive) throws TimeoutException {
		// Keeps the thread lock after the wait (unlockThread false), so the caller must release it
		// with unlock(Thread); on timeout it is released before throwing.
		doGetClientLock(timeOutSec, exclusive, new DummyClientTransaction(!exclusive), false);
	}

	private void doGetLock(Integer timeOutSec, boolean exclusive) throws TimeoutException {
		long threadId = Thread.currentThread().getId();
		// A thread may hold only one lock at a time; asking again before unlocking throws.
		if (hasThreadLock.get(threadId) != null) {
			throw new IllegalStateException("Lock already obtained");
		}
		
		long startDate = TimeOutObject.getCurTimeInMs();

		Lock curLock = exclusive ? lock.writeLock() : lock.readLock();
		while (true) {
			try {
				// Remaining budget, e.g. 5 s timeout with 1200 ms used leaves 3800 ms. Interrupts
				// are swallowed and the loop retries with what is left.
				long timeToWait = timeOutSec * 1000 - (TimeOutObject.getCurTimeInMs() - startDate);
				if (!curLock.tryLock(timeToWait, TimeUnit.MILLISECONDS)) {
					throw new TimeoutException("Lock aquisition timed out");
				}
				break;
			} catch (InterruptedException e) {
				// do nothing
			}
		}

		hasThreadLock.put(threadId, exclusive);
	}

	public void unlock(Thread thread) {
		Boolean locked = hasThreadLock.get(thread.getId());
		if (locked == null) {
			throw new IllegalStateException("Cannot unlock a not locked session");
		}

		MyReadWriteLock.MyLock curLock = locked ? lock.writeLock() : lock.readLock();
		// Takes the holder thread as a parameter, so the lock may be released from a thread other
		// than the one that took it.
		hasThreadLock.remove(thread.getId());
		curLock.unlock(thread);
	}

	/**
	 * Obtains the lock on a clientTransaction.
	 * 
	 * @param timeOutSec
	 * @param exclusive
	 * @param clientTransaction
	 * @throws TimeoutException
	 *             thrown if lock could not be obtained.
	 */
	public void getClientLock(Integer timeOutSec, boolean exclusive, ClientTransaction clientTransaction)
			throws TimeoutException {
		doGetClientLock(timeOutSec, exclusive, clientTransaction, true);
	}

	private void doGetClientLock(Integer timeOutSec, boolean exclusive, ClientTransaction clientTransaction,
			boolean unlockThread) throws TimeoutException {
		// At most five callers may wait; further callers fail before any lock is taken.
		if (waitForClientLock.size() >= MAX_THREADS_WAITING) {
			// TODO use exceptions
			throw new RuntimeException("Clientlock aquisition failed. Queue is full. Try again later.");
		}
		
		waitForClientLock.put(clientTransaction, Thread.currentThread());
		try {			
			long startDate = TimeOutObject.getCurTimeInMs();
			/**
			 * Obtain the lock for this thread before waiting for the client lock.
			 */
			doGetLock(timeOutSec, exclusive);
	
			try {
				synchronized (waitForClientLock) {
					while (!clientLockCondition(exclusive)) {
						try {
							long timeToWait = timeOutSec * 1000 - (TimeOutObject.getCurTimeInMs() - startDate);
							if(timeToWait > 0) {
								// wait(0) would block without limit, so wait only while time
								// remains.
								waitForClientLock.wait(timeToWait); // waits until notify was called
							}
							timeToWait = timeOutSec * 1000 - (TimeOutObject.getCurTimeInMs() - startDate);
							if(timeToWait > 0) {
								continue;
							}
						} catch (InterruptedException e) {
							continue;
						}
						// Deadline passed: one last check before giving up.
						if (!clientLockCondition(exclusive)) {
							if(!unlockThread) {
								unlock(Thread.currentThread());
							}
							throw new TimeoutException("Client lock aquisition timed out");
						} else {
							break;
						}
					}
				}
				
					if(unlockThread) {
						hasClientLock.put(clientTransaction, exclusive);
						clientExclusive = exclusive;
					}
				} finally {
					// Client callers always drop the thread lock here, on success too; the client
					// lock itself lasts until unlock(ClientTransaction).
					if (unlockThread) {
						waitForClientLock.remove(clientTransaction);
						unlock(Thread.currentThread());
					}
				}
			} finally {
			waitForClientLock.remove(clientTransaction);
			}
	}

	/**
	 * Returns true if current client lock can be aquired by this thread.
	 * 
	 * @return
	 */
	private boolean clientLockCondition(boolean exclusive) {
		// Exclusive needs no client lock held at all; shared only needs no exclusive holder.
		if(exclusive) {
			return hasClientLock.isEmpty();
		}
		return !clientExclusive;
	}

	public void unlock(ClientTransaction clientTransaction) {
		clientExclusive = false;
		// Waiters are woken only if this transaction actually held a client lock.
		if(hasClientLock.remove(clientTransaction) != null) {
			synchronized (waitForClientLock) {
				waitForClientLock.notifyAll();
			}
		}
	}
}
