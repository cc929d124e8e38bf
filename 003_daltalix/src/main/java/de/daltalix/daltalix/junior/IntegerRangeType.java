/*
 * Named type with minValue and maxValue as primitive ints. Both elements are always written and an
 * unset bound reads as 0, so unlike IntegerConstraints neither bound can be absent.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerRangeType", propOrder = { "minValue", "maxValue" })
public class IntegerRangeType {

	protected int minValue;
	protected int maxValue;

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int value) {
		this.minValue = value;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int value) {
		this.maxValue = value;
	}

}
