package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Scrolls of the pages of a pager, by kind (0 the list page, 1 a chat page of the chats' search
 * pager): a drag of the page's list hides the keyboard of the search field.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;

    public PageScrollListener(Object adapter, int kind) {
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
            case 1:
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AndroidUtilities.hideKeyboard(recyclerView);
                }
                break;
        }
    }
}
