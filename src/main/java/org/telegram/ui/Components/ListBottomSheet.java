package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

import v4.ListLayoutManager;

/**
 * A sheet with a list that can be pulled up under the action bar: the playlist sheet. Its top
 * follows the list's first row; near the list's end it asks for more items.
 */
public class ListBottomSheet extends BottomSheet {
    public final ContentListView listView;
    public final ListLayoutManager layoutManager;
    /** The list starts with a header row. */
    public boolean hasHeader;
    /** A search is loading, so the list is not paged meanwhile. */
    public boolean isLoading;
    /** The sheet's top edge, in the list's coordinates. */
    public int scrollOffsetY;
    public int backgroundPaddingTop;

    public ListBottomSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        listView = new ContentListView(context, resourcesProvider);
        layoutManager = new ListLayoutManager(context, ListLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        customView = listView;
    }

    /** Moves the sheet's top to the list's first row. */
    public static void updateLayout(ListBottomSheet sheet) {
        int top = 0;
        if (sheet.listView.getChildCount() > 0) {
            View child = sheet.listView.getChildAt(0);
            top = Math.max(0, child.getTop());
        }
        if (sheet.scrollOffsetY != top) {
            sheet.scrollOffsetY = top;
            sheet.containerView.invalidate();
        }
    }

    /** Shows the list's empty view while it has no items. */
    public void updateEmptyView() {
        listView.updateEmptyView();
    }
}
