package playback;

/**
 * Twin of Media3's PlaybackParameters (a final class) under the name the app's analytics code
 * uses: the parameters {@code parameters}.
 */
public final class PlaybackParameters {
    public final androidx.media3.common.PlaybackParameters parameters;

    public PlaybackParameters(androidx.media3.common.PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
