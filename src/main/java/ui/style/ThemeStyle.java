/*
 * Lists the colors and sizes a themed element reads, and implementations return -1 for an unused
 * stroke width or corner radius.
 */
package ui.style;

public interface ThemeStyle
{
    int   getBackgroundColor();
    float getStrokeWidth();
    float getCornerRadius();
    float getInnerPadding();
    int   getIndicatorColor();
    int   getStrokeColor();
    int   getShadowColor();
    int   getAccentColor();
    int   getRippleColor();
}
