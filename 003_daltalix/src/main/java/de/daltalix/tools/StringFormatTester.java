/*
 * Standalone main that prints sample results from String.format, NumberFormat and
 * RegistrationResult.formatResult so the output formats can be checked by eye.
 */
package de.daltalix.tools;

import de.daltalix.mappings.RegistrationResult;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class StringFormatTester {

    public static void main(String[] args) throws ParseException {
        // %s on a double prints Double.toString, so this shows 10000.0.
        System.out.println(String.format(Locale.ROOT,"%s", 10000D));
        System.out.println(NumberFormat.getInstance(Locale.ROOT).format(1e4+.23));
        System.out.println(NumberFormat.getInstance(Locale.ROOT).parse("10000.23"));
        // Uses the default locale, so the decimal separator varies by machine; zero-padding to
        // width 7 gives 0157.58 with a point separator.
        System.out.println(String.format("%07.2f", 157.57985456448D));
        System.out.println(String.format("%07.0f", 157.57985456448D));
        System.out.println(RegistrationResult.formatResult(23.01,"$(.0)$P"));
        System.out.println(RegistrationResult.formatResult(1.01,"$(/60|.0):$(%60|.2|.-2)"));
    }
}
