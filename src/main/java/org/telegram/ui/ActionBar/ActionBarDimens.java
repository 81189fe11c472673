package org.telegram.ui.ActionBar;

/** The action bar's sizes under the name some callers use. */
public final class ActionBarDimens {
    private ActionBarDimens() {
    }

    public static int getCurrentActionBarHeight() {
        return ActionBar.getCurrentActionBarHeight();
    }
}
