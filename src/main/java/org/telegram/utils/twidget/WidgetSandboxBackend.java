package org.telegram.utils.twidget;

import org.json.JSONObject;

/**
 * What the sandbox calls back into, from any thread: frames, presentation changes, storage
 * writes, events for the surface, actions, requests and the frame loop's wake-ups. Each is handed
 * to the session's main-thread tasks.
 */
public final class WidgetSandboxBackend {

    public final WidgetSession session;

    public WidgetSandboxBackend(WidgetSession session) {
        this.session = session;
    }

    /** A drawn frame; sizes and insets in pixels. */
    public void frame(FrameSink commands, WidgetInputEvent[] regions, double timeMs, int width, int height,
            float safeTop, float safeLeft, int safeRight, int safeBottom, int number, boolean dark, boolean ready) {
        session.submitFrame(commands, regions, timeMs, width, height, safeTop, safeLeft, safeRight, safeBottom, number,
                new WidgetLayoutParams(dark, ready));
    }

    /**
     * A change of the widget's presentation ("loaded", "dead"), merged into the pending one and
     * delivered by the present task.
     */
    public void present(JSONObject changes) {
        WidgetSession s = session;
        synchronized (s.lock) {
            if (s.destroyed) {
                return;
            }
            JSONObject pending = s.pendingPresentation != null ? s.pendingPresentation : new JSONObject();
            try {
                for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    pending.put(key, changes.get(key));
                }
            } catch (Exception ignored) {
            }
            s.pendingPresentation = pending;
            if (!s.presentPosted) {
                s.presentPosted = true;
                s.mainHandler.post(s.presentTask);
            }
        }
    }

    /** A storage write: {"area": ..., "values": {...}}. */
    public void storage(String json) {
        session.mainHandler.post(new WidgetMessageTask(session, json, 0));
    }

    /** An event for the host surface. */
    public void event(String json) {
        session.mainHandler.post(new WidgetMessageTask(session, json, 1));
    }

    /** An action for the controller: openLink, openTelegramLink, haptic. */
    public void action(String json) {
        session.mainHandler.post(new WidgetMessageTask(session, json, 2));
    }

    /** A request that {@code WidgetSandboxNative.answerRequest} answers under {@code requestId}. */
    public void request(long requestId, String method, String params) {
        session.mainHandler.post(new WidgetRequestTask(session, requestId, method, params));
    }

    /** The sandbox has something new to draw. */
    public void requestFrame() {
        session.frameRequested.set(true);
        session.mainHandler.post(session.wakeTask);
    }

    /** Input is queued for the next tick. */
    public void input() {
        session.pendingInput.set(true);
        session.frameRequested.set(true);
        session.mainHandler.post(session.wakeTask);
    }

    /** A tick has ended; the next frame may be scheduled. */
    public void tickDone() {
        session.tickInFlight.set(false);
        session.mainHandler.post(session.scheduleTask);
    }
}
