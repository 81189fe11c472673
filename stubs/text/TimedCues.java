package text;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.List;

/**
 * Twin of Media3's CuesWithTiming: {@code startTime} and {@code endTime} are its startTimeUs and
 * endTimeUs under the names the app's merged code reads.
 */
public class TimedCues extends CuesWithTiming {
    public final long startTime;
    public final long endTime;

    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
        this.startTime = startTimeUs;
        this.endTime = endTimeUs;
    }
}
