package timing;

import androidx.media3.common.C;
import androidx.media3.common.util.TimestampAdjuster;

/**
 * Stands for Media3's TimestampAdjuster as the TS section reader reads it: it takes the last
 * unadjusted sample time and the offset added to it straight from the fields, under this
 * object's lock. The served class is final and keeps those fields private, so they are held here;
 * C.TIME_UNSET means "not known yet".
 */
public final class TimeOffsetAdjuster {
    private final long firstSampleTimestamp;
    public long timeOffset;
    public long lastTime = C.TIME_UNSET;

    /** firstSampleTimestampUs may be TimestampAdjuster.MODE_NO_OFFSET (no offset) or MODE_SHARED. */
    public TimeOffsetAdjuster(long firstSampleTimestampUs) {
        firstSampleTimestamp = firstSampleTimestampUs;
        timeOffset = firstSampleTimestampUs == TimestampAdjuster.MODE_NO_OFFSET ? 0 : C.TIME_UNSET;
    }

    /** The time the first sample is adjusted to; C.TIME_UNSET in the no-offset and shared modes. */
    public synchronized long firstSampleTime() {
        return firstSampleTimestamp == TimestampAdjuster.MODE_SHARED || firstSampleTimestamp == TimestampAdjuster.MODE_NO_OFFSET
                ? C.TIME_UNSET : firstSampleTimestamp;
    }

    /** The offset added to sample times; C.TIME_UNSET until known. */
    public synchronized long sampleOffset() {
        return timeOffset;
    }
}
