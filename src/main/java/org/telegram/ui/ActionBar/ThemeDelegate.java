package org.telegram.ui.ActionBar;

/** A screen's own colours, asked before the app's. */
public interface ThemeDelegate {
    int getColor(int key);

    /** Whether these colours are a dark theme's. */
    default boolean isDark() {
        return Theme.isDarkTheme(this);
    }
}
