package org.telegram.ui;

import android.content.Context;
import android.util.SparseLongArray;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.UniversalAdapter;
import org.telegram.ui.Components.UniversalRecyclerView;

/**
 * One page of a {@link RowContainer}: a list of the rows in {@link #items}, with {@link #emptyView}
 * in its place while the page is {@link #empty}. Counts are per view type: those held here, and
 * those that exist in all as the page's loader last learned.
 */
public class ListRow extends UniversalRecyclerView {
    public final RowContainer container;
    public int pageIndex;
    public final ArrayList<ListItem> items = new ArrayList<>();
    /** Counts in all by view type, as the page's loader last learned them. */
    public final SparseLongArray totalCounts = new SparseLongArray();
    public boolean empty;

    public ListRow(RowContainer container, Context context) {
        super(context, 0, 0, false, null, null, null, null);
        this.container = container;
    }

    /** How many rows of {@code viewType} exist in all. */
    public long getTotalCount(int viewType) {
        return totalCounts.get(viewType);
    }

    /** How many rows of {@code viewType} the page holds. */
    public long getLocalCount(int viewType) {
        long count = 0;
        for (ListItem item : items) {
            if (item.viewType == viewType) {
                count++;
            }
        }
        return count;
    }

    /** Shows the rows held. */
    public void updateRows() {
        adapter.update(true);
    }

    @Override
    protected UniversalAdapter createAdapter(ComponentContext listView, Context context, int currentAccount, int classGuid,
                                             boolean dialog, s10 fillItems, ThemeDelegate resourcesProvider) {
        s10<ArrayList<ListItem>, ListBuilder> rows = (list, builder) -> list.addAll(items);
        return new UniversalAdapter(listView, context, currentAccount, classGuid, dialog, rows, resourcesProvider);
    }

    /** Shows the empty view in place of the list while the page is empty. */
    public void updateLayout(boolean animated) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }
}
