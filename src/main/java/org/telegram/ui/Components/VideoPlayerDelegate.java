package org.telegram.ui.Components;

/** Told of a {@link VideoPlayer}'s state. */
public interface VideoPlayerDelegate {
    /** {@code playbackState}: the player's state (4 ended). */
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(VideoPlayer player, Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
