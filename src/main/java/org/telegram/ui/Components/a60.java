package org.telegram.ui.Components;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Obfuscated name of {@link ItemOptions}: {@code F} makes a menu over a container, {@code c} adds a
 * row, {@code a0} moves it, {@code Z} shows and {@code u} closes it. {@code t}: whether the screen
 * behind the open menu is dimmed; {@code Y}: whether the menu lines up with the right edge of the
 * view it opens at. Both are applied when the menu is shown.
 */
public class a60 extends ItemOptions {
    public boolean t = true;
    public boolean Y;

    private a60(ThemeDelegate resourcesProvider, View anchor) {
        super(resourcesProvider, anchor);
    }

    /** A menu over {@code container} in the colours of {@code resourcesProvider} that opens at {@code scrimView}. */
    public static a60 F(ViewGroup container, ThemeDelegate resourcesProvider, View scrimView) {
        return new a60(resourcesProvider, scrimView);
    }

    /** Adds a row; tapping it closes the menu, then runs {@code onClick}. */
    public a60 c(int iconResId, CharSequence text, Runnable onClick, boolean red) {
        add(iconResId, text, () -> {
            dismiss();
            if (onClick != null) {
                onClick.run();
            }
        }, red);
        return this;
    }

    public a60 a0(float x, float y) {
        translate(x, y);
        return this;
    }

    public void Z() {
        if (!t) {
            dimAlpha = 0;
        }
        if (Y) {
            setGravity(Gravity.RIGHT);
        }
        show();
    }

    public void u() {
        dismiss();
    }
}
