/*
 * Registers a single shared factory for feature rows with the list framework once, when the class
 * loads, and keeps the view type it was given; the list then asks it to build a FeatureRow and to
 * fill one from an item's icon, text and subtext.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;

/** A row of the wallet's intro: a feature's icon, title and text, as the about sheet shows them. */
public class FeatureCell extends ListItemFactory {
    private static final FeatureCell INSTANCE = new FeatureCell();
    public static final int TYPE;

    static {
        register(INSTANCE);
        // TYPE copies viewType after register has run on the instance, so it holds whatever value
        // registration left there.
        TYPE = INSTANCE.viewType;
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        // The theme delegate is cast to ResourcesProvider; a delegate of another kind throws
        // ClassCastException here.
        return new FeatureRow(context, (ResourcesProvider) resourcesProvider);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        ((FeatureRow) view).set(item.iconResId, item.text, item.subtext);
    }
}
