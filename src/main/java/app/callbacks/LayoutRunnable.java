package app.callbacks;

import app.views.GridHost;

/** A runnable whose {@code kind} says what it does with {@code owner}. */
public final class LayoutRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public LayoutRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                // A grid's rows were filled again: its content is drawn at the new positions.
                ((GridHost) ((DispatchingLayout) owner).owner).contentView.invalidate();
                return;
            default:
                return;
        }
    }
}
