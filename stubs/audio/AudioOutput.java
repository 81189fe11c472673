package audio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands for Media3's DefaultAudioSink (whose state the app's merged code reads directly): the
 * audio output, with the state its stream callbacks read and set.
 */
public class AudioOutput {
    /** How many released audio tracks of every output are still being released. */
    public static final AtomicInteger pendingReleases = new AtomicInteger();

    /** The stream callback handler of the current audio track; callbacks of others are dropped. */
    public StreamHandler activeHandler;

    /** Told of underruns, released tracks, data requests and resets; may be null. */
    public OutputListener listener;

    /** How the output is set up now. */
    public OutputConfig configuration;

    /** The current audio track. */
    public TrackHolder trackHolder;

    /** When data was last written, on the elapsedRealtime clock, in milliseconds. */
    public long lastWriteTimeMs;

    /** Whether the output is waiting for more data. */
    public boolean awaitingData;

    /** Whether the output is playing out what it holds. */
    public boolean draining;

    /** Set when the track asks for the drain to go on. */
    public boolean drainRequested;
}
