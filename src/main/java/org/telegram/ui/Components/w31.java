package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Twin of {@link UniversalAdapter} under its obfuscated name; its rows are {@link i31} items.
 * {@code G} is getItem, {@code O} update.
 */
public class w31 extends UniversalAdapter {

    public w31(ComponentContext listView, Context context, int currentAccount, int classGuid, boolean dialog,
               s10 fillItems, ThemeDelegate resourcesProvider) {
        super(listView, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
    }

    /** The row at {@code position}, or null outside the list. */
    public i31 G(int position) {
        return (i31) getItem(position);
    }

    /** Refills the rows; {@code animated}: changed rows move instead of the list redrawing at once. */
    public void O(boolean animated) {
        update(animated);
    }

    /** Whether rows get the list's background colour ({@link #appliesBackground}); a sheet clears it. */
    public boolean r = true;

    @Override
    protected boolean appliesBackground() {
        return r;
    }
}
