/*
 * Holds one cached value tied to the current read-only transaction. setCache records that
 * transaction, and getCachedObject returns the value only while an equal transaction is still
 * current.
 */
package de.daltalix.junior.resultaggregators;

import de.daltalix.junior.persistence.core.ApTransactionInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

public class CacheObject<T> {

	private T cachedResult = null;
	private ApTransactionInfo cacheContextTransaction = null;

	public T getCachedObject() throws PersistenceException {
		if (cacheContextTransaction == null) return null;
		if (!cacheContextTransaction.equals(getCachableTransaction())) return null;
		return cachedResult;
	}
	public void setCache(T objectToCache) throws PersistenceException {
		cacheContextTransaction = getCachableTransaction();
		// Outside a read-only transaction the value is not kept, so a later get returns null.
		if (cacheContextTransaction==null) {
			cachedResult = null;
		} else {
			cachedResult = objectToCache;

		}
	}

	private static ApTransactionInfo getCachableTransaction() throws PersistenceException {
		ApTransactionInfo ct = PersistenceProviderImpl.getInstance().getTransactionInfo();
		if (!ct.isReadonly()) return null;
		return ct;
	}
}
