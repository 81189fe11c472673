package app.media;

/** The player's shared names. */
public final class RequireUtils {
    private RequireUtils() {
    }

    /** The tag of the player's log lines. */
    public static final String TAG = "PlaybackEngine";
}
