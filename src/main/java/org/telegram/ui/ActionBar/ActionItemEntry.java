package org.telegram.ui.ActionBar;

/** A place of an action bar {@link #item} in an {@link ActionItemsView}. */
public final class ActionItemEntry {
    public final ActionBarItem item;

    public ActionItemEntry(ActionBarItem item) {
        this.item = item;
    }
}
