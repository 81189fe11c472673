package audio;

/** Stands for Media3's DefaultAudioSink stream event callback: the handler of one audio track's stream events. */
public class StreamHandler {
    /** The output the track belongs to. */
    public final AudioOutput output;

    /** The track whose events it handles. */
    public final TrackHolder track;

    public StreamHandler(AudioOutput output, TrackHolder track) {
        this.output = output;
        this.track = track;
    }
}
