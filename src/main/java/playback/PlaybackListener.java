package playback;

import analytics.PlaybackEventTime;

/** Told of a player's events, each with when it happened. */
public interface PlaybackListener {
    void onSeekStarted(PlaybackEventTime eventTime);

    void onSeekFinished(PlaybackEventTime eventTime);

    void onRenderedFirstFrame(PlaybackEventTime eventTime);
}
