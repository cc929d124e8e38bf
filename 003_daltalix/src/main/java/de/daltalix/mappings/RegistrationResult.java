/*
 * Renders a stored double as text by walking a format string whose $(...) groups scale, wrap and
 * round the value, and converts doubles to and from a locale-neutral string. The sign is removed
 * before any group runs and is put in front of the finished string.
 */
package de.daltalix.mappings;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * mapping from result format (e.g. $(*|.-1|%1000)) to actual result. Make sure
 * to use the inverse mapping to convert to database representation
 */
public class RegistrationResult {

	private static final NumberFormat ROOT_FORMAT = NumberFormat.getInstance(Locale.ROOT);

	public static String formatResult(Double result, String resultFormat) {
		if (result == null)
			return "";

		boolean negativeResult = false;
		if (result < 0.0) {
			negativeResult = true;
			result = -result;
		}

		String resultString = "";
		int index = 0;
		boolean previousnull = false;
		while (index < resultFormat.length()) {
			char curChar = resultFormat.charAt(index);
			switch (curChar) {
			case '$':
				char nextChar = resultFormat.charAt(index + 1);
				if ('(' == nextChar) {
					String expression = resultFormat.substring(index + 2);
					// The group body runs to the first closing parenthesis; split[1], the text
					// after it, only tells whether another $( group follows.
					String split[] = expression.split("\\)");
					expression = split[0];
					String evalexpr = evaluateExpression(result, expression, previousnull);
					previousnull = false;
					// A group yielding "0" adds nothing and hides literal characters up to the
					// next group, so "0" is output only when nothing was output before and no
					// further $( group follows.
					if ("0".equals(evalexpr)) {
						previousnull = true;
						if ((split.length < 2 || !split[1].contains("$(")) && "".equals(resultString))
							resultString = "0";

					} else {
						resultString += evalexpr;

					}
					index += expression.length() + 3;
				} else {
					// Consumes both characters and appends the empty string that the
					// single-character evaluateExpression returns for every code.
					resultString += evaluateExpression(nextChar);
					index += 2;
				}
				break;
			default:
				if (!previousnull)
					resultString += curChar;
				index++;
			}
		}

		if (negativeResult)
			resultString = "-" + resultString;

		return resultString;
	}

	private static String evaluateExpression(char expression) {
		switch (expression) {
		case 'P': // place
			return "";
		default:
			return "";
		}
	}

	private static String evaluateExpression(double result, String expression, boolean omitLeadingZeros) {
		String parts[] = expression.split("\\|"); // *|.3|%2
		int predecimal = 0;
		int postdecimal = -1;
		double factor = 1;
		double modulus = 0;

		for (String part : parts) {
			// Each part is an operator character followed by an integer; a later * or / replaces
			// the factor set by an earlier one.
			Integer value = Integer.valueOf(part.substring(1));
			switch (part.charAt(0)) {
			case '*': // multiply (e.g. convert m to cm)
				factor = value.intValue();
				break;
			case '/': // divide
				factor = 1.0 / value.intValue();
				break;
			case '%': // take fraction
				modulus = value.intValue();
				break;
			case '.': // number of decimal places
				if (value.intValue() >= 0)
					postdecimal = value;
				// After a group that yielded zero, this group gets no leading-zero padding.
				if (value.intValue() < 0 && !omitLeadingZeros) {
					predecimal = -value.intValue(); // negative prints leading
													// zeros
				}
				break;
			};
		}

		result = result * factor;
		if (modulus != 0) {
			// Keeps the remainder in [0, modulus): with %60, 125 becomes 5.
			result -= Math.floor(result / modulus) * modulus;
		}

		// With zero decimals the value is floored rather than rounded, so 2.9 prints as 2.
		if (postdecimal == 0)
			result = Math.floor(result);

		String formatString = "%";

		// The width counts the point and the decimals: parts .-2 and .2 give %05.2f, which prints
		// 5.0 as 05.00.
		if (predecimal > 0) {
			if (postdecimal > 0) {
				predecimal = predecimal + postdecimal + 1;
			}
			formatString += "0" + predecimal;
		}

		if (postdecimal >= 0) {
			formatString += "." + postdecimal;
		}
		formatString += "f";

		// No locale is passed, so the decimal separator follows the JVM default.
		return String.format(formatString, result);
	}

	/**
	 * %s yields Double.toString, for example 12.5, or 1.0E7 for large values.
	 */
	public static String convertResult(Double result) {
		if (result == null)
			return null;
		else
			return String.format(Locale.ROOT, "%s", result);
	}

	public static Double convertResult(String registrationResultString) throws ParseException {
		Double registrationResult = null;
		if (registrationResultString != null) {
			// NumberFormat is not thread-safe, so the shared instance is locked; parsing stops at
			// the first unusable character and ignores any trailing text.
			synchronized (ROOT_FORMAT) {
				registrationResult = ROOT_FORMAT.parse(registrationResultString).doubleValue();
			}
		}
		return registrationResult;
	}
}
