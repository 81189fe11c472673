package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Scrolls of a page of the wallet's pager ({@link #position}): a drag of the page's list hides
 * the keyboard of the wallet's search field.
 */
public final class WalletScrollListener extends RecyclerView.OnScrollListener {
    public final Object adapter;
    public final int position;

    public WalletScrollListener(Object adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AndroidUtilities.hideKeyboard(recyclerView);
        }
    }
}
