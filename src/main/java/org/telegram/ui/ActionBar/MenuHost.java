package org.telegram.ui.ActionBar;

import android.graphics.RectF;
import android.view.View;

import glass.GlassDrawable;
import ui.style.ThemeStyle;

/**
 * A view that holds a menu of {@link MenuItemView}s and the glass behind it: the menus it opens
 * ask it for their colours, their pill shape and the overlay that is open.
 */
public interface MenuHost {
    View getMenuHostView();

    View getMenuView();

    ThemeDelegate getMenuResourcesProvider();

    /** How frosted the glass under the menu is, from 0 (clear) to 1. */
    void setMenuGlassFrostedProgress(float progress);

    ThemeStyle getMenuGlassColorProvider();

    ThemeStyle getButtonsGlassColorProvider();

    int getButtonsGlassBackgroundColor();

    /** How far an opened menu rises above its item, in pixels. */
    int getMenuRise();

    /** Puts the pill shape of {@code view} in {@code out}; true when it is the shared menu pill. */
    boolean getViewPillRect(MenuItemView view, RectF out);

    boolean hasMenuGlassStroke();

    MenuOverlay getOpenMenuOverlay();

    /** The overlay now open (null when closed) and the item it opened from. */
    void setOpenMenuOverlay(MenuOverlay overlay, MenuItemView openingFrom);

    /** A glass plate for an opened menu, or null when the host makes no glass. */
    GlassDrawable createOpenMenuGlass(MenuOverlay overlay);

    /** The screen under the host scrolled: its progress and which way the host shows. */
    void onScrollProgress(float progress, int visibilityDirection);
}
