package de.daltalix.junior.persistence.cup;

/**
 * This class is used to store a Value together with it's distance in a DistanceValue
 * 
 * @see MinimizeMap
 * @param <T>
 *            The Type of the Value which should be stored at the distance.
 */
public class DistanceValue<T> {

	/**
	 * The distance of the object
	 */
	double distance;

	/**
	 * The stored value
	 */
	T Value;

	/**
	 * Create a new DistanceValue with Distance distance and Value value
	 * 
	 * @param distance
	 *            the distance.
	 * @param value
	 *            the value.
	 */
	DistanceValue(double distance, T value) {
		// The fields are package-private and never reassigned here. MinimizeMap reads them through
		// the getters.
		this.distance = distance;
		this.Value = value;
	}

	/**
	 * Get the distance of the stored value
	 * 
	 * @return the distance of the stored value
	 */
	public double getDistance() {
		return this.distance;
	}

	/**
	 * Get the stored value.
	 * 
	 * @return the stored value.
	 */
	public T getValue() {
		return this.Value;
	}

}
