package de.daltalix.junior.persistence.cup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class works like a map but it ensures that only objects with minimal distance are stored. That means that only
 * the object with the minimal distance is picked from all objects with the same key.
 * 
 * 
 * @param <T>
 *            type of the stored values
 * @param <C>
 *            type of the keys
 */
public class MinimizeMap<T, C> {

	/**
	 * The internal map with contains the Values and their distances
	 */
	Map<C, DistanceValue<T>> internalMap = new HashMap<C, DistanceValue<T>>();

	/**
	 * Adds an object to the map. If the given object has a lower distance than the stored one, it replaces the stored
	 * one and the stored one is returned. Otherwise the given value is discarded and returned. If no object was stored
	 * with this key, null is returned.
	 * 
	 * @param key
	 *            key of the given Value.
	 * @param value
	 *            an object
	 * @param distance
	 *            the distance of the object
	 * @return The discarded object or null, see above for details.
	 */
	public T add(C key, T value, double distance) {

		// check if the Value should be stored or discarded.
		DistanceValue<T> distanceValue = internalMap.get(key);
		// A new key is always stored, whatever its distance. Example: with 2.0 stored, adding 1.5
		// replaces it, while adding 2.0 again is discarded, so ties keep the first value. A NaN
		// distance never replaces.
		if (distanceValue == null) {

			// There is no value with this key, so one has to be stored.
			internalMap.put(key, new DistanceValue<T>(distance, value));
			// Values may be null, so a null return does not always mean the key was new. A
			// discarded null value also returns null.
			return null;
		} else {
			// there is already a value with this key.
			if (distance < distanceValue.getDistance()) {

				// the new value has lower distance.
				internalMap.put(key, new DistanceValue<T>(distance, value));
				// The replaced value goes back to the caller, and the map keeps only the lower
				// distance.
				return distanceValue.getValue();
			} else {

				// the old Value is better or the same.
				return value;
			}

		}

	}

	/**
	 * Removes the object with key key.
	 * 
	 * @param key
	 *            the key of the object to be removed
	 * @return the removed Value
	 */
	public T remove(C key) {
		DistanceValue<T> removed = internalMap.remove(key);
		// Null means either that the key was absent or that its stored value was null.
		return removed == null ? null : removed.getValue();
	}

	/**
	 * Returns all key currently stored in the map.
	 * 
	 * @return the set of the keys.
	 */
	public Set<C> getKeySet() {
		// This is the HashMap's live key view. Removing keys through it removes the entries, and
		// its iteration order is unspecified.
		return internalMap.keySet();
	}

	/**
	 * Get the stored value with key key.
	 * 
	 * @param key
	 *            the key of the desired object
	 * @return the stored Value or null if no object with given key is stored
	 */
	public T get(C key) {
		DistanceValue<T> distanceValue = internalMap.get(key);
		// A null return does not tell apart a missing key and a stored null.
		return distanceValue == null ? null : distanceValue.getValue();

	}

}
