package org.telegram.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupMenu;

/** The menu button of the article viewer's header; {@link #menu} is its open menu, null while closed. */
public class MenuButton extends ImageView {
    public PopupMenu menu;

    public MenuButton(Context context) {
        super(context);
    }

    /** Closes the open menu, if any. */
    public void closeMenu() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }
}
