package de.daltalix.junior.persistence.core;

/**
 * Wraps a {@link TransactionalTimeOutObject} together with a snapshot of its
 * timeout time stamp.
 */
class TimeOutObject implements
		Comparable<TimeOutObject> {

	private TransactionalTimeOutObject watchObject;
	private Long timeOutTimeStamp;

	TimeOutObject(TransactionalTimeOutObject watchObject) {
		this.watchObject = watchObject;
		updateTimeOutFromTransactionalTimeOutObject();
	}

	/**
	 * 
	 * @return Current system time in ms.
	 */
	public static long getCurTimeInMs() {
		// nanoTime has an arbitrary origin, so these values are only comparable with each other
		// and are never wall time. For example, 5000000000 ns gives 5000 ms.
		return System.nanoTime() / 1000000;
	}

	/**
	 * Returns the watched object.
	 * 
	 * @return Should not be <code>null</code>.
	 */
	public TransactionalTimeOutObject getWatchObject() {
		return watchObject;
	}

	public Long getTimeoutTimeStamp() {
		return timeOutTimeStamp;
	}

	/**
	 * @returns <code>true</code> If the watched object is timed out.
	 *          <code>false</code> else.
	 */
	public boolean isTimedOut() {
		// The comparison is strict, so at the exact deadline millisecond the object does not yet
		// count as timed out. It uses the snapshot, not the live stamp.
		return timeOutTimeStamp < (getCurTimeInMs());
	}

	/**
	 * This method allows to efficiently use this class inside a
	 * {@link java.util.Set}<br />
	 * <br />
	 * Decides the order of two instances of {@link TransactionalTimeOutObject}.
	 */
	public int compareTo(TimeOutObject o) {
		// Ordering uses only the snapshot stamp, while equals and hashCode use the watched object.
		return (getTimeoutTimeStamp().compareTo(o.getTimeoutTimeStamp()));
	}

	/**
	 * Allows this object to be used in a {@link java.util.Set} object.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TimeOutObject) {
			TimeOutObject oThis = (TimeOutObject) obj;
			return getWatchObject().equals(oThis.getWatchObject());
		}
		return false;
	}

	/**
	 * Allows this object to be used in a {@link java.util.Set} object.<br />
	 * <br />
	 * Delegation of hash code to {@link #watchObject}.
	 */
	public int hashCode() {
		return watchObject.hashCode();
	}

	// ************************************************************************************************
	// * Class internal logic and methods.
	// ************************************************************************************************

	/**
	 * The time out of a object can be refreshed. This means the estimated
	 * timeout expires later. Not the time out itself moved but the estimated
	 * time of timeout.<br />
	 * <br />
	 * To handle such internal actions by a {@link TransactionalTimeOutObject} in
	 * a {@link TimeOutObject} we need to call this method primarily from
	 * outside of the class and real time outs occur.
	 */
	public void updateTimeOutFromTransactionalTimeOutObject() {
		// The snapshot is the sort key. Take this instance out of any sorted collection before
		// calling this method, and reinsert it afterwards.
		this.timeOutTimeStamp = watchObject.getTimeoutTimeStamp();
	}
}
