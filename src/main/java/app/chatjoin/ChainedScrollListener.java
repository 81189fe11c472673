package app.chatjoin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two scroll listeners of one list in a row: the list's own listener and the one of the join
 * requests' controller (kind 0), so that both hear every scroll.
 */
public final class ChainedScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final JoinRequestsController controller;
    public final RecyclerView.OnScrollListener previous;

    public ChainedScrollListener(int kind, JoinRequestsController controller, RecyclerView.OnScrollListener previous) {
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
