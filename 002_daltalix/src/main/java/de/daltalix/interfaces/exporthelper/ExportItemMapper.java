/*
 * Wraps a FormatMapper with a cache keyed by internal ID. A second push of the same id returns the
 * stored item instead of mapping again. Insertion order is kept, so items are listed in the order
 * they were first pushed.
 */
package de.daltalix.interfaces.exporthelper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each internal object once with its {@link FormatMapper} and keeps the exported items by internal id.
 */
public class ExportItemMapper<S extends IDObject, T> {

	private final FormatMapper<S, T> mapper;

	private final ExportContext context;

	/**
	 * LinkedHashMap keeps insertion order, which getItems relies on.
	 */
	private final Map<ID, T> items = new LinkedHashMap<>();

	public ExportItemMapper(FormatMapper<S, T> mapper, ExportContext context) {
		this.mapper = mapper;
		this.context = context;
	}

	/**
	 * The item is stored only after map returns. Items the mapper pushes while mapping this one
	 * therefore come earlier in getItems.
	 */
	public T pushItem(S source) throws PersistenceException, ApjRuntimeException {
		T item = items.get(source.getId());
		if (item == null) {
			item = mapper.map(source, context);
			items.put(source.getId(), item);
		}
		return item;
	}

	public boolean isPushed(S source) {
		return items.containsKey(source.getId());
	}

	public T getItemByAJPId(ID id) {
		return items.get(id);
	}

	/**
	 * Returns a copy in first-push order, so changing the list does not change the cache.
	 */
	public List<T> getItems() {
		return new ArrayList<>(items.values());
	}
}
