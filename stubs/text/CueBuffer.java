package text;

import androidx.media3.common.text.Cue;

import java.util.List;

import decoder.OutputBuffer;

/** Stands for Media3's SubtitleOutputBuffer (its decoder base is not in the build): decoded cues. */
public abstract class CueBuffer extends OutputBuffer {
    public List<Cue> cues;

    @Override
    public void clear() {
        super.clear();
        cues = null;
    }
}
