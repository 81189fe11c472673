package org.telegram.ui;

import android.view.ViewGroup;

/**
 * A screen whose list ({@link app.animation.MultiViewAdapter} mode 6) shows its view {@link #W1}
 * and, unless {@link #Z1} says it stands alone, a shadow row and its view {@link #X1}, which has
 * side margins of {@link #u0} pixels.
 */
public class yt {
    public ViewGroup W1;
    public ViewGroup X1;
    public int u0;
    public Single Z1;

    /** Whether the first view stands alone in the list. */
    public interface Single {
        boolean h();
    }
}
