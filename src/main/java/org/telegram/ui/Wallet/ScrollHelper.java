package org.telegram.ui.Wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Settles the wallet home's list when a scroll stops with the card half gone: less than half
 * scrolled away it comes back whole, more than half it goes out of view.
 */
public class ScrollHelper extends RecyclerView.OnScrollListener {
    public final WalletFragment fragment;
    private RecyclerView list;

    public ScrollHelper(WalletFragment fragment) {
        this.fragment = fragment;
    }

    /** Follows {@code listView}'s scrolling; null stops following. */
    public void attach(RecyclerView listView) {
        if (list != null) {
            list.removeOnScrollListener(this);
        }
        list = listView;
        if (list != null) {
            list.addOnScrollListener(this);
        }
    }

    /** Stops a settling scroll in flight. */
    public void cancel() {
        if (list != null) {
            list.stopScroll();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.collapseTarget > 0.0F) {
            return;
        }
        View slot = fragment.listView.layoutManager.findViewByPosition(fragment.cardPosition);
        float progress = fragment.scrollProgress;
        if (slot == null || progress <= 0.0F || progress >= 1.0F) {
            return;
        }
        int top = slot.getTop() - recyclerView.getPaddingTop();
        recyclerView.smoothScrollBy(0, progress < 0.5F ? top : slot.getBottom() - recyclerView.getPaddingTop());
    }
}
