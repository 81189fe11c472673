package org.telegram.ui.Components;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationCallback;

import app.qrscan.DefaultItemAdapter;

/**
 * Scrolls a list smoothly to a row, putting it at the top; {@link #i} is told when such a scroll
 * starts and when the list comes to rest again.
 */
public final class fi0 {
    public final RecyclerView listView;
    public final LinearLayoutManager layoutManager;
    public AnimationCallback i;
    private boolean scrolling;

    public fi0(RecyclerView listView, LinearLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
                    scrolling = false;
                    if (i != null) {
                        i.onAnimationEnd();
                    }
                }
            }
        });
    }

    /** Scrolls smoothly until the row at {@code position} is at the top. */
    public void scrollToPosition(int position) {
        if (position < 0 || listView.getAdapter() == null || position >= listView.getAdapter().getItemCount()) {
            return;
        }
        scrolling = true;
        if (i != null) {
            i.onAnimationStart();
        }
        DefaultItemAdapter scroller = new DefaultItemAdapter(listView.getContext());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
