package org.telegram.ui.ActionBar;

/** A screen's own colours, asked before the app's. */
public interface ThemeDelegate {
    int getColor(int key);

    /** Whether these colours are a dark theme's. */
    default boolean isDark() {
        return Theme.isDarkTheme(this);
    }

    /** The paint of {@code key} these colours have of their own, or null to use the app's ({@link Theme#getThemePaint}). */
    default android.graphics.Paint getPaint(String key) {
        return null;
    }

    default android.graphics.Paint d(String key) {
        return getPaint(key);
    }

    /** The drawable of {@code key} these colours have of their own, or null to use the app's ({@link Theme#getThemeDrawable}). */
    default android.graphics.drawable.Drawable getDrawable(String key) {
        return null;
    }
}
