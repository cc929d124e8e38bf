/*
 * Converts between Integer and BigInteger, passing null through; narrowing uses intValue, which
 * keeps only the low 32 bits.
 */
package de.daltalix.junior.tools;

import java.math.BigInteger;

public class BigIntegerTool {
	public static BigInteger toNullOrBigInteger(Integer value)
	{
		if (value == null)
		{
			return null;
		}
		return BigInteger.valueOf(value);
	}
	
	public static Integer toNullOrInteger(BigInteger value)
	{
		if (value == null)
		{
			return null;
		}
		return value.intValue();
	}
}
