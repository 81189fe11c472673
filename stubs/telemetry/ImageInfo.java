package telemetry;

import app.bridge.TypedHolder;

/** Stands for ML Kit's telemetry image info: the input's format and byte size. */
public final class ImageInfo {
    public final InputFormat format;
    public final int size;

    public ImageInfo(TypedHolder builder) {
        format = builder.format;
        size = builder.size;
    }
}
