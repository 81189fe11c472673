package org.telegram.ui.ActionBar;

import android.widget.TextView;

/** Applies theme colours to views. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void applyColor(TextView textView, int key, ThemeDelegate delegate) {
        textView.setTextColor(Theme.getColor(delegate, key, false));
    }
}
