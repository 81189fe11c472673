package render;

import android.view.View;

import java.util.ArrayList;

/**
 * Lets views that redraw often wait while a batch of changes runs: while {@link #batching} is
 * set, such a view queues itself in {@link #pendingViews} instead of invalidating at once.
 */
public final class InvalidateBatcher {
    private InvalidateBatcher() {
    }

    /** Whether a batch is running. */
    public static boolean batching;
    /** The views that asked to be redrawn during the batch. */
    public static final ArrayList<View> pendingViews = new ArrayList<>();
}
