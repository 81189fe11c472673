package app.panels;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The list of a panel; it knows whether the user is dragging it. */
public class ScrollablePanel extends RecyclerView {
    /** The user has dragged the list and it has not come to rest since. */
    public boolean userScrolling;
    /** An animation of the list is running. */
    public boolean animating;

    public ScrollablePanel(Context context) {
        super(context);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            userScrolling = true;
        } else if (state == SCROLL_STATE_IDLE) {
            userScrolling = false;
        }
    }
}
