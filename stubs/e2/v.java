package e2;

import androidx.media3.common.Format;

/** Stands for media3's Format (a final class): the format of a media stream. */
public final class v {
    public final Format format;

    public v(Format format) {
        this.format = format;
    }
}
