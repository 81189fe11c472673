package playback;

/**
 * Stands for Media3's Tracks (a final class) under the name the app's analytics code uses: the
 * code only names the type in its listener calls; nothing makes one or reads anything of it.
 */
public final class Tracks {
}
