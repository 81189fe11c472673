package source;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Twin of Media3's MediaSource.MediaPeriodId (a final class) under the name the app's analytics
 * code uses: the id {@code id}; two are equal when their ids are.
 */
public final class MediaPeriodId {
    public final MediaSource.MediaPeriodId id;

    public MediaPeriodId(MediaSource.MediaPeriodId id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MediaPeriodId && id.equals(((MediaPeriodId) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
