package cues;

import captions.CaptionCue;

/**
 * Stands for Media3's WebvttCueInfo with this build's cue type: a cue shown from startTime
 * (inclusive) to endTime (exclusive), in microseconds.
 */
public final class TimedCue {
    public final CaptionCue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(CaptionCue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
