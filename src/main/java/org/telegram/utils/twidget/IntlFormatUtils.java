/*
 * Formats numbers, dates, plural categories, lists, collation results, relative times and case
 * changes with Android's ICU classes, driven by a JSON request holding kind, value, locale and
 * opts. The option and method names follow JavaScript's Intl and toLocale*String conventions.
 * formatIntlValue parses the request, resolves the locale and switches on kind. The date kinds
 * call createDateFormat, which builds either a style-based formatter or a skeleton pattern and
 * uses getHourPattern for the hour field. Any failure along the way yields an empty string rather
 * than an exception.
 */
package org.telegram.utils.twidget;

import android.icu.text.Collator;
import android.icu.text.DateFormat;
import android.icu.text.ListFormatter;
import android.icu.text.NumberFormat;
import android.icu.text.PluralRules;
import android.icu.text.RelativeDateTimeFormatter;
import android.icu.util.Currency;
import android.icu.util.TimeZone;
import android.os.Build;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class IntlFormatUtils {
    // Formats a JSON request (kind, value, locale, opts) with ICU; returns an empty string on failure or below API 24.
    public static String formatIntlValue(final String json) {
        // android.icu classes exist only from API 24, so older devices get an empty string before
        // any of them is touched.
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-object opts becomes an empty object, so each later opts lookup
            // simply returns its default.
            JSONObject opts = jsonObject.optJSONObject("opts");
            if (opts == null) {
                opts = new JSONObject();
            }
            // locale may be a tag string or an array, and only the array's first element counts,
            // e.g. ["de-DE","en"] gives de-DE. An absent, empty or other-typed locale falls back
            // to the device default.
            Object localeRaw = jsonObject.opt("locale");
            String localeTag = "";
            if (localeRaw instanceof String) {
                localeTag = (String) localeRaw;
            } else if (localeRaw instanceof JSONArray) {
                localeTag = ((JSONArray) localeRaw).optString(0, "");
            }
            Locale locale = localeTag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(localeTag);
            String kind = jsonObject.optString("kind");
            // A missing or non-numeric value becomes 0. For dates it is read as epoch
            // milliseconds.
            double value = jsonObject.optDouble("value", 0d);

            switch (kind) {
                case "number": {
                    NumberFormat numberFormat;
                    switch (opts.optString("style")) {
                        case "percent":
                            numberFormat = NumberFormat.getPercentInstance(locale);
                            break;
                        case "currency":
                            numberFormat = NumberFormat.getCurrencyInstance(locale);
                            String currencyCode = opts.optString("currency");
                            if (!currencyCode.isEmpty()) {
                                // An invalid currency code is ignored, and the locale's own
                                // currency stays in place.
                                try {
                                    numberFormat.setCurrency(Currency.getInstance(currencyCode));
                                } catch (Exception ignored) {
                                }
                            }
                            break;
                        default: {
                            numberFormat = NumberFormat.getNumberInstance(locale);
                            break;
                        }
                    }
                    // These options are set after the style instance is built, so they override
                    // its defaults. The has checks leave those defaults untouched when an option
                    // is absent.
                    if (opts.has("minimumFractionDigits")) {
                        numberFormat.setMinimumFractionDigits(opts.optInt("minimumFractionDigits"));
                    }
                    if (opts.has("maximumFractionDigits")) {
                        numberFormat.setMaximumFractionDigits(opts.optInt("maximumFractionDigits"));
                    }
                    if (opts.has("useGrouping")) {
                        numberFormat.setGroupingUsed(opts.optBoolean("useGrouping"));
                    }
                    return numberFormat.format(value);
                }
                case "date":
                // Both kinds share one path, and method only changes the defaults chosen when opts
                // names no fields. The cast to long truncates fractions, e.g. 1.9 becomes 1 ms.
                case "dateMethod": {
                    return createDateFormat(opts, jsonObject.optString("method"), locale).format(new Date((long) value));
                }
                case "plural": {
                    // Returns the locale's category keyword, e.g. in English 1 gives "one" and 2
                    // gives "other".
                    return PluralRules.forLocale(locale).select(value);
                }
                case "list": {
                    // ListFormatter needs API 26, one level above the general check.
                    if (Build.VERSION.SDK_INT < 26) {
                        return "";
                    }
                    JSONArray items = jsonObject.optJSONArray("value");
                    ArrayList<String> list = new ArrayList<>();
                    if (items != null) {
                        for (int i = 0; i < items.length(); i++) {
                            // Each element is turned into text with String.valueOf. A non-array
                            // value leaves the list empty.
                            list.add(String.valueOf(items.opt(i)));
                        }
                    }
                    return ListFormatter.getInstance(locale).format(list);
                }
                case "compare": {
                    Collator collator = Collator.getInstance(locale);
                    // The collator's result is reduced to "-1", "0" or "1".
                    return Integer.toString(Integer.signum(collator.compare(jsonObject.optString("a"), jsonObject.optString("b"))));
                }
                case "relative": {
                    String unitName = jsonObject.optString("unit", "second");
                    // Plural unit names are trimmed, e.g. "days" becomes "day". Names not matched
                    // below, such as "quarter", stay at SECONDS.
                    if (unitName.endsWith("s")) {
                        unitName = unitName.substring(0, unitName.length() - 1);
                    }
                    RelativeDateTimeFormatter.RelativeUnit unit = RelativeDateTimeFormatter.RelativeUnit.SECONDS;
                    switch (unitName) {
                        case "year":
                            unit = RelativeDateTimeFormatter.RelativeUnit.YEARS;
                            break;
                        case "month":
                            unit = RelativeDateTimeFormatter.RelativeUnit.MONTHS;
                            break;
                        case "week":
                            unit = RelativeDateTimeFormatter.RelativeUnit.WEEKS;
                            break;
                        case "day":
                            unit = RelativeDateTimeFormatter.RelativeUnit.DAYS;
                            break;
                        case "hour":
                            unit = RelativeDateTimeFormatter.RelativeUnit.HOURS;
                            break;
                        case "minute":
                            unit = RelativeDateTimeFormatter.RelativeUnit.MINUTES;
                            break;
                    }
                    RelativeDateTimeFormatter relativeDateTimeFormatter = RelativeDateTimeFormatter.getInstance(locale);
                    // With numeric "auto", the values -1, 0 and 1 become words, e.g. -1 with "day"
                    // gives Direction.LAST with AbsoluteUnit.DAY ("yesterday" in English). Hours
                    // and minutes have no absolute unit here, so they fall through to the numeric
                    // form.
                    if (opts.optString("numeric").equals("auto")) {
                        String fixed = null;
                        if (value == 0d && unitName.equals("second")) {
                            fixed = relativeDateTimeFormatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.NOW);
                        } else if (value == -1d || value == 0d || value == 1d) {
                            RelativeDateTimeFormatter.AbsoluteUnit absoluteUnit = null;
                            switch (unitName) {
                                case "day":
                                    absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.DAY;
                                    break;
                                case "week":
                                    absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.WEEK;
                                    break;
                                case "year":
                                    absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.YEAR;
                                    break;
                                case "month":
                                    absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.MONTH;
                                    break;
                            }
                            if (absoluteUnit != null) {
                                if (value == -1d) {
                                    fixed = relativeDateTimeFormatter.format(RelativeDateTimeFormatter.Direction.LAST, absoluteUnit);
                                } else if (value == 0d) {
                                    fixed = relativeDateTimeFormatter.format(RelativeDateTimeFormatter.Direction.THIS, absoluteUnit);
                                } else {
                                    fixed = relativeDateTimeFormatter.format(RelativeDateTimeFormatter.Direction.NEXT, absoluteUnit);
                                }
                            }
                        }
                        if (fixed != null) {
                            return fixed;
                        }
                    }
                    // The sign sets the direction and the magnitude is formatted, e.g. -3 with
                    // "day" gives format(3, LAST, DAYS), "3 days ago". A value of 0 counts as
                    // NEXT.
                    return relativeDateTimeFormatter.format(Math.abs(value), value < 0d ? RelativeDateTimeFormatter.Direction.LAST : RelativeDateTimeFormatter.Direction.NEXT, unit);
                }
                case "upper": {
                    // Case mapping follows the locale, so Turkish, for example, maps i to a dotted
                    // capital.
                    return jsonObject.optString("value").toUpperCase(locale);
                }
                case "lower": {
                    return jsonObject.optString("value").toLowerCase(locale);
                }
                default:
                    return "";
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * -1 marks a style that is absent or has an unrecognised name.
     */
    public static DateFormat createDateFormat(JSONObject opts, String method, Locale locale) {
        int dateStyle = -1;
        switch (opts.optString("dateStyle")) {
            case "full":
                dateStyle = DateFormat.FULL;
                break;
            case "long":
                dateStyle = DateFormat.LONG;
                break;
            case "medium":
                dateStyle = DateFormat.MEDIUM;
                break;
            case "short":
                dateStyle = DateFormat.SHORT;
                break;
        }
        int timeStyle = -1;
        switch (opts.optString("timeStyle")) {
            case "full":
                timeStyle = DateFormat.FULL;
                break;
            case "long":
                timeStyle = DateFormat.LONG;
                break;
            case "medium":
                timeStyle = DateFormat.MEDIUM;
                break;
            case "short":
                timeStyle = DateFormat.SHORT;
                break;
        }
        DateFormat dateFormat = null;
        // Any given style wins over field options, which are then ignored.
        if (dateStyle >= 0 && timeStyle >= 0) {
            dateFormat = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
        } else if (dateStyle >= 0) {
            dateFormat = DateFormat.getDateInstance(dateStyle, locale);
        } else if (timeStyle >= 0) {
            dateFormat = DateFormat.getTimeInstance(timeStyle, locale);
        }
        // Without a style, the field options build an ICU skeleton, and the locale's pattern
        // generator orders the fields, e.g. year "numeric", month "short" and day "numeric" give
        // "yMMMd".
        if (dateFormat == null) {
            StringBuilder skeletonBuilder = new StringBuilder();
            String era = opts.optString("era");
            if (!era.isEmpty()) {
                skeletonBuilder.append(era.equals("long") ? "GGGG" : era.equals("narrow") ? "GGGGG" : "G");
            }
            String year = opts.optString("year");
            if (!year.isEmpty()) {
                skeletonBuilder.append(year.equals("2-digit") ? "yy" : "y");
            }
            String month = opts.optString("month");
            if (!month.isEmpty()) {
                skeletonBuilder.append(month.equals("long") ? "MMMM" : month.equals("short") ? "MMM" : month.equals("narrow") ? "MMMMM" : month.equals("2-digit") ? "MM" : "M");
            }
            String weekday = opts.optString("weekday");
            if (!weekday.isEmpty()) {
                skeletonBuilder.append(weekday.equals("long") ? "EEEE" : weekday.equals("narrow") ? "EEEEE" : "EEE");
            }
            String day = opts.optString("day");
            if (!day.isEmpty()) {
                skeletonBuilder.append(day.equals("2-digit") ? "dd" : "d");
            }
            String hour = opts.optString("hour");
            if (!hour.isEmpty()) {
                skeletonBuilder.append(getHourPattern(opts, hour.equals("2-digit")));
            }
            // minute and second are checked only for presence, so any value, even "numeric",
            // yields a two-digit field.
            if (opts.has("minute")) {
                skeletonBuilder.append("mm");
            }
            if (opts.has("second")) {
                skeletonBuilder.append("ss");
            }
            // Defaults when opts names no fields: toLocaleTimeString gives hour plus "mmss",
            // toLocaleString gives "yMd" plus hour plus "mmss", and any other method gives "yMd".
            if (skeletonBuilder.length() == 0) {
                boolean timeOnly = method.equals("toLocaleTimeString");
                boolean datetime = method.equals("toLocaleTimeString") || method.equals("toLocaleString");
                if (!timeOnly) {
                    skeletonBuilder.append("yMd");
                }
                if (datetime) {
                    skeletonBuilder.append(getHourPattern(opts, false));
                    skeletonBuilder.append("mmss");
                }
            }
            // The zone name is added even to the default skeleton. The style path never shows it.
            String timeZoneName = opts.optString("timeZoneName");
            if (!timeZoneName.isEmpty()) {
                skeletonBuilder.append(timeZoneName.equals("long") ? "zzzz" : "z");
            }
            dateFormat = DateFormat.getInstanceForSkeleton(skeletonBuilder.toString(), locale);
        }
        // The timeZone option applies to both the style and the skeleton formatter.
        String timeZone = opts.optString("timeZone");
        if (!timeZone.isEmpty()) {
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return dateFormat;
    }

    /**
     * hour12 takes precedence over hourCycle. The default "j" lets the locale choose 12- or
     * 24-hour display. h11 and h12 both map to "h", and h23 and h24 both map to "H". For example,
     * hour12 true with twoDigit gives "hh".
     */
    public static String getHourPattern(final JSONObject opts, final boolean twoDigit) {
        String value = "j";
        if (opts.has("hour12")) {
            value = opts.optBoolean("hour12") ? "h" : "H";
        } else {
            String hourCycle = opts.optString("hourCycle");
            if (hourCycle.equals("h11") || hourCycle.equals("h12")) {
                value = "h";
            } else if (hourCycle.equals("h23") || hourCycle.equals("h24")) {
                value = "H";
            }
        }
        return twoDigit ? value + value : value;
    }
}
