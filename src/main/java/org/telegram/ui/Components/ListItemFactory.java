package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Makes and fills the rows of one view type. Each factory class registers one instance of itself
 * in its static initializer with {@link #register}; {@link ListItem#ofFactory} then names rows of
 * its type by the class.
 */
public abstract class ListItemFactory {
    /** The view type of the first registered factory; built-in types are below it. */
    private static final int FIRST_TYPE = 100;
    private static final ArrayList<ListItemFactory> factories = new ArrayList<>();

    /** The view type of this factory's rows, given when it is registered. */
    public int viewType;

    public static void register(ListItemFactory factory) {
        synchronized (factories) {
            factory.viewType = FIRST_TYPE + factories.size();
            factories.add(factory);
        }
    }

    /** The factory of {@code viewType}, or null for a built-in type. */
    static ListItemFactory forType(int viewType) {
        synchronized (factories) {
            int index = viewType - FIRST_TYPE;
            return index >= 0 && index < factories.size() ? factories.get(index) : null;
        }
    }

    /** The view type of the factory of class {@code factoryClass}, whose initializer registers it. */
    static int typeOf(Class<? extends ListItemFactory> factoryClass) {
        try {
            Class.forName(factoryClass.getName(), true, factoryClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        synchronized (factories) {
            for (ListItemFactory factory : factories) {
                if (factory.getClass() == factoryClass) {
                    return factory.viewType;
                }
            }
        }
        throw new IllegalStateException(factoryClass.getName() + " is not registered");
    }

    /** A new view for a row of this type in {@code listView}. */
    public abstract View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider);

    /** Shows {@code item} in {@code view}; {@code divider}: the next row is of the same type. */
    public abstract void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView);

    /** Whether a tap on a row of this type goes to the list's click listeners; false for rows that take their own taps. */
    public boolean isClickable() {
        return true;
    }

    /** Whether two items are the same row. */
    public boolean itemsSame(ListItem a, ListItem b) {
        return a.itemEquals(b);
    }

    /** Whether two items of the same row show the same things. */
    public boolean contentsSame(ListItem a, ListItem b) {
        return a.contentsEqual(b);
    }
}
