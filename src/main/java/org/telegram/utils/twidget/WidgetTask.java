/*
 * Performs one of four session jobs, chosen by the number fixed at construction. These are a
 * rate-limited native tick, presentation of the newest submitted frame and page status, a retry of
 * scheduleFrame, and a wake-up that flags work and then schedules.
 */
package org.telegram.utils.twidget;

import android.text.TextUtils;

import org.json.JSONObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.WidgetSurface;

/** Runs one of the session's frame tasks: tick, frame presentation, frame scheduling or a wake-up. */
public final class WidgetTask implements Runnable {

    public final int taskType;
    public final WidgetSession session;

    public WidgetTask(WidgetSession session, int taskType) {
        this.taskType = taskType;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                WidgetSession session = this.session;
                long handle = session.nativeHandle;
                long nowNs = System.nanoTime();
                // The minimum gap between ticks is 90% of one screen refresh, with the rate
                // floored at 30 Hz. At 60 Hz the interval is 16,666,666 ns and a tick needs
                // 14,999,999 ns since the last one; at 24 Hz the floor gives 33,333,333 ns.
                long intervalNs = (long) (1_000_000_000.0 / Math.max(30f, AndroidUtilities.screenRefreshRate));
                if (session.destroyed || handle == 0 || !session.visible || !session.frameRequested.get()
                        || nowNs - session.lastTickNs < intervalNs * 9 / 10
                        || !session.tickInFlight.compareAndSet(false, true)) {
                    // Any refusal, including a tick already in flight, goes back to scheduleFrame,
                    // which posts nothing while tickInFlight is set.
                    session.scheduleFrame();
                    break;
                }
                session.frameRequested.set(false);
                session.lastTickNs = nowNs;
                // Time is passed as milliseconds since the session was created.
                WidgetSandboxNative.tick(handle, (nowNs - session.startTimeNs) / 1e6f, true, false, false);
                break;
            case 1:
                WidgetFrame nextFrame;
                JSONObject presentation;
                session = this.session;
                synchronized (session.lock) {
                    nextFrame = session.pendingFrame;
                    session.pendingFrame = null;
                    presentation = session.pendingPresentation;
                    session.pendingPresentation = null;
                    // Clearing presentPosted under the same lock lets the next submitFrame post
                    // this task again.
                    session.presentPosted = false;
                }
                if (session.destroyed) {
                    if (nextFrame != null) {
                        nextFrame.producer.close();
                    }
                    break;
                }
                // A frame more than 1 off the start size is closed and dropped. With startSize
                // 1080, a frame of 1081 is shown but one of 1082 is not.
                if (nextFrame != null && session.startSize != 0 && Math.abs(nextFrame.size - session.startSize) > 1) {
                    nextFrame.producer.close();
                    nextFrame = null;
                    session.awaitingFrame = false;
                }
                if (nextFrame != null) {
                    session.currentFrame = nextFrame;
                    session.awaitingFrame = false;
                    WidgetController widget = session.controller;
                    if (widget != null) {
                        widget.onFrameUpdated(session);
                    }
                }
                if (presentation == null) {
                    break;
                }
                WidgetController widget = session.controller;
                if (widget == null) {
                    break;
                }
                if (widget.bridge != null) {
                    String dead = presentation.optString("dead");
                    if (!TextUtils.isEmpty(dead)) {
                        WidgetEntry entry = WidgetCache.getEntry(widget);
                        // A stop is recorded once per widget revision: the count grows, and the
                        // entry is marked stopped, logged and saved.
                        if (entry != null && entry.stoppedGeneration != widget.revision) {
                            entry.stoppedGeneration = widget.revision;
                            entry.stopCount++;
                            entry.stopped = true;
                            FileLog.log("widget " + widget.widgetId + " stopped (" + entry.stopCount + "): " + dead);
                            WidgetCache.update(entry);
                            WidgetCache.save();
                        }
                    }
                }
                // A loaded page refreshes the widget from its own session and skips the surface
                // refresh below.
                if (presentation.optBoolean("loaded") && widget.bridge != null && widget.session != null) {
                    widget.onFrameUpdated(widget.session);
                    break;
                }
                if (widget.visible && widget.surface != null) {
                    WidgetSurface surface = widget.surface.surface;
                    surface.refresh();
                    surface.flush();
                }
                break;
            case 2:
                this.session.scheduleFrame();
                break;
            default:
                this.session.wakeRequested.set(true);
                // The wake flag lets scheduleFrame post a callback for a visible session even
                // without a requested frame or pending input.
                this.session.scheduleFrame();
                break;
        }
    }
}
