package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import app.animation.AdapterListView;
import app.tasks.DefaultListAdapter;

import org.telegram.ui.ActionBar.ThemeDelegate;

import v4.ListLayoutManager;

/**
 * A list of its own rows ({@link #defaultAdapter}) that a typed query swaps for results, with an
 * empty view for when it has none.
 */
public class SwapListLayout extends FrameLayout {
    public final AdapterListView listView;
    public final ListLayoutManager layoutManager;
    public final EmptyTextView emptyView;
    public final DefaultListAdapter defaultAdapter;

    public SwapListLayout(Context context, DefaultListAdapter defaultAdapter, ThemeDelegate resourcesProvider) {
        super(context);
        this.defaultAdapter = defaultAdapter;
        listView = new AdapterListView(context, resourcesProvider);
        layoutManager = new ListLayoutManager(context, ListLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(defaultAdapter);
        addView(listView);
        emptyView = new EmptyTextView(context);
        listView.emptyView = emptyView;
        addView(emptyView);
    }

    /** How far {@code view}'s list is scrolled from its top, in pixels. */
    public static int getScrollOffset(SwapListLayout view) {
        return view.listView.computeVerticalScrollOffset();
    }
}
