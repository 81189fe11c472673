package app.lists;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Follows how far its list's first row sits below the top, and lays itself out for it. */
public abstract class ListOffsetTracker extends FrameLayout {
    public RecyclerView listView;
    /** The first row's distance from the list's top, never negative. */
    public float topOffset;

    public ListOffsetTracker(Context context) {
        super(context);
    }

    /** Lays the view out again for {@link #topOffset}. */
    public abstract void updateLayout();
}
