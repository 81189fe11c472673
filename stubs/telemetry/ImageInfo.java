package telemetry;

import app.bridge.TypedHolder;

/**
 * Stands for ML Kit's telemetry image info, made from the input's format and byte size. Nothing
 * reads its fields, so it keeps none.
 */
public final class ImageInfo {
    public ImageInfo(TypedHolder builder) {
    }
}
