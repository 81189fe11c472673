package io.sentry.hints;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CueEncoder;

import java.util.List;

/** Media3's CueEncoder under the name the app's merged code uses: {@code C} encodes cues lasting {@code durationUs}. */
public final class j_2 {
    private j_2() {
    }

    public static byte[] C(List<Cue> cues, long durationUs) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
