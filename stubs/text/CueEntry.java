package text;

/**
 * Stands for Media3's SubtitleExtractor.Sample (private in the library): the encoded cues
 * ({@code data}) that start at {@code timeUs}.
 */
public final class CueEntry {
    public final long timeUs;
    public final byte[] data;

    public CueEntry(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
