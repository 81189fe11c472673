package org.telegram.ui.Components;

import android.text.TextUtils;

import org.json.JSONObject;

/** Takes a widget's presentation: a new presentation redraws and re-measures the cell, and events from the page reach the view. */
public final class WidgetSurface {
    public final WidgetSurfaceHost host;
    /** The last event the widget's page sent, as JSON. */
    public String lastEvent;

    public WidgetSurface(WidgetSurfaceHost host) {
        this.host = host;
    }

    /** Draws the widget again. */
    public void refresh() {
        host.view.invalidate();
    }

    /** Lays the cell out again, so that a changed frame size takes effect. */
    public void flush() {
        host.host.requestLayout();
    }

    /** An event from the widget's page; one with an "announce" text is read out for accessibility. */
    public void dispatchEvent(String payload) {
        lastEvent = payload;
        try {
            String text = new JSONObject(payload).optString("announce");
            if (!TextUtils.isEmpty(text)) {
                host.view.announceForAccessibility(text);
            }
        } catch (Exception ignored) {
        }
    }
}
