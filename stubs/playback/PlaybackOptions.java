package playback;

/** Stands for media3's playback options handed to a player command set (no member is used). */
public final class PlaybackOptions {
}
