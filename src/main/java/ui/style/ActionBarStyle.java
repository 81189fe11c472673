/*
 * Supplies theme-driven style values for an action bar element. Colors derived from the text color
 * are cached in fields and recomputed by updateColors whenever ThemeDefaults.version differs from
 * the version stored in themeKey, and the getters that use the cache call refreshIfNeeded first. A
 * separate custom-color mode is active when colorKey is zero or more and the theme is custom. That
 * mode swaps cached colors for transparent or theme colors and turns on the stroke and corner
 * sizes.
 */
package ui.style;

import android.graphics.Color;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Devices;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDefaults;

public class ActionBarStyle implements ThemeStyle
{
    public final ThemeDelegate theme;
    public final int           textColorKey;
    public final float         alphaThreshold;

    /**
     * A value of -1 keeps custom-color mode off until a caller sets a non-negative key.
     */
    public int colorKey = -1;

    public int themeKey  = ThemeDefaults.version;
    public int backgroundColor;
    public int strokeColor;
    public int rippleColor;
    public int shadowColor;

    private static final float pillStrokeWidth = 1.0f;
    private static final float pillRadius      = 2.25f;
    private static final float indicatorInsetSize = 0.6f;

    private static final float rippleTranslucent     = 0.85f;
    private static final float rippleNotTranslucent  = 0.76f;

    public ActionBarStyle(
            ThemeDelegate _theme,
            int           _textColorKey,
            float         _rippleThreshold)
    {
        theme          = _theme;
        textColorKey   = _textColorKey;
        alphaThreshold = _rippleThreshold;

        // Fills the cache immediately so the getters return valid colors right after construction.
        updateColors();
    }

    public ActionBarStyle(
            int           _textColorKey,
            ThemeDelegate _theme)
    {
        // The ripple alpha factor is 0.85 when the device flag is enabled and 0.76 otherwise.
        this(_theme, _textColorKey, Devices.isEnabled(262144)
                ? rippleTranslucent
                : rippleNotTranslucent);
    }

    public final boolean hasCustomColor()
    {
        return colorKey >= 0 && Theme.isCustom(theme);
    }

    @Override
    public int getBackgroundColor()
    {
        refreshIfNeeded();
        // When a custom color with non-zero alpha is present, the background becomes transparent;
        // otherwise the cached color is returned.
        boolean white = hasCustomColor() && Color.alpha(Theme.getColor(colorKey, theme)) != 0;
        return white ? Color.TRANSPARENT : backgroundColor;
    }

    @Override
    public final float getStrokeWidth()
    {
        // Outside custom-color mode this returns -1, and only in that mode does it convert the dp
        // constant to pixels.
        return hasCustomColor()
                ? AndroidUtilities.dpToPx(pillStrokeWidth)
                : -1f;
    }

    @Override
    public final float getCornerRadius()
    {
        return hasCustomColor()
                ? AndroidUtilities.dpToPx(pillRadius)
                : -1f;
    }

    @Override
    public final float getInnerPadding()
    {
        return AndroidUtilities.dpToPx(indicatorInsetSize);
    }

    /**
     * This is a cheap version comparison, so the theme lookups in updateColors run only after the
     * global theme version changes.
     */
    public final void refreshIfNeeded()
    {
        int current = ThemeDefaults.version;
        if (themeKey != current)
            updateColors();
    }

    @Override
    public final int getIndicatorColor()
    {
        // The color is read from the theme on every call rather than cached, so no refresh is
        // needed.
        return hasCustomColor()
                ? Theme.getColor(Theme.keyIndicator, theme)
                : Color.TRANSPARENT;
    }

    @Override
    public int getStrokeColor()
    {
        refreshIfNeeded();
        final boolean white = hasCustomColor() && Color.alpha(Theme.getColor(colorKey, theme)) != 0;
        return white ? Color.TRANSPARENT : strokeColor;
    }

    @Override
    public int getShadowColor()
    {
        refreshIfNeeded();
        return hasCustomColor()
                ? Theme.getColor(Theme.keyShadow, theme)
                : shadowColor;
    }

    @Override
    public final int getAccentColor()
    {
        return hasCustomColor()
                ? Theme.getColor(colorKey, theme)
                : Color.TRANSPARENT;
    }

    @Override
    public int getRippleColor()
    {
        refreshIfNeeded();
        return rippleColor;
    }

    public boolean isLightTheme()
    {
        // Brightness below 0.721 counts as light, so a text color of brightness 0.2 gives true and
        // one of 0.9 gives false. A dark text color therefore marks the theme as light.
        final int value     = Theme.getColor(textColorKey, theme);
        final float lum     = AndroidUtilities.computeBrightness(value);
        final float thresh  = 0.721f;
        return (lum < thresh);
    }

    public final void updateColors()
    {
        // The version is stored first so that refreshIfNeeded treats the cache as current.
        themeKey = ThemeDefaults.version;

        final int textColor = Theme.getColor(textColorKey, theme);

        // The ripple is the text color with the configured alpha factor applied.
        rippleColor = Theme.applyAlpha(alphaThreshold, textColor);

        // A light theme gets a faint translucent white stroke and fill with no shadow. Otherwise
        // the stroke and fill are opaque white with a faint black shadow.
        if (isLightTheme())
        {
            strokeColor     = 0x28FFFFFF;
            backgroundColor = 0x14FFFFFF;
            shadowColor     = Color.TRANSPARENT;
        }
        else
        {
            strokeColor     = 0xFFFFFFFF;
            backgroundColor = 0xFFFFFFFF;
            shadowColor     = 0x20000000;
        }
    }
}
