package text;

import java.util.ArrayList;

/**
 * Stands for the parts of Media3's SubtitleExtractor (private there) that its cue callback
 * reaches: the samples of encoded cues it has ({@code cues}), the time output starts from after a
 * seek ({@code outputStartTime}, -9223372036854775807 (C.TIME_UNSET) for none), and the samples
 * written out.
 */
public abstract class CueCollector {
    public final ArrayList<CueEntry> cues = new ArrayList<>();
    public long outputStartTime = -9223372036854775807L;

    /** Writes {@code sample} to the extractor's output. */
    public abstract void output(CueEntry sample);
}
