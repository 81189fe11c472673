package core;

import java.util.List;

/**
 * Stands for Media3's Subtitle with this build's cue type (captions.CaptionCue): a subtitle's
 * event times (cue starts and ends) and the cues shown at a time.
 */
public interface SubtitleTrack {
    /** Index of the first event time after timeUs, or -1 when there is none. */
    int nextEventIndex(long timeUs);

    int eventTimeCount();

    long eventTimeAt(int index);

    /** The cues shown at timeUs. */
    List<Object> cuesAt(long timeUs);
}
