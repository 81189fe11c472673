package org.telegram.messenger;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.u2_2;

/** Small view helpers known by their obfuscated names only. */
public final class ri_2 {
    private ri_2() {
    }

    /** A new bottom sheet of {@code type}; {@code needFocus}: it takes the keyboard's input from the start. */
    public static u2_2 j(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        return new u2_2(type, context, resourcesProvider, needFocus);
    }

    /**
     * Sets the text of the string {@code stringRes}, formatted with {@code args} when given, with
     * its {@code **parts**} bold, and aligns it by {@code gravity}.
     */
    public static void o(TextView view, int gravity, Object[] args, int stringRes) {
        String text = args != null ? LocaleController.formatString(null, null, stringRes, args) : LocaleController.getString(stringRes, null);
        view.setGravity(gravity);
        view.setText(AndroidUtilities.replaceTags(text));
    }

    /** Sets the text's style ({@link Typeface#BOLD} or another style) and its size in dp. */
    public static void n(TextView view, int style, float size) {
        view.setTypeface(style == Typeface.BOLD ? AndroidUtilities.bold() : Typeface.defaultFromStyle(style));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /** A new row or column: {@code orientation} is {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}. */
    public static LinearLayout g(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** {@code base} plus {@code index + fraction} steps of {@code step}: e.g. the middle of slot {@code index} of a row. */
    public static float a(int index, float fraction, int step, float base) {
        return base + (index + fraction) * step;
    }
}
