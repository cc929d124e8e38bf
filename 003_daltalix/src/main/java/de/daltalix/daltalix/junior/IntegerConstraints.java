/*
 * Named type with optional minValue and maxValue bounds held as BigInteger. Either bound can be
 * absent (null), and values are not limited to the int range.
 */
package de.daltalix.daltalix.junior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerConstraints", propOrder = { "minValue", "maxValue" })
public class IntegerConstraints {

	protected BigInteger minValue;
	protected BigInteger maxValue;

	public BigInteger getMinValue() {
		return minValue;
	}

	public void setMinValue(BigInteger value) {
		this.minValue = value;
	}

	public BigInteger getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(BigInteger value) {
		this.maxValue = value;
	}

}
