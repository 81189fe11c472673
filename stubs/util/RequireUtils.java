package util;

import androidx.media3.common.util.Util;

/** Twin of Media3's Util under the name the app's audio code uses, with the two members it calls. */
public final class RequireUtils {
    private RequireUtils() {
    }

    /** How long that many frames play at that sample rate, in microseconds. */
    public static long framesToDurationUs(int sampleRate, long frames) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }

    /** Microseconds to milliseconds; an unset time stays unset. */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
