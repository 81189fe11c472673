package mediacommon;

import androidx.media3.common.MediaMetadata;

/** Media3's empty metadata under the name the merged code uses. */
public final class PlaybackDefaults {
    public static final MediaMetadata EMPTY_METADATA = MediaMetadata.EMPTY;
}
