package app.stories;

import app.views.UpdateListener;

/** A step of a story action on the UI thread, by kind: 0 tells the listener the change is made. */
public final class StoryRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StoryRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((UpdateListener) target).onUpdated();
        }
    }
}
