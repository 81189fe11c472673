package app.pelnerio.task;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;

/** A list whose tapped row is selected and scrolled to its middle. */
public class ScrollingListView extends RecyclerListView {
    /** A scroll to a row waits to run once the list is laid out. */
    public boolean scrollPending;

    public ScrollingListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Selects the row {@code child} and no other. */
    public void selectChild(View child, boolean animated) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(view == child);
        }
    }
}
