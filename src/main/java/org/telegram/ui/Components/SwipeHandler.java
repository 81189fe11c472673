package org.telegram.ui.Components;

import swipe.SwipeInfo;

/** Hears a swipe: each step of the drag and its release. */
public interface SwipeHandler {
    /** The drag moved on: {@code cumulativeDistance} so far in {@code direction}. */
    void onDrag(int direction, float cumulativeDistance, float delta, SwipeInfo info);

    /** The finger let go after {@code cumulativeDistance} in {@code direction}. */
    void onRelease(float cumulativeDistance, int direction);
}
