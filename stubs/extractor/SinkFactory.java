package extractor;

/** Stands for Media3's ExtractorOutput where a reader asks it for a track: createSink is track(id, type). */
public interface SinkFactory {
    SampleSink createSink(int id, int trackType);
}
