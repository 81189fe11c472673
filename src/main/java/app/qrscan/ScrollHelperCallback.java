package app.qrscan;

import animation.AnimationCallback;

/**
 * Told when the emoji panel's grid scrolls to a section by itself (kind 0): while it does, the tab
 * strip keeps the tab that was tapped instead of following the grid.
 */
public final class ScrollHelperCallback extends AnimationCallback {
    public final SheetContainer host;
    public final int kind;

    public ScrollHelperCallback(SheetContainer host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart() {
        host.attached = true;
    }

    @Override
    public void onAnimationEnd() {
        host.attached = false;
    }
}
