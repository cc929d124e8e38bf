/*
 * Implements a reentrant read/write lock whose state lives in the outer object and is guarded by
 * its monitor. The state is a per-thread count of read holds and one writer thread with its own
 * hold count. Both MyLock views call the synchronized acquire, tryAcquire and release methods, and
 * every release wakes all waiters. Waiting writers block new readers but not threads that already
 * read. Holds are recorded against a Thread object, so unlock(Thread) can release them from any
 * thread.
 */
package de.daltalix.junior.persistence.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Reentrant read/write lock whose holds are bound to threads and can be
 * released on behalf of another thread (see {@link MyLock#unlock(Thread)}),
 * e.g. when a timed out transaction is rolled back by the watch thread.
 */
public class MyReadWriteLock {

	/**
	 * A thread is removed once its count drops to zero, so isEmpty() means nobody reads.
	 */
	private final Map<Thread, Integer> readers = new HashMap<Thread, Integer>();
	private Thread writer = null;
	private int writeHolds = 0;
	/**
	 * While this is above zero, threads that do not already read must wait for the read lock.
	 */
	private int waitingWriters = 0;

	private final MyLock readLock = new MyLock(false);
	private final MyLock writeLock = new MyLock(true);

	public MyLock readLock() {
		return readLock;
	}

	public MyLock writeLock() {
		return writeLock;
	}

	/**
	 * For write, this passes if the thread already writes, or if there are no readers, or if the
	 * only reader is the thread itself. For read, the writer thread may also read, and re-entrant
	 * readers pass even while a writer waits. Example: A reads, B waits to write, and A reads
	 * again; A passes because it is in readers, so it cannot deadlock behind B.
	 */
	private boolean canAcquire(boolean exclusive, Thread thread) {
		if (exclusive) {
			if (writer != null) {
				return writer == thread;
			}
			return readers.isEmpty() || (readers.size() == 1 && readers.containsKey(thread));
		}
		if (writer != null) {
			return writer == thread;
		}
		return waitingWriters == 0 || readers.containsKey(thread);
	}

	private void acquired(boolean exclusive, Thread thread) {
		if (exclusive) {
			writer = thread;
			writeHolds++;
		} else {
			Integer holds = readers.get(thread);
			readers.put(thread, holds == null ? 1 : holds + 1);
		}
	}

	private synchronized boolean tryAcquire(boolean exclusive, Thread thread) {
		if (!canAcquire(exclusive, thread)) {
			return false;
		}
		acquired(exclusive, thread);
		return true;
	}

	private synchronized boolean acquire(boolean exclusive, Thread thread, long timeoutNanos, boolean timed)
			throws InterruptedException {
		long deadline = System.nanoTime() + timeoutNanos;
		if (exclusive) {
			// The writer is counted before the first wait, so readers arriving meanwhile are held
			// back.
			waitingWriters++;
		}
		try {
			while (!canAcquire(exclusive, thread)) {
				if (timed) {
					long left = deadline - System.nanoTime();
					if (left <= 0) {
						return false;
					}
					TimeUnit.NANOSECONDS.timedWait(this, left);
				} else {
					wait();
				}
			}
		} finally {
			// This runs on success, timeout and interrupt alike. notifyAll wakes readers that were
			// blocked only by this waiting writer.
			if (exclusive) {
				waitingWriters--;
				notifyAll();
			}
		}
		acquired(exclusive, thread);
		return true;
	}

	private synchronized void release(boolean exclusive, Thread thread) {
		if (exclusive) {
			// A thread other than the writer, or a call with no write holds, is rejected.
			if (writer != thread || writeHolds == 0) {
				throw new IllegalMonitorStateException("Write lock not held by " + thread.getName());
			}
			if (--writeHolds == 0) {
				writer = null;
			}
		} else {
			Integer holds = readers.get(thread);
			if (holds == null) {
				throw new IllegalMonitorStateException("Read lock not held by " + thread.getName());
			}
			if (holds == 1) {
				readers.remove(thread);
			} else {
				readers.put(thread, holds - 1);
			}
		}
		// All waiters are woken, because either a reader or a writer may now be able to proceed.
		notifyAll();
	}

	public class MyLock implements Lock {

		private final boolean exclusive;

		private MyLock(boolean exclusive) {
			this.exclusive = exclusive;
		}

		@Override
		public void lock() {
			// Interrupts during the wait are swallowed and the wait is retried. The interrupt flag
			// is restored once the lock is held.
			boolean interrupted = false;
			while (true) {
				try {
					acquire(exclusive, Thread.currentThread(), 0, false);
					break;
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}

		@Override
		public void lockInterruptibly() throws InterruptedException {
			acquire(exclusive, Thread.currentThread(), 0, false);
		}

		@Override
		public boolean tryLock() {
			return tryAcquire(exclusive, Thread.currentThread());
		}

		@Override
		public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
			// A zero or negative time returns false at once unless the lock can be taken right
			// away.
			return acquire(exclusive, Thread.currentThread(), unit.toNanos(time), true);
		}

		@Override
		public void unlock() {
			unlock(Thread.currentThread());
		}

		/**
		 * Each call removes one hold recorded for the given thread, which need not be the caller.
		 */
		public void unlock(Thread thread) {
			release(exclusive, thread);
		}

		@Override
		public Condition newCondition() {
			throw new UnsupportedOperationException("Conditions are not supported");
		}
	}
}
