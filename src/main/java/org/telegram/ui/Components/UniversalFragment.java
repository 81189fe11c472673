/*
 * Lets subclasses work in terms of UItem and UniversalAdapter: each of the four ItemListFragment
 * callbacks here casts its arguments and forwards them to the matching abstract method, so a
 * subclass only implements getTitle, fillItems, onClick and onLongClick.
 */
package org.telegram.ui.Components;

import android.view.View;

import java.util.ArrayList;

/** An {@link ItemListFragment} that names its rows {@link UItem}s and its adapter a {@link UniversalAdapter}. */
public abstract class UniversalFragment extends ItemListFragment {

    public abstract CharSequence getTitle();

    public abstract void fillItems(ArrayList items, UniversalAdapter adapter);

    public abstract void onClick(UItem item, View view);

    public abstract boolean onLongClick(UItem item, View view);

    @Override
    public CharSequence getTitleText() {
        return getTitle();
    }

    @Override
    public void fillItems(ArrayList items, ListBuilder adapter) {
        // The cast expects the adapter to be a UniversalAdapter; any other ListBuilder throws
        // ClassCastException here, as do non-UItem rows in the click forwards below.
        fillItems(items, (UniversalAdapter) adapter);
    }

    @Override
    public void onItemClick(ListItem item, View view) {
        onClick((UItem) item, view);
    }

    @Override
    public boolean onItemLongClick(ListItem item, View view) {
        return onLongClick((UItem) item, view);
    }
}
