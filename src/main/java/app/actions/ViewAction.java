package app.actions;

import app.qrscan.StickerPanelView;

/** Work posted to a view, by kind: 19 rebuilds the emoji panel's rows for a new column count. */
public final class ViewAction implements Runnable {
    public final Object target;
    public final int kind;

    public ViewAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((StickerPanelView) target).rebuildSections();
        }
    }
}
