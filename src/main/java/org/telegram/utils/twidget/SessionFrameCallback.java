package org.telegram.utils.twidget;

import android.view.Choreographer;

/**
 * The session's Choreographer callback: one per posted frame. The reasons that posted it (a wake,
 * queued input) are used up here, so the loop stops when the sandbox asks for nothing more.
 */
public final class SessionFrameCallback implements Choreographer.FrameCallback {

    public final WidgetSession session;

    public SessionFrameCallback(WidgetSession session) {
        this.session = session;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        session.frameScheduled = false;
        session.wakeRequested.set(false);
        session.pendingInput.set(false);
        session.tickTask.run();
    }
}
