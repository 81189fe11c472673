package playback;

/** Twin of Media3's Tracks (a final class) under the name the app's analytics code uses: the tracks {@code tracks}. */
public final class Tracks {
    public final androidx.media3.common.Tracks tracks;

    public Tracks(androidx.media3.common.Tracks tracks) {
        this.tracks = tracks;
    }
}
