/*
 * Holds optional minimum and maximum bounds embedded in an owning entity, and converts them to the
 * service IntegerConstraints type.
 */
package de.daltalix.junior.persistence;

import java.math.BigInteger;

import javax.annotation.Nullable;
import javax.persistence.Embeddable;
import javax.xml.ws.Holder;

@Embeddable
public class IntegerConstraints {
	@Nullable
	private Integer maxValue;

	@Nullable
	private Integer minValue;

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
	
	public de.daltalix.daltalix.junior.IntegerConstraints getSoapType() {
		
		// The holder works as a flag that convertValue can set. It turns true when either bound is
		// present, and with both bounds null the method returns null instead of an empty
		// constraint.
		Holder<Boolean> hasValue = new Holder<Boolean>();
		hasValue.value = false;
		
		de.daltalix.daltalix.junior.IntegerConstraints constraint = new de.daltalix.daltalix.junior.IntegerConstraints();
		// For max 10 and min null the result has max 10 and no min.
		constraint.setMaxValue(convertValue(getMaxValue(), hasValue));
		constraint.setMinValue(convertValue(getMinValue(), hasValue));
		
		if (hasValue.value.booleanValue()){
			return constraint;
		} else {
			return null;
		}
	}
	
	private BigInteger convertValue(Integer value, Holder<Boolean> hasValue) {
		if (value == null) {
			return null;
		} else {
			hasValue.value = true;
			return BigInteger.valueOf(value.intValue());
		}
	}
}
