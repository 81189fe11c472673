package v4;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stands for androidx.recyclerview's LinearLayoutManager under the name the lists use. */
public class ListLayoutManager extends LinearLayoutManager {

    public ListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** Obfuscated name of {@link #scrollToPositionWithOffset}. */
    public void h1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    /** Scrolls {@code position} to {@code offset} pixels from the top, or from the bottom when {@code fromBottom}. */
    public void i1(int position, int offset, boolean fromBottom) {
        scrollToPositionWithOffset(position, fromBottom ? getHeight() - offset : offset);
    }
}
