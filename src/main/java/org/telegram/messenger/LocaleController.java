package org.telegram.messenger;

import android.text.SpannableStringBuilder;

import java.util.Locale;

/** The app's texts, read from its string resources. */
public class LocaleController {
    private static volatile LocaleController instance;
    /** Whether the app's texts run right to left, by the device's language. */
    public static final boolean isRTL = android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL;
    public static final boolean a0 = isRTL;
    /** {@link #isRTL} under the name the wallet's dialogs read. */
    public static final boolean isRtl = isRTL;

    /** The device's language and region, as the app started. */
    public final Locale systemLocale = Locale.getDefault();
    /** The language and region whose currency the app shows money in: the app's own. */
    public final Locale currencyLocale;
    /** The app's language, as the app started. */
    public final LocaleInfo currentLocale = new LocaleInfo(systemLocale);

    /** A language the app shows its texts in. */
    public static class LocaleInfo {
        public final Locale locale;

        public LocaleInfo(Locale locale) {
            this.locale = locale;
        }

        /** The language's code ("en", "de"...), as requests to the server name it. */
        public String getLangCode() {
            return locale.getLanguage();
        }

        /** The language and region as an IETF tag ("en-US"). */
        public String toLanguageTag() {
            return locale.toLanguageTag();
        }
    }

    protected LocaleController() {
        Locale appLocale = ApplicationLoader.applicationContext.getResources().getConfiguration().getLocales().get(0);
        currencyLocale = appLocale != null ? appLocale : systemLocale;
    }

    public static LocaleController E0() {
        return getInstance();
    }

