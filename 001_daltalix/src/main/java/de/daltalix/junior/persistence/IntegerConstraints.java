package de.daltalix.junior.persistence;

import java.math.BigInteger;

import javax.annotation.Nullable;
import javax.persistence.Embeddable;
import javax.xml.ws.Holder;

/**
 * Constraints for an integer valued result.
 * Minimum or maximum values might be missing, in this case null-values are stored.
 */
@Embeddable
public class IntegerConstraints {
	
	@Nullable
	private Integer maxValue=null;
	
	@Nullable
	private Integer minValue=null;

	public Integer getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Integer maxValue) {
		this.maxValue = maxValue;
	}

	public Integer getMinValue() {
		return minValue;
	}

	public void setMinValue(Integer minValue) {
		this.minValue = minValue;
	}
	
	/**
	 * Convert {@link IntegerConstraints} to a SOAP object.
	 * If all values are missing, null is returned. Otherwise the value of
	 * a missing BigInteger is left null.
	 * @return the SOAP constraints or null
	 */
	public de.daltalix.daltalix.junior.IntegerConstraints getSoapType() {
		// The holder acts as a mutable flag so convertValue can report whether any bound was
		// present.
		Holder<Boolean> hasValue=new Holder<>();
		hasValue.value=false;
		de.daltalix.daltalix.junior.IntegerConstraints constraint = new de.daltalix.daltalix.junior.IntegerConstraints();
		constraint.setMaxValue(convertValue(getMaxValue(),hasValue));
		constraint.setMinValue(convertValue(getMinValue(),hasValue));
		// Null only when both bounds are missing. Min 0 with max missing yields a constraint with
		// max unset.
		if (hasValue.value) {
			return constraint;
		} else {
			return null;
		}
	}

	private BigInteger convertValue(Integer value, Holder<Boolean> hasValue) {
		if (value==null) {
			return null;
		} else {
			hasValue.value=true;
			return BigInteger.valueOf(value);
		}
	}
}
