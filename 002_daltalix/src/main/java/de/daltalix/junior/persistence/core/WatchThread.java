/*
 * Runs one shared daemon thread that rolls back watched transactional objects once they time out.
 * addWatch starts the thread on first use and registers a wrapper in the static list; removeWatch
 * drops it. The thread refreshes each deadline, sorts the list, rolls back expired entries until
 * it meets one not yet expired, then sleeps until that deadline or a notify. All list access holds
 * the list's monitor.
 */
package de.daltalix.junior.persistence.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.axis2.jaxws.spi.JAXBExclude;

/**
 * Thread that watches whether a transaction times out. If a transaction times
 * out, the transaction will be rolled back.
 * 
 */
public class WatchThread extends Thread implements JAXBExclude {
	private static List<TimeOutObject> watchList = new ArrayList<TimeOutObject>();
	private static WatchThread instance = null;

	private static WatchThread initWatchThread() {
		WatchThread newThread = new WatchThread();
		newThread.setDaemon(true);
		newThread.start();
		return newThread;
	}
	
	public static void addWatch(TransactionalTimeOutObject watchObject) {
		if(instance == null) {
			instance = initWatchThread();
		}
		synchronized (watchList) {
			TimeOutObject newWatch = new TimeOutObject(watchObject);
			/**
			 * remove watch
			 */
			watchList.remove(newWatch);
			// Removing an equal wrapper first keeps one entry per object, so re-adding only
			// refreshes it.
			watchList.add(newWatch);
			// Wakes the watcher whether it waits on an empty list or on a later deadline, so the
			// new entry is considered.
			watchList.notifyAll();
		}
	}	
	
	public static void removeWatch(TransactionalTimeOutObject watchObject) {
		synchronized (watchList) {
			/**
			 * remove watch
			 */
			watchList.remove(new TimeOutObject(watchObject));
		}
	}
	
	@Override
	public void run() {
		while (true) {
			synchronized (watchList) {
				if(watchList.isEmpty()) {
					try {
						watchList.wait();
					} catch (InterruptedException e) {
					}
					continue;
				}
				List<TimeOutObject> myWatchList = watchList;
				
				
				for(TimeOutObject toObj : myWatchList) {
					toObj.updateTimeOutFromTransactionalTimeOutObject();
				}
				Collections.sort(myWatchList);
				
				Iterator<TimeOutObject> watchIt = myWatchList.iterator();
				
				while(watchIt.hasNext()) {
					TimeOutObject tObj = watchIt.next();
					long curTimeStamp = TimeOutObject.getCurTimeInMs();
					
					/**
					 * Plus two ms is needed to prevent us from just waking up before
					 * transaction timed out.
					 */
					if(tObj.isTimedOut()) {

						watchIt.remove();
						try {
							// The entry is already removed, so a failing rollback is logged and
							// never retried.
							tObj.getWatchObject().rollback();							
						} catch(Throwable e) {
							System.err.println("Error rolling back a timed out transaction. Server restart recommended.");
							e.printStackTrace();
						}
					} else {
						long millisToWakeUp = tObj.getTimeoutTimeStamp()-curTimeStamp;
						try {
							//free memory
							myWatchList = null;
							watchIt = null;
							// Sleeps until the pending deadline plus 2 ms, e.g. 500 ms left waits
							// 502; the break then restarts the outer loop, which re-sorts.
							watchList.wait(millisToWakeUp+2);
						} catch (InterruptedException e) {
							//do nothing
						}
						break;
					}
				}
			}
		}
	}
}
