package org.dorveno.auth;

import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Styles and numbers for texts. */
public final class TextFormat {
    private TextFormat() {
    }

    /** Gives {@code view} the colour of {@code colorKey} in {@code resourcesProvider} and a text size of {@code size} in {@code unit} (TypedValue units). */
    public static void styleText(TextView view, int colorKey, ThemeDelegate resourcesProvider, int unit, float size) {
        view.setTextColor(Theme.getColor(colorKey, resourcesProvider));
        view.setTextSize(unit, size);
    }

    /** {@code builder} with {@code number} appended, its digits grouped by thousands with {@code separator}, as a string. */
    public static String appendNumber(long number, char separator, StringBuilder builder) {
        return builder.append(LocaleController.formatNumber(number, separator)).toString();
    }
}
