package ts;

import androidx.media3.extractor.ts.TsPayloadReader;

/** Twin of Media3's TsPayloadReader.TrackIdGenerator (a final class): holds the library's generator. */
public final class TrackIdGenerator {
    public final TsPayloadReader.TrackIdGenerator generator;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        generator = new TsPayloadReader.TrackIdGenerator(firstTrackId, trackIdIncrement);
    }

    public void generateNewId() {
        generator.generateNewId();
    }

    /** Throws IllegalStateException until generateNewId() has run (the library checks when an id is read). */
    public void checkInitialized() {
        generator.getFormatId();
    }

    public int getTrackId() {
        return generator.getTrackId();
    }
}
