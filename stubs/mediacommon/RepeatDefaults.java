package mediacommon;

import androidx.media3.common.Tracks;

/** Media3's empty track list under the name the merged code uses. */
public final class RepeatDefaults {
    public static final Tracks EMPTY_TRACKS = Tracks.EMPTY;
}
