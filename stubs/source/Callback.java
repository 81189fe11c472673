package source;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** Twin of Media3's TrackGroup (a final class) under the name the app's merged code uses: {@code length} tracks. */
public final class Callback {
    public final TrackGroup group;
    public final int length;

    public Callback(TrackGroup group) {
        this.group = group;
        this.length = group.length;
    }

    public Format getFormat(int index) {
        return group.getFormat(index);
    }
}
