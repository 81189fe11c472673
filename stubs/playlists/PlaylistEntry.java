package playlists;

import android.net.Uri;

/** Stands for an HLS playlist entry: where the playlist is. */
public final class PlaylistEntry {
    public final Uri uri;

    public PlaylistEntry(Uri uri) {
        this.uri = uri;
    }
}
