package app.animation;

import android.animation.Animator;

/** An animated move from one index to another, with an update held back until it ends. */
public class ProgressTransition {
    /** How far the transition has gone, 0 to 1. */
    public float progress;
    /** The index the transition moves to, or -1 when none is pending. */
    public int pendingIndex = -1;
    /** The update to run once the transition ends, if it was marked dirty meanwhile. */
    public PendingUpdate pendingUpdate;
    /** The running animator, or null. */
    public Animator animator;

    /** An update held back while a transition runs. */
    public abstract static class PendingUpdate {
        /** Set when the update must run. */
        public boolean dirty;

        public abstract void update();
    }
}
