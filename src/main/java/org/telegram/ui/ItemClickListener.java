package org.telegram.ui;

import android.view.View;

/** A tap on the row at {@code position} of a list, where it was tapped, and whether a row takes double taps. */
public interface ItemClickListener {
    void onItemClick(float x, float y, int position, View view);

    /** Whether {@code view} takes a double tap; false lets single taps go through at once. */
    boolean hasDoubleTap(View view);

    void onDoubleTap(View view, float x, float y);
}
