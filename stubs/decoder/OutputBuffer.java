package decoder;

/**
 * Stands for Media3's DecoderOutputBuffer (media3-decoder is not in the build): a buffer a
 * decoder hands out and takes back; {@code timeUs} is the time of what it holds.
 */
public abstract class OutputBuffer {
    public long timeUs;

    /** Empties the buffer for reuse. */
    public void clear() {
        timeUs = 0;
    }
}
