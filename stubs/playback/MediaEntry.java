package playback;

import androidx.media3.common.MediaItem;

/** Twin of Media3's MediaItem (a final class) under the name the app's analytics code uses: the item {@code item}. */
public final class MediaEntry {
    public final MediaItem item;

    public MediaEntry(MediaItem item) {
        this.item = item;
    }
}
