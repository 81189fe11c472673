/*
 * Dialog variant that, on each value refresh, re-reads its background color from the active theme
 * and applies it as the primary and accent colors.
 */
package org.telegram.ui.Wallet;

import android.content.Context;

import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

public final class PreferenceActionBar extends ActionBarDialog {

    public PreferenceActionBar(int type, Context context, ThemeDelegate themeDelegate, boolean drawBackground) {
        super(type, context, themeDelegate, drawBackground);
    }

    @Override
    public final void refreshValue() {
        super.refreshValue();
        try {
            int newColor = Theme.getColor(Theme.activeTheme, backgroundColorKey);
            setPrimaryColor(newColor);
            // Primary is set on every refresh, but accent only when the new color differs from
            // currentColor. Any exception is logged, not rethrown.
            if (currentColor == newColor) return;
            setAccentColor(newColor);
        } catch (Exception error) {
            FileLog.logException(error);
        }
    }
}
