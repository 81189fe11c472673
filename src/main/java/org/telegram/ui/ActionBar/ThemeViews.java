package org.telegram.ui.ActionBar;

import android.view.View;

/** Theme helpers for single views. */
public final class ThemeViews {
    private ThemeViews() {
    }

    /** Gives {@code view} a press ripple in a faint shade of the colour {@code key}. */
    public static void setSelectableBackground(View view, int key, ThemeDelegate resourcesProvider) {
        int color = Theme.getColor(key, resourcesProvider);
        view.setBackground(Theme.createSelectorDrawable((color & 0x00ffffff) | 0x19000000, 2, 0));
    }
}
