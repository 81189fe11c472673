package mediautil;

import androidx.media3.common.util.Log;

/** Media3's log under the name the merged code uses. */
public final class MediaLog {
    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
