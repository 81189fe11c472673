package org.telegram.ui.Wallet;

import org.telegram.ui.Components.ItemOptions;

/** Opens a submenu of a popup menu, by kind; 10 fills the wallet's currency list, then shows it. */
public final class SwipebackAction implements Runnable {
    public final Runnable fill;
    public final ItemOptions options;
    public final ItemOptions submenu;
    public final int kind;

    public SwipebackAction(Runnable fill, ItemOptions options, ItemOptions submenu, int kind) {
        this.fill = fill;
        this.options = options;
        this.submenu = submenu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            fill.run();
            options.openSwipeback(submenu);
        }
    }
}
