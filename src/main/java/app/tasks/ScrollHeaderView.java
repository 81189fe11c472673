package app.tasks;

import android.content.Context;
import android.widget.FrameLayout;

/** A header that scrolls with a list and tells its parent how far. */
public class ScrollHeaderView extends FrameLayout {
    /** Told how far a child header scrolled. */
    public interface Parent {
        void onChildScrolled(ScrollHeaderView child, int dy);
    }

    public final Parent parentView;

    public ScrollHeaderView(Context context, Parent parentView) {
        super(context);
        this.parentView = parentView;
    }

    /** Lays the header out again for the list's new scroll position. */
    public void updateLayout() {
        requestLayout();
    }
}
