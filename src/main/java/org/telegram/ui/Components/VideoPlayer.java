package org.telegram.ui.Components;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/** Plays a video through Media3's player. */
public class VideoPlayer {
    /** The player, once the video is set up. */
    public ExoPlayer player;
    /** The video the player was prepared with last. */
    public MediaItem source;

    /** Pauses the video. */
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Frees the player; {@code onReleased}, if given, runs once it is freed. */
    public void release(Runnable onReleased) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (onReleased != null) {
            onReleased.run();
        }
    }

    /** Moves the video to {@code positionMs}. */
    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /** The video's length in ms, or -1 while the player doesn't know it. */
    public long getDuration() {
        if (player == null) {
            return -1;
        }
        long duration = player.getDuration();
        return duration == androidx.media3.common.C.TIME_UNSET ? -1 : duration;
    }

    /** Whether the video plays now. */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * The colour information (HDR transfer, range, standard) of the video's current format;
     * {@code previous} while the player knows none.
     */
    public ColorInfo getHdrInfo(ColorInfo previous) {
        Format format = player != null ? player.getVideoFormat() : null;
        return format != null && format.colorInfo != null ? format.colorInfo : previous;
    }

    /** Whether the player is set up with a video, so that it can go on playing. */
    public boolean shouldResume() {
        return player != null && player.getPlaybackState() != Player.STATE_IDLE;
    }

    /** Goes on playing. */
    public void resume() {
        if (player != null) {
            player.play();
        }
    }

    /** Whether the player is gone (freed, or never set up). */
    public boolean isReleased() {
        return player == null;
    }

    public MediaItem getSource() {
        return source;
    }

    /** Sets the player up with {@code source} again. */
    public void prepare(MediaItem source) {
        this.source = source;
        if (player != null && source != null) {
            player.setMediaItem(source);
            player.prepare();
        }
    }
}
