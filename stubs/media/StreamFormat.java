package media;

import androidx.media3.common.Format;

/** Twin of Media3's Format (a final class): holds the library's format built from a StreamFormatBuilder. */
public final class StreamFormat {
    public final Format format;

    public StreamFormat(StreamFormatBuilder builder) {
        Format.Builder formatBuilder = builder.base != null ? builder.base.buildUpon() : new Format.Builder();
        format = formatBuilder
                .setContainerMimeType(builder.containerMime)
                .setSampleMimeType(builder.sampleMime)
                .setSubsampleOffsetUs(builder.subsampleOffset)
                .build();
    }

    /** Offset added to the sample times, in microseconds. */
    public long getSubsampleOffset() {
        return format.subsampleOffsetUs;
    }

    public StreamFormatBuilder buildUpon() {
        return new StreamFormatBuilder(format);
    }
}
