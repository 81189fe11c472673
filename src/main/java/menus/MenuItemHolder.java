package menus;

import android.view.View;

/** Holds the view of a menu item. */
public class MenuItemHolder {
    public final View view;

    public MenuItemHolder(View view) {
        this.view = view;
    }
}
