package playlists;

/** Stands for an HLS media source: its playlist tracker. */
public final class PlaylistSource {
    public final PlaylistTracker tracker = new PlaylistTracker();
}
