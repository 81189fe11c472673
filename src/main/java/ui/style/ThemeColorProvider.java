/*
 * Picks a color for a theme given whether it is night, as IntArgCallback does with its two stored
 * values.
 */
package ui.style;

import org.telegram.ui.ActionBar.ThemeDelegate;

public interface ThemeColorProvider
{
    int pickColor(ThemeDelegate theme, boolean night);
}
