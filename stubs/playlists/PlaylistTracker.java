package playlists;

import android.net.Uri;

import java.util.HashMap;

import playlisttracking.PlaylistBundle;

/** Stands for an HLS playlist tracker: the playlists it follows, by address. */
public final class PlaylistTracker {
    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
}
