package app.chatjoin;

import androidx.recyclerview.widget.RecyclerView;

import v4.s0_2;

/**
 * Two scroll listeners of one list in a row: the list's own listener and the one of the join
 * requests' controller (kind 0), so that both hear every scroll.
 */
public final class ChainedScrollListener extends s0_2 {
    public final int kind;
    public final JoinRequestsController controller;
    public final s0_2 previous;

    public ChainedScrollListener(int kind, JoinRequestsController controller, s0_2 previous) {
        this.kind = kind;
        this.controller = controller;
        this.previous = previous;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        previous.onScrollStateChanged(recyclerView, newState);
        controller.scrollListener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        previous.onScrolled(recyclerView, dx, dy);
        controller.scrollListener.onScrolled(recyclerView, dx, dy);
    }
}
