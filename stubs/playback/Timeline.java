package playback;

/** Twin of Media3's Timeline under the name the app's analytics code uses. */
public abstract class Timeline extends androidx.media3.common.Timeline {
}
