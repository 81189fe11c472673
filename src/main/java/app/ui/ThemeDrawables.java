package app.ui;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import ui.style.ChipStyle;
import ui.style.ThemeStyle;

/** Colours that the app's drawables take from a theme. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    /** The colour of the outline of a bubble over the theme's background: the text colour, faint. */
    public static int outlineColor(ThemeDelegate resourcesProvider) {
        return Theme.multAlpha(0.08f, Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
    }

    /** The colours of a glass plate in a theme: the panel colour, outlined in {@link #outlineColor}. */
    public static ThemeStyle resolve(ThemeDelegate resourcesProvider) {
        ChipStyle style = new ChipStyle(resourcesProvider);
        style.backgroundChooser = (theme, night) -> Theme.getColor(Theme.key_windowBackgroundWhite, theme);
        style.strokeChooser = (theme, night) -> outlineColor(theme);
        return style;
    }

    /** The fill of a message field's bubble over the theme's background: the theme's panel colour. */
    public static int[] bubbleColors(ThemeDelegate resourcesProvider) {
        return new int[]{Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider)};
    }
}
