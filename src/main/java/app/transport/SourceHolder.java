package app.transport;

import androidx.media3.common.MediaItem;

/** One media item handed to a playback session. */
public class SourceHolder {
    public final MediaItem item;

    public SourceHolder(MediaItem item) {
        this.item = item;
    }
}
