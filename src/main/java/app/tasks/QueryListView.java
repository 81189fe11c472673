package app.tasks;

import android.content.Context;
import android.widget.FrameLayout;

/** A list of results for {@link #query}, loaded page by page until {@link #endReached}. */
public abstract class QueryListView extends FrameLayout {
    public String query;
    /** No more pages are left for the query. */
    public boolean endReached;
    /** True while code sets the field's text. */
    public boolean ignoreTextChange;

    public QueryListView(Context context) {
        super(context);
    }

    /** Loads the first page for {@link #query} again; {@code clear} empties the list first. */
    public abstract void reload(boolean clear);
}
