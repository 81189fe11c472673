package org.telegram.messenger;

import java.util.Locale;

/** Country helpers. */
public class ld_2 {

    /** The flag emoji of the two-letter country code {@code countryCode}; empty for any other text. */
    public static String b(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        String upper = countryCode.toUpperCase(Locale.US);
        return new String(Character.toChars(0x1F1E6 + upper.charAt(0) - 'A')) + new String(Character.toChars(0x1F1E6 + upper.charAt(1) - 'A'));
    }
}
