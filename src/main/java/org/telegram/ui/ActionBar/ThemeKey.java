package org.telegram.ui.ActionBar;

/** A colour key of the theme ({@link Theme}), as a view's colour is bound to it. */
public final class ThemeKey {
    public final int key;

    public ThemeKey(int key) {
        this.key = key;
    }
}
