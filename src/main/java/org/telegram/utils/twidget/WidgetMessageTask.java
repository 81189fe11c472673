/*
 * Runs one payload from the widget page on the session's controllers. Type 0 saves a storage area
 * through the storage controller. Type 1 forwards the raw payload as an event to the widget
 * surface. Any other type parses the payload as a JSON action for the widget controller. Malformed
 * JSON in the save and action cases is swallowed.
 */
package org.telegram.utils.twidget;

import org.json.JSONObject;

/** Delivers a message from the widget page to the session's controllers, chosen by the task type. */
public final class WidgetMessageTask implements Runnable {

    public final int taskType;
    public final WidgetSession session;
    public final String payload;

    public WidgetMessageTask(WidgetSession session, String payload, int taskType) {
        this.taskType = taskType;
        this.session = session;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                WidgetSession session = this.session;
                String payload = this.payload;
                // Without a storage controller the save is dropped. A missing values object
                // becomes an empty one, and a missing area becomes an empty string through
                // optString.
                if (session.storageController != null) {
                    try {
                        JSONObject request = new JSONObject(payload);
                        JSONObject values = request.optJSONObject("values");
                        session.storageController.saveStorage(request.optString("area"), values != null ? values : new JSONObject());
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                session = this.session;
                payload = this.payload;
                if (session.destroyed) {
                    break;
                }
                WidgetController widget = session.controller;
                // The event goes only to a surface that is attached, or to a detached one that is
                // both touch-enabled and visible to the user.
                if (widget == null || widget.surface == null || (!widget.surface.attached && !(widget.surface.touchEnabled && widget.surface.visibleToUser))) {
                    break;
                }
                widget.surface.surface.dispatchEvent(payload);
                break;
            default:
                session = this.session;
                payload = this.payload;
                if (session.destroyed) {
                    break;
                }
                widget = session.controller;
                if (widget == null) {
                    break;
                }
                try {
                    widget.handleAction(new JSONObject(payload));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