    private static final String CYRILLIC = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LATIN = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o",
            "p", "r", "s", "t", "u", "f", "h", "ts", "ch", "sh", "sch", "", "i", "", "e", "yu", "ya"};

    /**
     * {@code src} written in Latin letters (Cyrillic letters are transliterated, the rest kept), in
     * lower case. With {@code onlyEnglish}, a text without Cyrillic letters comes back unchanged;
     * {@code ru} asks for the Russian reading, the only one known here.
     */
    public String getTranslitString(String src, boolean onlyEnglish, boolean ru) {
        if (src == null) {
            return null;
        }
        String lower = src.toLowerCase();
        StringBuilder out = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            int index = CYRILLIC.indexOf(c);
            out.append(index >= 0 ? LATIN[index] : String.valueOf(c));
        }
        return out.toString();
    }

    public String S0(String src, boolean onlyEnglish, boolean ru) {
        return getTranslitString(src, onlyEnglish, ru);
    }

    public static LocaleController getInstance() {
        LocaleController local = instance;
        if (local == null) {
            synchronized (LocaleController.class) {
                local = instance;
                if (local == null) {
                    instance = local = new LocaleController();
                }
            }
        }
        return local;
    }

    /** The text of {@code res}; {@code key} names it for translations that this build has none of. */
    public static String getString(int res, String key) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    /**
     * The text of {@code res} for the number {@code count}, with the count put in; {@code key} and
     * {@code fallback} name it for translations that this build has none of.
     */
    public static String formatPlural(String key, String fallback, int res, int count) {
        return formatString(key, fallback, res, count);
    }

    public static String formatString(String key, String fallback, int res, Object... args) {
        return String.format(getString(res, key), args);
    }

    /** The number as text, its digits grouped by thousands when grouped. */
    public static String formatText(int number, boolean grouped) {
        return grouped ? formatNumber(number, ',') : Integer.toString(number);
    }

    public static String E(long number, char separator) {
        return formatNumber(number, separator);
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

    /**
     * The text of {@code res} with its placeholders (%s, %d, %1$s...) replaced by {@code args};
     * styled arguments keep their spans.
     */
    public static CharSequence formatSpannable(String key, String fallback, int res, Object... args) {
        String format = getString(res, key);
        SpannableStringBuilder out = new SpannableStringBuilder();
        int next = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) {
                out.append(c);
                i++;
                continue;
            }
            if (format.charAt(i + 1) == '%') {
                out.append('%');
                i += 2;
                continue;
            }
            int end = i + 1;
            while (end < format.length() && !Character.isLetter(format.charAt(end))) {
                end++;
            }
            if (end >= format.length()) {
                out.append(format, i, format.length());
                break;
            }
            String spec = format.substring(i, end + 1);
            int dollar = spec.indexOf('$');
            int index = dollar > 0 ? Integer.parseInt(spec.substring(1, dollar)) - 1 : next++;
            Object arg = index < args.length ? args[index] : null;
            String plainSpec = dollar > 0 ? "%" + spec.substring(dollar + 1) : spec;
            if (arg instanceof CharSequence && plainSpec.equals("%s")) {
                out.append((CharSequence) arg);
            } else {
                out.append(String.format(plainSpec, arg));
            }
            i = end + 1;
        }
        return out;
    }

    public static CharSequence V(String key, String fallback, int res, Object... args) {
        return formatSpannable(key, fallback, res, args);
    }

    public static String M0(int res, String key) {
        return getString(res, key);
    }

    /** The text of the string resource named {@code key}; "LOC_ERR:" and the key when there is none. */
    public static String N0(String key) {
        android.content.Context context = ApplicationLoader.applicationContext;
        int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return res != 0 ? context.getString(res) : "LOC_ERR:" + key;
    }

    /** Formats a day with its month and year, in the device's language. */
    public java.text.DateFormat s0() {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, systemLocale);
    }

    /** Formats a time of day, in the device's language. */
    public java.text.DateFormat p0() {
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, systemLocale);
    }

    public static String a0(String key, String fallback, int res, Object... args) {
        return formatString(key, fallback, res, args);
    }

    /**
     * The plural text named {@code key} (a plurals resource) for {@code count}, with the count put
     * in; the key itself when there is no such text.
     */
    public static String formatPluralString(String key, int count) {
        android.content.Context context = ApplicationLoader.applicationContext;
        int res = context.getResources().getIdentifier(key, "plurals", context.getPackageName());
        if (res == 0) {
            return key;
        }
        return context.getResources().getQuantityString(res, count, count);
    }

    /**
     * The plural text named {@code key} for {@code count}, with the count put in as text whose
     * thousands are parted by {@code separator} (1234567 with ',' gives "1,234,567"); the plural's
     * text takes the count as %1$s.
     */
    public static String formatPluralString(char separator, String key, int count) {
        android.content.Context context = ApplicationLoader.applicationContext;
        int res = context.getResources().getIdentifier(key, "plurals", context.getPackageName());
        if (res == 0) {
            return key;
        }
        String grouped = String.format(java.util.Locale.US, "%,d", count).replace(',', separator);
        return context.getResources().getQuantityString(res, count, grouped);
    }

    /** {@link #formatPluralString(String, int)} with the count first. */
    public static String formatPluralString(int count, String key) {
        return formatPluralString(key, count);
    }

    public static String G(int count, String key) {
        return formatPluralString(key, count);
    }

    /**
     * The day of {@code date} (unix seconds) in the device's format, with its year when it is not
     * this year's; {@code withTime} adds the time, as {@link #formatDateTime}.
     */
    public static String formatDate(long date, boolean withTime) {
        if (withTime) {
            return formatDateTime(date, false);
        }
        java.util.Calendar when = java.util.Calendar.getInstance();
        when.setTimeInMillis(date * 1000L);
        boolean thisYear = when.get(java.util.Calendar.YEAR) == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        return android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(getInstance().systemLocale, thisYear ? "MMMd" : "yMMMd"), when).toString();
    }

    /**
     * The date and time of {@code date} (unix seconds) in the device's format; with
     * {@code useToday}, a time of today is told as today's.
     */
    public static String formatDateTime(long date, boolean useToday) {
        java.util.Calendar when = java.util.Calendar.getInstance();
        when.setTimeInMillis(date * 1000L);
        java.util.Calendar now = java.util.Calendar.getInstance();
        Locale locale = getInstance().systemLocale;
        String time = android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(locale, "jm"), when).toString();
        if (useToday && when.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR)
                && when.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR)) {
            return formatString("TodayAtFormatted", null, app.pelnerio.android.R.string.TodayAtFormatted, time);
        }
        String day = android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), when).toString();
        return formatString("formatDateAtTime", null, app.pelnerio.android.R.string.formatDateAtTime, day, time);
    }
}
