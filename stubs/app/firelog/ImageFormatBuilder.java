package app.firelog;

import app.builders.CacheKeyBuilder;

/** Twin of {@link CacheKeyBuilder} under the name the frame telemetry uses. */
public class ImageFormatBuilder extends CacheKeyBuilder {
    public ImageFormatBuilder(int kind, boolean unused) {
        super(kind, unused);
    }
}
