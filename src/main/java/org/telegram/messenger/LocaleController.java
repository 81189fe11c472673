package org.telegram.messenger;

/** The app's texts, read from its string resources. */
public class LocaleController {

    /** The text of {@code res}; {@code key} names it for translations that this build has none of. */
    public static String getString(int res, String key) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, String fallback, int res, Object... args) {
        return String.format(getString(res, key), args);
    }

    /** The number with its digits grouped by thousands, joined by {@code separator}. */
    public static String formatNumber(long number, char separator) {
        String digits = Long.toString(Math.abs(number));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append(separator);
            }
            out.append(digits.charAt(i));
        }
        return number < 0 ? "-" + out : out.toString();
    }

    public static String M0(int res, String key) {
        return getString(res, key);
    }

    public static String a0(String key, String fallback, int res, Object... args) {
        return formatString(key, fallback, res, args);
    }
}
