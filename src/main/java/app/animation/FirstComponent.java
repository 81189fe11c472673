package app.animation;

import org.telegram.ui.Components.ScrollableListView;

/** A list component that loads more rows when its end or its loading row comes into view. */
public class FirstComponent {
    public final ScrollableListView listView;
    public final Runnable loadMoreRunnable;

    public FirstComponent(ScrollableListView listView, Runnable loadMoreRunnable) {
        this.listView = listView;
        this.loadMoreRunnable = loadMoreRunnable;
    }
}
