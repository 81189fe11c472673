/*
 * Static helpers that fold short, repeated call sequences into one call. They cover running SQL
 * statements in order, appending to builders and then logging or formatting, creating and styling
 * text views, showing localized dialogs, and small float and int arithmetic. No helper holds
 * state; each works only on the objects it is given.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.AlertClickListener;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.DialogBuilder;

import app.util.map.LongSparseMap;
import phone.PhoneFormatter;

public abstract class DorveNoViewUtils {
    /**
     * Adds the first two values, divides by f3 and adds f4. For 2, 4, 3 and 1 the result is 3. A
     * zero f3 follows float rules and gives infinity or NaN.
     */
    public static float averageScaled(float f, float f2, float f3, float f4) {
        return ((f + f2) / f3) + f4;
    }

    public static void executeAndDispose(SQLiteDatabase database, String query) {
        // Prepares one statement, steps it once and disposes it in a single chain. If stepThis
        // throws, dispose is not reached.
        database.executeFast(query).stepThis().dispose();
    }

    public static void executeFour(SQLiteDatabase database, String q1, String q2, String q3, String q4) {
        // Statements run strictly in argument order, each disposed before the next is prepared. An
        // exception stops the sequence, and later statements do not run; executeThree and
        // executeTwo behave the same way.
        database.executeFast(q1).stepThis().dispose();
        database.executeFast(q2).stepThis().dispose();
        database.executeFast(q3).stepThis().dispose();
        database.executeFast(q4).stepThis().dispose();
    }

    public static void executeThree(SQLiteDatabase database, String q1, String q2, String q3) {
        database.executeFast(q1).stepThis().dispose();
        database.executeFast(q2).stepThis().dispose();
        database.executeFast(q3).stepThis().dispose();
    }

    public static void executeTwo(SQLiteDatabase database, String q1, String q2) {
        database.executeFast(q1).stepThis().dispose();
        database.executeFast(q2).stepThis().dispose();
    }

    public static void appendAndLog(String str, StringBuilder sb) {
        // The whole accumulated builder is logged, not just the appended piece, and the builder
        // keeps the new text afterwards.
        sb.append(str);
        FileLog.debug(sb.toString());
    }

    public static String appendAndTransform(StringBuilder sb, String str, PhoneFormatter phoneFormatter) {
        // The builder is changed in place, and the formatter sees its full contents, including any
        // earlier text.
        sb.append(str);
        return phoneFormatter.format(sb.toString());
    }

    public static String appendFormattedLong(long j, char c, StringBuilder sb) {
        // The number is formatted by LocaleController with the given char before being appended,
        // and the builder's full contents are returned.
        sb.append(LocaleController.formatNumber(j, c));
        return sb.toString();
    }

    public static void appendFormattedText(String pattern, String arg, int stringRes, Object[] args, SpannableStringBuilder sb) {
        // The string is first built by LocaleController.formatString from the pattern, argument,
        // resource id and args, then run through toStyledText before being appended.
        sb.append(AndroidUtilities.toStyledText(LocaleController.formatString(pattern, arg, stringRes, args)));
    }

    public static void appendIntAndLog(int value, StringBuilder sb) {
        // As in appendAndLog, the whole builder is logged once the int is appended.
        sb.append(value);
        FileLog.debug(sb.toString());
    }

    public static void appendLocalized(String prefix, int stringRes, StringBuilder sb, String suffix) {
        // The localized string is fetched by resource id together with prefix, and the suffix
        // follows it directly with no separator.
        sb.append(LocaleController.getString(stringRes, prefix));
        sb.append(suffix);
    }

    public static void appendLongAndLog(long j, StringBuilder sb) {
        sb.append(j);
        FileLog.debug(sb.toString());
    }

    public static void applyThemedText(TextView textView, int colorKey, ThemeDelegate themeDelegate, int unit, float size) {
        // The color is applied from the delegate before size and typeface. The unit is an Android
        // TypedValue unit constant that tells how size is read.
        ThemeUtils.applyColor(textView, colorKey, themeDelegate);
        textView.setTextSize(unit, size);
        textView.setTypeface(AndroidUtilities.getTypeface());
    }

    public static void addFourToSet(int i, HashSet hashSet, int i2, int i3, int i4) {
        // Each int is boxed and added. Duplicates collapse, so the set grows by at most four and
        // may not grow at all.
        hashSet.add(i);
        hashSet.add(i2);
        hashSet.add(i3);
        hashSet.add(i4);
    }

    public static TextView addViewAndCreateNext(LinearLayout container, TextView view, LinearLayout.LayoutParams params, Context context) {
        // Adds the given view with its params and returns a fresh, unconfigured TextView for the
        // caller to fill next.
        container.addView(view, params);
        return new TextView(context);
    }

    public static TextView createTextView(Context context, int unit, float size) {
        TextView textView = new TextView(context);
        textView.setTextSize(unit, size);
        return textView;
    }

    public static ArrayList collectList(LongSparseMap map, long j) {
        // A new list is passed to the map's collect along with j, and it is returned even if
        // nothing was added.
        ArrayList arrayList = new ArrayList();
        map.collect(arrayList, j);
        return arrayList;
    }

    public static ArrayList singletonList(MessageObject messageObject) {
        // Returns a new mutable list rather than an immutable singleton, so callers can add to it.
        ArrayList arrayList = new ArrayList();
        arrayList.add(messageObject);
        return arrayList;
    }

    public static double cosLinear(double value, double scale, double offset) {
        // The value is in radians, as Math.cos expects. For value 0, scale 2 and offset 1 the
        // result is 3.
        return Math.cos(value) * scale + offset;
    }

    public static float remainingFraction(float position, float start, float range, float max) {
        // Subtracts from max the fraction of range that position has moved past start. With
        // position 15, start 10, range 10 and max 1 the result is 0.5.
        return max - ((position - start) / range);
    }

    public static float scaledDelta(float value, float base, float scale, float offset) {
        // Multiplies the distance from base by both scale and offset. For 5, 3, 2 and 4 the result
        // is 16.
        return (value - base) * scale * offset;
    }

    public static Drawable getTintedDrawable(Context context, int resId) {
        // mutate gives this drawable its own state, so changing it does not affect other drawables
        // loaded from the same resource.
        return context.getResources().getDrawable(resId).mutate();
    }

    public static void showLocalizedDialog(String str, int i, DialogBuilder dialogBuilder, ThemeDelegate themeDelegate) {
        // The dialog is built and shown at once; nothing is returned to the caller.
        dialogBuilder.createSimple(LocaleController.getString(i, str), themeDelegate).show();
    }

    public static void showNeutralAlert(String str, int i, AlertDialog.Builder alertDialog$Builder, AlertClickListener alertClickListener) {
        // The neutral button is set before show, so it is present when the dialog appears.
        alertDialog$Builder.setNeutralButton(LocaleController.getString(i, str), alertClickListener);
        alertDialog$Builder.show();
    }

    public static void showPositiveAlert(String str, int i, AlertDialog.Builder alertDialog$Builder, AlertClickListener alertClickListener) {
        alertDialog$Builder.setPositiveButton(LocaleController.getString(i, str), alertClickListener);
        alertDialog$Builder.show();
    }

    public static void showStyledDialog(String str, int i, DialogBuilder dialogBuilder, int i2, int i3) {
        dialogBuilder.createWithIcon(i2, i3, LocaleController.getString(i, str)).show();
    }

    public static int maxOfPaddedDp(float f, int i, int j) {
        // Returns the larger of j and dp(f) plus i. If dp(8) gives 16, then i 4 and j 10 yield 20.
        return Math.max(j, AndroidUtilities.dp(f) + i);
    }

    /** Obfuscated name of {@link #maxOfPaddedDp}. */
    public static int c(float f, int i, int j) {
        return maxOfPaddedDp(f, i, j);
    }

    public static int maxSubtractDp(float f, int i, int j) {
        // Subtracts dp(f) from i but never returns less than j. If dp(4) gives 8, then i 5 and j 0
        // yield 0.
        return Math.max(j, i - AndroidUtilities.dp(f));
    }

    public static int subtractDp(float f, int i, int j) {
        // Subtracts dp(f) and then j from i with no lower bound, so the result can be negative.
        return i - AndroidUtilities.dp(f) - j;
    }

    public static void setLocalizedText(float size, int stringRes, int unit, TextView textView, String key) {
        // The text is set before the size, with stringRes and key passed to
        // LocaleController.getString in that order.
        textView.setText(LocaleController.getString(stringRes, key));
        textView.setTextSize(unit, size);
    }
}
