package ts;

import extractor.SinkFactory;

import timing.ByteCursor;
import timing.TimeOffsetAdjuster;

/**
 * Stands for Media3's SectionPayloadReader, with this build's adjuster, output and data types: a
 * reader of one kind of MPEG-TS section payload.
 */
public interface UserDataReader {
    /** Creates the reader's track on the output; called once before any consume(). */
    void setUp(TimeOffsetAdjuster adjuster, SinkFactory factory, TrackIdGenerator idGenerator);

    /** Reads one whole section payload. */
    void consume(ByteCursor data);
}
