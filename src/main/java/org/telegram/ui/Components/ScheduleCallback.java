package org.telegram.ui.Components;

/** Hears the send time picked from an input's schedule button, for that input ({@link #enterView}). */
public class ScheduleCallback {
    public final ChatActivityEnterView enterView;

    public ScheduleCallback(ChatActivityEnterView enterView) {
        this.enterView = enterView;
    }
}
