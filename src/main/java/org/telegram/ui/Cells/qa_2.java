package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A cell of items laid out in pages ({@link pa_2}); a long press on an item goes to {@link #delegate}. */
public class qa_2 extends FrameLayout {

    /** Told of a long press on the item {@code position} of the page {@code page}; true when handled. */
    public interface Delegate {
        boolean onItemLongPress(int page, int position);
    }

    public Delegate delegate;

    public qa_2(Context context) {
        super(context);
    }

    /** A long press on the item {@code position} of the page {@code page}: true when the delegate handled it. */
    public boolean b(int page, int position) {
        return delegate != null && delegate.onItemLongPress(page, position);
    }
}
