package org.telegram.ui.ActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.telegram.ui.Components.RadioButton;

/** Colours views by theme keys, in the colours of a {@link ThemeDelegate} (the app's when null). */
public final class ThemeDescriptions {
    private ThemeDescriptions() {
    }

    public static ThemeKey keyFor(int key) {
        return new ThemeKey(key);
    }

    /** {@code view}'s background {@code drawable} (a selector) takes the colour of {@code key}. */
    public static void bindBackground(View view, Drawable drawable, ThemeDelegate resourcesProvider, ThemeKey key, Object unused) {
        Theme.setSelectorDrawableColor(drawable, Theme.getColor(key.key, resourcesProvider), true);
        view.invalidate();
    }

    /** {@code radio} takes the colours of {@code backgroundKey} (its ring) and {@code checkedKey}. */
    public static void bindRadio(RadioButton radio, int backgroundKey, int checkedKey, ThemeDelegate resourcesProvider) {
        radio.setColors(Theme.getColor(backgroundKey, resourcesProvider), Theme.getColor(checkedKey, resourcesProvider));
    }

    /** {@code view}'s text takes the colour of {@code key}. */
    public static void bindText(TextView view, int key, ThemeDelegate resourcesProvider) {
        view.setTextColor(Theme.getColor(key, resourcesProvider));
    }
}
