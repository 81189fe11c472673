package org.telegram.ui.ActionBar;

/** Told of taps on an {@link ActionBar}'s back button (id -1) and menu items (their ids). */
public interface MenuItemClickListener {
    void onItemClick(int id);
}
