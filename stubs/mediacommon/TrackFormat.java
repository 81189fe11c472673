package mediacommon;

import androidx.media3.common.Format;

/** Stands for the format of a track as the DRM session manager takes it: media3's {@link Format}. */
public final class TrackFormat {
    public final Format format;

    public TrackFormat(Format format) {
        this.format = format;
    }
}
