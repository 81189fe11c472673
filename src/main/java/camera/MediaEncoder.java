package camera;

/** Encodes the recorded frames. */
public interface MediaEncoder {
    /** The presentation time of the last frame encoded (µs); Long.MAX_VALUE before the first. */
    long getLastTimestampUs();

    /** Stops encoding and lets its resources go. */
    void release();
}
