package playback;

import androidx.media3.common.PlaybackException;

/** Twin of Media3's PlaybackException under the name the app's analytics code uses. */
public class PlaybackError extends PlaybackException {
    public PlaybackError(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
