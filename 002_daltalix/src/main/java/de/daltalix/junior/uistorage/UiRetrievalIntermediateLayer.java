/*
 * Converts a stored id collection into its SOAP form.
 */
package de.daltalix.junior.uistorage;

import de.daltalix.daltalix.junior.AggregatorCollectionType;
import de.daltalix.junior.persistence.ID;

public class UiRetrievalIntermediateLayer {

	public static AggregatorCollectionType getAggCollectionFromIdCollection(AbstractIdCollection idCollection) {
		AggregatorCollectionType col = new AggregatorCollectionType();
		col.setId(idCollection.getId().getSoapId());
		col.setName(idCollection.getName());
		for(ID id : idCollection.getIds()) {
			col.getAggIds().add(Integer.valueOf(id.getSoapId()));
		}
		for(ID orderId : idCollection.getOrderIds()) {
			// Order marks are sent as positions in the id list, not as ids: for ids [7,9,4] and
			// orderIds [4,7] the indices are 2 and 0, and order ids absent from the list are
			// skipped.
			int orderIndex = idCollection.getIds().indexOf(orderId);
			if(orderIndex >= 0) { //Check needed in case of invalid database
				col.getSpecialOrderIndices().add(orderIndex);
			}
		}
		return col;
	}

}
