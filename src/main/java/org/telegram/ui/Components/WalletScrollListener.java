package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Scrolls of a page of the wallet's pager (the page at {@code position}): a drag of the page's
 * list hides the keyboard of the wallet's search field.
 */
public final class WalletScrollListener extends RecyclerView.OnScrollListener {

    public WalletScrollListener(Object adapter, int position) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AndroidUtilities.hideKeyboard(recyclerView);
        }
    }
}
