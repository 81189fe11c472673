package org.telegram.ui.ActionBar;

import android.view.View;

/** {@link ThemeBinder} under the name that lists use to colour their rows. */
public class ViewStyler extends ThemeBinder {

    /** Fills the background of {@code view} with the colour of {@code key}. */
    public static void setBackgroundColor(int key, View view, ThemeDelegate provider) {
        bindBackgroundColor(key, view, provider);
    }
}
