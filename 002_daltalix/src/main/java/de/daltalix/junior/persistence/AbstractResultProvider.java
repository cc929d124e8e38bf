/*
 * Base for persistent result providers that gives each instance its own result cache and builds
 * the tree of result aggregators attached to the provider. getConnectedAggregatorTree asks the
 * persistence provider for the aggregators connected to this provider and sorts them by their
 * natural order. It then turns each one into a node whose children come from that aggregator's own
 * getConnectedAggregatorTree call. Equality is by id, and a bare Integer or Long id also matches.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.AggregatorTreeNodeType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.resultaggregators.CacheObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class AbstractResultProvider implements ResultProvider,
		ApjDataBaseObject {
	/*
	 * store the result if already computed
	 */
	private CacheObject<ResultTable> cache = new CacheObject<ResultTable>();

	AbstractResultProvider() {
		super();
	}

	/**
	 * Subclasses keep their computed ResultTable here, so a result can be reused instead of
	 * recomputed; the cache belongs to this instance only.
	 */
	protected CacheObject<ResultTable> getResultCache() {
		return cache;
	}

	@Override
	public List<AggregatorTreeNodeType> getConnectedAggregatorTree()
			throws ApjRuntimeException {
		List<AggregatorTreeNodeType> result = new ArrayList<>();
		// The tree is read inside one transaction that wraps the nested calls of the connected
		// aggregators as well.
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			// retrieve the connected aggregator, each representing a sub tree
			Set<ResultAggregator> connectedResAggOutputs = PersistenceProviderImpl
					.getInstance().getConnectedResAggOutputs(this);
			List<ResultAggregator> connectedResAggOutputsList = new ArrayList<>(
					connectedResAggOutputs);
			// order the aggregators
			Collections.sort(connectedResAggOutputsList);
			for (ResultAggregator resAgg : connectedResAggOutputsList) {
				AggregatorTreeNodeType node = new AggregatorTreeNodeType();
				node.setID(resAgg.getId().getSoapId());
				node.setAggregatorInfo(resAgg.getInfoSoapType());
				// retrieve connections of Aggregator
				node.getOutputConnections().addAll(
						resAgg.getConnectedAggregatorTree());
				result.add(node);
			}
			// Nothing is committed: the transaction is rolled back on success as well, because it
			// is only needed to read the connections.
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		} catch (Exception e) {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			// Any failure, including one from a nested subtree, rolls the transaction back and
			// reaches the caller wrapped in ApjRuntimeException.
			throw new ApjRuntimeException(e);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// An Integer or Long is compared with the raw id value, so a provider matches its own
		// numeric id.
		if (obj instanceof Integer || obj instanceof Long) {
			return obj.equals(getId().getId());
		} else if (obj instanceof AbstractResultProvider) {
			return this.getId().equals(((AbstractResultProvider) obj).getId());
		} else {
			return false;
		}
	}

}
