/*
 * Handles view draw passes according to kind. Kind 0 adds one to an FpsMonitor's draw counter. Any
 * other kind runs every callback registered on a DrawHostView inside a trace section named OnDraw.
 */
package app.ephemeral;

import android.os.Trace;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;

import drawing.DrawCallback;
import listeners.ListenerSet;
import views.DrawHostView;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final int kind;
    public final View view;

    public DrawListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        switch (kind) {
            case 0:
                ((FpsMonitor) this.view).drawCount.incrementAndGet();
                return;
            default:
                DrawHostView v = (DrawHostView) this.view;
                Trace.beginSection("OnDraw");
                try {
                    Iterator iterator = ((ListenerSet) v.drawCallbacks).iterator();
                    while (true) {
                        if (!iterator.hasNext()) return;
                        ((DrawCallback) iterator.next()).onDraw();
                    }
                } finally {
                    // This block runs even when a callback throws or the loop returns. That keeps
                    // the trace section balanced on this thread and marks the host for relayout
                    // after every pass.
                    Trace.endSection();
                    v.forceLayout();
                }
        }
    }
}
