package playlisttracking;

import android.net.Uri;

/** Stands for an HLS playlist fetcher: one load may wait ({@link #loadPending}); {@link #load} starts it. */
public final class PlaylistFetcher {
    public boolean loadPending;
    public Uri loading;

    public void load(Uri uri) {
        loading = uri;
    }
}
