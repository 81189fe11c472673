package org.telegram.ui;

import org.telegram.ui.Components.ItemOptions;

/** An action of a popup menu, by kind; 27 goes back from a swipe-back submenu to the main one. */
public final class OptionsRunnable implements Runnable {
    public final ItemOptions options;
    public final int kind;

    public OptionsRunnable(ItemOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            options.closeSwipeback();
        }
    }
}
