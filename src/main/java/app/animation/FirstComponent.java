package app.animation;

import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ScrollableListView;

/** A list component that loads more rows when its end or its loading row comes into view. */
public class FirstComponent extends FrameLayout {
    public final ScrollableListView listView;
    public final Runnable loadMoreRunnable;
    /** The account whose stars transactions the list shows, for the sheet a tapped row opens. */
    public int target;
    /** The theme of the sheet a tapped row opens. */
    public ThemeDelegate callback;

    public FirstComponent(ScrollableListView listView, Runnable loadMoreRunnable) {
        super(listView.getContext());
        this.listView = listView;
        this.loadMoreRunnable = loadMoreRunnable;
        addView(listView);
    }
}
