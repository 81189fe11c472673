package media;

import androidx.media3.common.Format;

/**
 * Twin of Media3's Format.Builder (a final class with setters only) for the fields the TS
 * section reader sets: the container and sample MIME types and the subsample offset. The other
 * fields come from the format it was started from, if any (see {@link StreamFormat#buildUpon()}).
 */
public final class StreamFormatBuilder {
    final Format base;
    public String containerMime;
    public String sampleMime;
    public long subsampleOffset = Format.OFFSET_SAMPLE_RELATIVE;

    public StreamFormatBuilder() {
        base = null;
    }

    StreamFormatBuilder(Format base) {
        this.base = base;
        containerMime = base.containerMimeType;
        sampleMime = base.sampleMimeType;
        subsampleOffset = base.subsampleOffsetUs;
    }
}
