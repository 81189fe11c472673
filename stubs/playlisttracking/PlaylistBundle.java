package playlisttracking;

import android.net.Uri;

/** Stands for an HLS tracker's playlist bundle: asked to refresh, it loads its playlist again. */
public final class PlaylistBundle {
    public Uri refreshUri;
    public boolean refreshRequested;

    public static void refresh(PlaylistBundle bundle, Uri uri, boolean force) {
        bundle.refreshUri = uri;
        bundle.refreshRequested = bundle.refreshRequested || force;
    }
}
