package engine;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Stands for Media3's AnalyticsListener.EventTime (a final class): when a player event happened. */
public final class EventSnapshot {
    public final AnalyticsListener.EventTime eventTime;

    public EventSnapshot(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
