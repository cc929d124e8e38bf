/*
 * Provides constants for writing semicolon-separated, CR LF terminated CSV in UTF-8, plus a helper
 * that quotes single field values so the separator, line breaks and quotes inside them survive.
 */
package de.daltalix.tools;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CSVHelper {

    public static final byte[] BYTE_ORDER_MARK_UTF8 = new byte[] {(byte)0xEF, (byte)0xBB, (byte)0xBF};

    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final String SEPARATOR_CHAR = ";";
    public static final String QUOTE_CHAR = "\"";
    public static final String LINE_BREAK = "\r\n";

    /**
     * decorates value with QUOTE_CHAR if required, i.e., if value contains separator char, line break or quote char.
     */
    public static String getCsvEscaped(final String value) {
        String result = value;
        // Only the full CR LF pair counts as a line break here, so a value holding just a bare
        // newline is not quoted; value must not be null.
        if(result.contains(SEPARATOR_CHAR) ||
                result.contains(LINE_BREAK)    ||
                result.contains(QUOTE_CHAR)) {
            // Inner quotes are doubled and the whole value is wrapped, so a"b becomes "a""b" and
            // x;y becomes "x;y".
            result = QUOTE_CHAR + result.replaceAll(QUOTE_CHAR,QUOTE_CHAR+QUOTE_CHAR) + QUOTE_CHAR;
        }
        return result;
    }

}
