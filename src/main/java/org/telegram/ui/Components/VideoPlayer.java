package org.telegram.ui.Components;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;

/** Plays a video through Media3's player. */
public class VideoPlayer {
    /** The player, once the video is set up. */
    public ExoPlayer player;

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
}
