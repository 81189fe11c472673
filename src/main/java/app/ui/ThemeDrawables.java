package app.ui;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Colours that the app's drawables take from a theme. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    /** The colour of the outline of a bubble over the theme's background: the text colour, faint. */
    public static int outlineColor(ThemeDelegate resourcesProvider) {
        return Theme.multAlpha(0.08f, Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
    }
}
