package org.telegram.ui.Components;

import android.graphics.SurfaceTexture;

import engine.EventSnapshot;

/** Hears a {@link VideoPlayer}: its state, errors, video size, frames, seeks and surface. */
public interface VideoPlayerListener {
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(VideoPlayer player, Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();

    void onRenderedFirstFrame(EventSnapshot eventTime);

    void onSeekStarted(EventSnapshot eventTime);

    void onSeekFinished(EventSnapshot eventTime);

    void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture);

    /** Whether the player releases the texture itself; false leaves it to the view. */
    boolean onSurfaceDestroyed(SurfaceTexture surfaceTexture);
}
