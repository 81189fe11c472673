package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.d6_2;

/**
 * Obfuscated name of {@link ListItemFactory}: {@code h} registers a factory, {@code d} makes a
 * row's view, {@code b} fills it and {@code e} tells whether two items are the same row.
 */
public abstract class h31 extends ListItemFactory {

    public static void h(h31 factory) {
        register(factory);
    }

    /** A new view for a row of this type in {@code listView}. */
    public abstract View d(Context context, dj0 listView, int currentAccount, d6_2 resourcesProvider);

    /** Shows {@code item} in {@code view}; {@code divider}: the next row is of the same type. */
    public abstract void b(View view, i31 item, boolean divider, w31 adapter, b41 listView);

    /** Whether a tap on a row of this type goes to the list's click listeners ({@link #isClickable}). */
    public boolean f() {
        return true;
    }

    @Override
    public final boolean isClickable() {
        return f();
    }

    /** Whether two items are the same row. */
    public boolean e(i31 a, i31 b) {
        return super.itemsSame(a, b);
    }

    @Override
    public final View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return d(context, listView instanceof dj0 ? (dj0) listView : null, currentAccount,
                resourcesProvider == null || resourcesProvider instanceof d6_2 ? (d6_2) resourcesProvider : resourcesProvider::getColor);
    }

    @Override
    public final void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        b(view, (i31) item, divider, adapter instanceof w31 ? (w31) adapter : null, listView instanceof b41 ? (b41) listView : null);
    }

    @Override
    public final boolean itemsSame(ListItem a, ListItem b) {
        return a instanceof i31 && b instanceof i31 ? e((i31) a, (i31) b) : super.itemsSame(a, b);
    }
}
