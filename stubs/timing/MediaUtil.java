package timing;

import androidx.media3.common.util.Util;

/** Twin of Media3's Util (a final class) for the members the subtitle and TS readers use. */
public final class MediaUtil {
    /** Device, model, manufacturer and SDK level, as the library reports them. */
    public static final String buildInfo = Util.DEVICE_DEBUG_INFO;

    private MediaUtil() {
    }

    /**
     * Index of the first element of the sorted array greater than value (or equal to it when
     * inclusive); array.length when there is none.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
