/*
 * Styles a chip whose background, stroke, shadow and ripple colors each come from a day/night
 * provider, while the stroke width, corner radius, padding, indicator and accent are fixed.
 * colorOf resolves a provider by asking whether the theme is night. An ImmersiveTheme always
 * counts as night, and a null theme falls back to the active theme's isDark. The radii and
 * paddings are converted from dp once, in the constructor.
 */
package ui.style;

import android.graphics.Color;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.Theme;

import themes.ImmersiveTheme;

public class ChipStyle implements ThemeStyle
{
    public final ThemeDelegate theme;

    public float startRadius;
    public float endRadius;

    public float startPadding;
    public float endPadding;

    public ThemeColorProvider backgroundChooser;
    public ThemeColorProvider strokeChooser;
    public ThemeColorProvider shadowChooser;
    /**
     * This field stays null unless it is assigned directly, and while it is null getRippleColor
     * returns transparent.
     */
    public ThemeColorProvider rippleChooser;

    public ChipStyle(ThemeDelegate theme)
    {
        this.theme = theme;

        float startRadius = AndroidUtilities.dpToPx(1.0f);
        float endRadius   = AndroidUtilities.dpToPx(0.33333334f);
        this.startRadius = startRadius;
        this.endRadius   = endRadius;
        float startPadding = AndroidUtilities.dpToPx(1.0f);
        float endPadding   = AndroidUtilities.dpToPx(0.6666667f);
        this.startPadding = startPadding;
        this.endPadding   = endPadding;
    }

    public final int colorOf(ThemeColorProvider p)
    {
        // A null provider yields transparent. For example, setBackgroundColors with white and
        // black on a dark theme stores black as first, and pickColor returns it.
        return p != null
                ? p.pickColor(theme, theme instanceof ImmersiveTheme ||
                        (theme != null
                                ? theme.isDark()
                                : Theme.activeTheme.isDark()))
                : Color.TRANSPARENT;
    }

    public final void setBackgroundColors(int day, int night)
    {
        // IntArgCallback takes the night color first, and pickColor returns first for night, so
        // the day color goes second.
        backgroundChooser = new IntArgCallback(night, day, 0);
    }

    public final void setStrokeColors(int day, int night)
    {
        strokeChooser = new IntArgCallback(night, day, 0);
    }

    public final void setShadowColors(int day, int night)
    {
        shadowChooser = new IntArgCallback(night, day, 0);
    }

    public float getStartRadius()
    {
        return startRadius;
    }

    public float getEndRadius()
    {
        return endRadius;
    }

    @Override
    public int getBackgroundColor()
    {
        return colorOf(backgroundChooser);
    }

    @Override
    public final float getStrokeWidth()
    {
        // Both this method and getCornerRadius return a fixed -1, unlike ActionBarStyle, which
        // returns a size in custom-color mode.
        return -1f;
    }

    @Override
    public final float getCornerRadius()
    {
        return -1f;
    }

    @Override
    public float getInnerPadding()
    {
        return 0f;
    }

    @Override
    public int getIndicatorColor()
    {
        return 0;
    }

    @Override
    public int getStrokeColor()
    {
        return colorOf(strokeChooser);
    }

    @Override
    public int getShadowColor()
    {
        return colorOf(shadowChooser);
    }

    @Override
    public int getAccentColor()
    {
        return 0;
    }

    @Override
    public final int getRippleColor()
    {
        return colorOf(rippleChooser);
    }
}
